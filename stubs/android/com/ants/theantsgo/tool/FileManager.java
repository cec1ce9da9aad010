// Stand-in for the maker's base library (com.ants.theantsgo): the folder for compressed and shared images.
package com.ants.theantsgo.tool;

import android.content.Context;
import android.os.Environment;

import com.ants.theantsgo.WeApplication;

import java.io.File;

public class FileManager {
    /** The folder path, created if missing, ending with File.separator. */
    public static String getCompressFilePath() {
        Context c = WeApplication.getInstance();
        File base = c.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) base = c.getCacheDir();
        File dir = new File(base, "compress");
        if (!dir.exists() && !dir.mkdirs()) dir = c.getCacheDir();
        return dir.getAbsolutePath() + File.separator;
    }
}
