// Stand-in for the maker's base library (com.ants.theantsgo): login state, token, mobile and push id, kept in SharedPreferences.
package com.ants.theantsgo.config;

import android.content.Context;

import com.ants.theantsgo.WeApplication;
import com.ants.theantsgo.tool.PreferencesUtils;

/**
 * Keeps login flag, token, mobile and push device id in preferences via the WeApplication
 * instance, so its onCreate must run first; the token getter and push-id methods use the given
 * context.
 */
public class Config {
    private static final String LOGIN = "config_is_login";
    private static final String TOKEN = "config_token";
    private static final String MOBILE = "config_mobile";
    private static final String PUSH_DEVICE_ID = "config_push_device_id";

    private static Context ctx() {
        return WeApplication.getInstance();
    }

    public static void setLoginState(boolean login) {
        PreferencesUtils.putBoolean(ctx(), LOGIN, login);
    }

    public static boolean isLogin() {
        return PreferencesUtils.getBoolean(ctx(), LOGIN, false);
    }

    public static void setToken(String token) {
        PreferencesUtils.putString(ctx(), TOKEN, token == null ? "" : token);
    }

    public static String getToken(Context context) {
        return PreferencesUtils.getString(context, TOKEN, "");
    }

    public static void setMobile(String mobile) {
        PreferencesUtils.putString(ctx(), MOBILE, mobile);
    }

    /** Last login mobile, or null. */
    public static String getMobile() {
        return PreferencesUtils.getString(ctx(), MOBILE, null);
    }

    /** Last login mobile, never null. */
    public static String getMobile2() {
        String m = getMobile();
        return m == null ? "" : m;
    }

    /** A log tag built from the given text. */
    public static String setTag(String tag) {
        return "theantsgo-" + tag;
    }

    public static void setPushDeviceId(Context context, String id) {
        PreferencesUtils.putString(context, PUSH_DEVICE_ID, id == null ? "" : id);
    }

    public static String getPushDeviceId(Context context) {
        return PreferencesUtils.getString(context, PUSH_DEVICE_ID, "");
    }
}
