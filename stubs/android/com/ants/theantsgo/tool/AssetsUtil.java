// Stand-in for the maker's base library (com.ants.theantsgo): reads a text asset of the app.
package com.ants.theantsgo.tool;

import com.ants.theantsgo.WeApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetsUtil {
    /** The UTF-8 text of the asset, or null when it can't be read. */
    public static String readStringFromAssets(String fileName) {
        try (InputStream in = WeApplication.getInstance().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            L.e("AssetsUtil", e.getMessage());
            return null;
        }
    }
}
