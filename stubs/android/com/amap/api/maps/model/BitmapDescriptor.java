// Stand-in for the map SDK's BitmapDescriptor: the drawable a marker would show.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
