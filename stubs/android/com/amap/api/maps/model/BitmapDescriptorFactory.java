// Stand-in for the map SDK's BitmapDescriptorFactory: only the members this app calls.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int drawableRes) {
        return new BitmapDescriptor();
    }
}
