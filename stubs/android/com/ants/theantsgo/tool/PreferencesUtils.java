// Stand-in for the maker's base library (com.ants.theantsgo): SharedPreferences helpers over one named file.
package com.ants.theantsgo.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    private static final String FILE_NAME = "theantsgo_prefs";

    private static SharedPreferences sp(Context c) {
        return c.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putBoolean(Context c, String key, boolean value) {
        return sp(c).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context c, String key) {
        return getBoolean(c, key, false);
    }

    public static boolean getBoolean(Context c, String key, boolean def) {
        return sp(c).getBoolean(key, def);
    }

    public static boolean putInt(Context c, String key, int value) {
        return sp(c).edit().putInt(key, value).commit();
    }

    public static int getInt(Context c, String key, int def) {
        return sp(c).getInt(key, def);
    }

    public static boolean putString(Context c, String key, String value) {
        return sp(c).edit().putString(key, value).commit();
    }

    public static String getString(Context c, String key, String def) {
        return sp(c).getString(key, def);
    }
}
