// Stand-in for the maker's base library (com.ants.theantsgo): the permission groups the app asks for.
package com.ants.theantsgo.tool;

import android.Manifest;

public class PermissionUtils {
    public static String[] getPerms() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getCallPhone() {
        return new String[]{Manifest.permission.CALL_PHONE};
    }

    public static String[] getLoc() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
