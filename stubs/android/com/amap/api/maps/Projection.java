// Stand-in for the map SDK's Projection: Web-Mercator pixels of the map view around the AMap stand-in's camera.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /** World pixels of a point at zoom 0 (256 px wide). */
    static double[] world(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * 256, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256};
    }

    public Point toScreenLocation(LatLng p) {
        double scale = Math.pow(2, map.zoom);
        double[] w = world(p), c = world(map.target);
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (w[0] - c[0]) * scale),
                (int) Math.round(map.view.getHeight() / 2.0 + (w[1] - c[1]) * scale));
    }

    public LatLng fromScreenLocation(Point p) {
        double scale = Math.pow(2, map.zoom);
        double[] c = world(map.target);
        double x = c[0] + (p.x - map.view.getWidth() / 2.0) / scale, y = c[1] + (p.y - map.view.getHeight() / 2.0) / scale;
        double n = Math.PI - 2 * Math.PI * y / 256;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / 256 * 360 - 180);
    }
}
