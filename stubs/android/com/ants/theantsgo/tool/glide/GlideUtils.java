// Stand-in for the maker's base library (com.ants.theantsgo): image loading with Glide 4.
package com.ants.theantsgo.tool.glide;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ants.theantsgo.tool.ToolKit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

public class GlideUtils {
    private static RequestOptions base() {
        return new RequestOptions().placeholder(new ColorDrawable(Color.LTGRAY)).error(new ColorDrawable(Color.LTGRAY));
    }

    public static void urlCenterCrop(String url, int width, int height, ImageView iv) {
        Glide.with(iv).load(url).apply(base().centerCrop().override(
                ToolKit.dip2px(iv.getContext(), width), ToolKit.dip2px(iv.getContext(), height))).into(iv);
    }

    public static void urlCirclePic2(String url, ImageView iv) {
        Glide.with(iv).load(url).apply(base().circleCrop()).into(iv);
    }

    public static void fileCirclePic2(File file, ImageView iv) {
        Glide.with(iv).load(file).apply(base().circleCrop()).into(iv);
    }

    public static void fileFitCenter(File file, int width, int height, ImageView iv) {
        Glide.with(iv).load(file).apply(base().fitCenter().override(
                ToolKit.dip2px(iv.getContext(), width), ToolKit.dip2px(iv.getContext(), height))).into(iv);
    }

    /** Shows the picture at the view's width, with the height that keeps its aspect ratio. */
    public static void loadImageAutoWH(String url, ImageView iv) {
        Glide.with(iv).asBitmap().load(url).apply(base()).into(new CustomViewTarget<ImageView, Bitmap>(iv) {
            @Override
            public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp != null && view.getWidth() > 0 && bmp.getWidth() > 0) {
                    lp.height = view.getWidth() * bmp.getHeight() / bmp.getWidth();
                    view.setLayoutParams(lp);
                }
                view.setImageBitmap(bmp);
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                view.setImageDrawable(errorDrawable);
            }
        });
    }
}
