// Stand-in for the maker's base library (com.ants.theantsgo): shrinks a picture to a JPEG before upload.
package com.ants.theantsgo.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressionUtil {
    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 300 * 1024;

    /** The path of the compressed copy, or srcPath when it can't be made. */
    public static String compressionBitmap(String srcPath) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, o);
            if (o.outWidth <= 0 || o.outHeight <= 0) return srcPath;
            int sample = 1;
            while (Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            Bitmap bmp = BitmapFactory.decodeFile(srcPath, o);
            if (bmp == null) return srcPath;
            int degrees = new ExifInterface(srcPath).getRotationDegrees();
            if (degrees != 0) {
                Matrix m = new Matrix();
                m.postRotate(degrees);
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 80;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > MAX_BYTES && quality > 20) {
                quality -= 10;
                out.reset();
                bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            String path = FileManager.getCompressFilePath() + System.currentTimeMillis() + ".jpg";
            try (FileOutputStream fos = new FileOutputStream(path)) {
                out.writeTo(fos);
            }
            return path;
        } catch (IOException | RuntimeException e) {
            L.e("CompressionUtil", e.getMessage());
            return srcPath;
        }
    }
}
