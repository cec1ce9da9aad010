// Stand-in for the map SDK's CustomMapStyleOptions: keeps the enable flag; no style is drawn.
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
