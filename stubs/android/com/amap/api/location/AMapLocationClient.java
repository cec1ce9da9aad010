// Stand-in for the location SDK's AMapLocationClient: fixes from Android's LocationManager, places from Geocoder or the POI data file.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    /** A POI data entry farther than this from the fix names no place. */
    private static final float NEAREST_POI_MAX_M = 50_000f;
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Delivers the last known fix at once (if any), then fixes as GPS or network report them; a once-option stops after the first. */
    public void startLocation() {
        stopLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(12, "缺少定位权限");
            return;
        }
        LocationListener mine = new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                if (updates != this) return;
                if (option.isOnceLocation()) stopLocation();
                if (listener != null) listener.onLocationChanged(describe(fix));
            }
        };
        Location last = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.isProviderEnabled(provider)) continue;
            updates = mine;
            // Raw LocationManager fixes pass on unshifted in WGS-84; the AMap SDK reports GCJ-02
            // coordinates within mainland China.
            manager.requestLocationUpdates(provider, option.getInterval(), 0f, mine, Looper.getMainLooper());
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
        }
        if (updates == null) {
            fail(13, "定位失败，定位服务未开启");
        } else if (last != null) {
            Location fix = last;
            main.post(() -> mine.onLocationChanged(fix));
        }
    }

    public void stopLocation() {
        if (updates != null) manager.removeUpdates(updates);
        updates = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fail(int code, String info) {
        main.post(() -> {
            if (listener != null) listener.onLocationChanged(new AMapLocation(code, info));
        });
    }

    /** Place names from Geocoder; what it leaves empty comes from the nearest POI data entry (within 50 km). */
    private AMapLocation describe(Location fix) {
        // Names come from the platform Geocoder and bundled POI data, not from the AMap SDK's
        // online reverse geocoding, so results can differ from the real SDK's.
        AMapLocation loc = new AMapLocation(fix);
        try {
            List<Address> found = Geocoder.isPresent()
                    ? new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1) : null;
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                loc.country = or(a.getCountryName(), "");
                loc.province = or(a.getAdminArea(), "");
                loc.city = or(a.getLocality(), or(a.getSubAdminArea(), ""));
                loc.district = or(a.getSubLocality(), "");
                loc.address = a.getMaxAddressLineIndex() >= 0 ? or(a.getAddressLine(0), "") : "";
                loc.poiName = or(a.getFeatureName(), "");
            }
        } catch (Exception e) {
            // no geocoder service: fall back to the POI data
        }
        PoiItem near = null;
        float best = NEAREST_POI_MAX_M;
        float[] d = new float[1];
        for (PoiItem p : PoiItem.all()) {
            Location.distanceBetween(fix.getLatitude(), fix.getLongitude(), p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude(), d);
            if (d[0] <= best) {
                best = d[0];
                near = p;
            }
        }
        if (near != null && (loc.city.isEmpty() || loc.city.equals(near.getCityName()))) {
            loc.country = or(loc.country, "中国");
            loc.province = or(loc.province, near.getProvinceName());
            loc.city = near.getCityName();
            loc.cityCode = near.getCityCode();
            loc.district = or(loc.district, near.getAdName());
            loc.adCode = loc.district.equals(near.getAdName()) ? near.getAdCode() : "";
            loc.address = or(loc.address, near.getProvinceName() + (near.getCityName().equals(near.getProvinceName()) ? "" : near.getCityName()) + near.getSnippet());
            loc.poiName = or(loc.poiName, near.getTitle());
        }
        return loc;
    }

    private static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }
}
