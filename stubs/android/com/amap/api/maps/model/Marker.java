// Stand-in for the map SDK's Marker: a position on its AMap stand-in; nothing is drawn.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;

public class Marker {
    private final Projection projection;
    private LatLng position;

    public Marker(Projection projection, MarkerOptions options) {
        this.projection = projection;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Pins the marker to a pixel of the map view: its position becomes the coordinate shown there. */
    public void setPositionByPixels(int x, int y) {
        position = projection.fromScreenLocation(new Point(x, y));
    }

    public void remove() {
    }
}
