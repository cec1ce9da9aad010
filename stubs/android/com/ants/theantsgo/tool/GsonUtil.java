// Stand-in for the maker's base library (com.ants.theantsgo): JSON to bean with Gson.
package com.ants.theantsgo.tool;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    /** The bean, or null for blank or malformed input. */
    public static <T> T gSonToBean(String json, Class<T> cls) {
        if (json == null || json.trim().isEmpty()) return null;
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            L.e("GsonUtil", e.getMessage());
            return null;
        }
    }
}
