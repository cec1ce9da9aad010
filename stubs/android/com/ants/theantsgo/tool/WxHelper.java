// Plain stand-in for the WeChat SDK wrapper: pay answers unpaid (onFailed), share reports WeChat not installed.
package com.ants.theantsgo.tool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ants.theantsgo.callback.WxPayListener;

public class WxHelper {
    private static WxHelper instance;
    private Context context;

    public static synchronized WxHelper getInstance() {
        if (instance == null) instance = new WxHelper();
        return instance;
    }

    public void initData(Context context, String appId) {
        this.context = context.getApplicationContext();
        L.e("WxHelper", "WeChat stand-in, app id " + appId);
    }

    public void pay(Object payInfo, String extData, WxPayListener listener) {
        L.e("WxHelper", "no WeChat pay; " + payInfo + " stays unpaid");
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(-1, extData));
    }

    public void sharePictureToFriends(String imagePath, String title, String description) {
        notInstalled();
    }

    public void sharePictureToTimeline(String imagePath, String title, String description) {
        notInstalled();
    }

    private void notInstalled() {
        if (context != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show());
        }
    }
}
