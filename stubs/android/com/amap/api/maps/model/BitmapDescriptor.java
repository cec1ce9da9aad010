// Stand-in for the map SDK's BitmapDescriptor: the icon a marker would show (nothing is drawn).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
