// Stand-in for the map SDK's AMap: keeps camera and settings, runs the callbacks; draws nothing.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    final View view;
    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10f;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private int mapType = MAP_TYPE_NORMAL;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean sourceActive;
    private Runnable activation;
    private Runnable animation;
    private CancelableCallback animationCallback;

    AMap(View view) {
        this.view = view;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /**
     * This stub ignores the options, while the SDK's AMap applies the custom map style they
     * describe once it is enabled.
     */
    public void setCustomMapStyle(CustomMapStyleOptions options) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setLocationSource(LocationSource source) {
        deactivateSource();
        locationSource = source;
        activateSource();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) activateSource(); else deactivateSource();
    }

    /** The source is activated once the map is up (next main-loop turn). */
    private void activateSource() {
        if (!myLocationEnabled || locationSource == null || sourceActive || activation != null) return;
        activation = () -> {
            activation = null;
            sourceActive = true;
            // This listener has no methods in the stub, so a source cannot pass fixes back to the
            // map; the SDK's listener takes them through onLocationChanged and the map shows them.
            locationSource.activate(new LocationSource.OnLocationChangedListener() { });
        };
        main.post(activation);
    }

    void deactivateSource() {
        if (activation != null) main.removeCallbacks(activation);
        activation = null;
        if (!sourceActive) return;
        sourceActive = false;
        locationSource.deactivate();
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(projection, options);
    }

    /**
     * Empty here, so markers and overlays stay; the SDK's clear removes every marker and overlay
     * from the map.
     */
    public void clear() {
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        apply(update);
    }

    /** Jumps to the target when durationMs has passed, then calls onFinish; a newer camera move calls onCancel. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cancelAnimation();
        animationCallback = callback;
        animation = () -> {
            animation = null;
            animationCallback = null;
            apply(update);
            if (callback != null) callback.onFinish();
        };
        main.postDelayed(animation, durationMs);
    }

    void cancelAnimation() {
        if (animation == null) return;
        main.removeCallbacks(animation);
        CancelableCallback callback = animationCallback;
        animation = null;
        animationCallback = null;
        if (callback != null) callback.onCancel();
    }

    private void apply(CameraUpdate update) {
        if (update.bounds != null) {
            target = update.bounds.center();
            double[] sw = Projection.world(update.bounds.southwest), ne = Projection.world(update.bounds.northeast);
            double w = view.getWidth() - 2.0 * update.padding, h = view.getHeight() - 2.0 * update.padding;
            double spanX = ne[0] - sw[0], spanY = sw[1] - ne[1];
            if (w > 0 && h > 0 && (spanX > 0 || spanY > 0)) {
                double z = Math.log(Math.min(spanX > 0 ? w / spanX : Double.MAX_VALUE, spanY > 0 ? h / spanY : Double.MAX_VALUE)) / Math.log(2);
                zoom = (float) Math.max(3, Math.min(20, z));
            }
            return;
        }
        target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = Math.max(3f, Math.min(20f, update.zoom));
    }
}
