// Stand-in for the maker's base library (com.ants.theantsgo): the app's logger over android.util.Log.
package com.ants.theantsgo.tool;

import android.util.Log;

public class L {
    public static boolean isDebug = true;
    private static final String TAG = "theantsgo";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}
