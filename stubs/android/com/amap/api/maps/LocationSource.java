// Stand-in for the map SDK's LocationSource: the map activates it when its my-location layer is enabled.
package com.amap.api.maps;

public interface LocationSource {
    interface OnLocationChangedListener {
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
