// Stand-in for the maker's base library (com.ants.theantsgo): the image picker's loader, on Glide.
package com.ants.theantsgo.tool.imageLoader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.ants.theantsgo.WeApplication;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).centerCrop().into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(WeApplication.getInstance()).clearMemory();
    }
}
