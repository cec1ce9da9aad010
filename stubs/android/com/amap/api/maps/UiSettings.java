// Stand-in for the map SDK's UiSettings: keeps the my-location button flag; nothing is drawn.
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled;

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
