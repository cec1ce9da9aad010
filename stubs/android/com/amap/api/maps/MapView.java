// Stand-in for the map SDK's MapView: draws nothing; its AMap keeps the camera and markers.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle state) {
        if (state != null && state.containsKey("amap.zoom")) {
            map.target = new LatLng(state.getDouble("amap.lat"), state.getDouble("amap.lng"));
            map.zoom = state.getFloat("amap.zoom");
        }
    }

    /**
     * Empty here; the SDK's MapView resumes and pauses its map drawing in onResume and onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle out) {
        out.putDouble("amap.lat", map.target.latitude);
        out.putDouble("amap.lng", map.target.longitude);
        out.putFloat("amap.zoom", map.zoom);
    }

    public void onDestroy() {
        map.deactivateSource();
        map.cancelAnimation();
    }
}
