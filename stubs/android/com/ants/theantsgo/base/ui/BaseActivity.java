// Stand-in for the maker's base library (com.ants.theantsgo): the base of every screen (layout, lifecycle, EventBus, loading dialog, tips).
package com.ants.theantsgo.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.ants.theantsgo.AppManager;
import com.ants.theantsgo.base.BaseView;
import com.ants.theantsgo.config.Settings;
import com.ants.theantsgo.tool.FileManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.io.File;
import java.util.Map;

/**
 * onCreate registers the screen with AppManager, sets the layout and status bar, registers
 * EventBus, then calls initialized() and requestData() in that order; onDestroy dismisses the
 * dialog, unregisters from EventBus and leaves AppManager. As a BaseView it shows one reused
 * non-cancelable loading dialog and closes it on every reply; OnError toasts the server msg and
 * onException a fixed network message. Tips post a short Toast on the main thread and skip null or
 * empty text.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, View.OnClickListener {
    private Bundle bundle = new Bundle();
    private Dialog loadingDialog;

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void initialized();

    protected abstract void requestData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutResId());
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
        registerEventBus(this);
        initialized();
        requestData();
    }

    @Override
    protected void onDestroy() {
        removeDialog();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** Registers classes that have @Subscribe methods; others are left out. */
    static void registerEventBus(Object subscriber) {
        try {
            if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // no @Subscribe method in this class
        }
    }

    @Override
    public void onClick(View v) {
    }

    /** Puts the status bar over the given title view, which gets its height added on top. */
    public void setStatusBar(@IdRes int titleViewId) {
        View v = findViewById(titleViewId);
        if (v != null) ImmersionBar.with(this).titleBar(v).init();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void resetBundle() {
        bundle = new Bundle();
    }

    public Bundle getBundle() {
        return bundle;
    }

    public View getLayoutView(@LayoutRes int layoutId) {
        return LayoutInflater.from(this).inflate(layoutId, null);
    }

    /** Deletes the compressed temporary pictures, off the main thread. */
    public void deleteFileByService() {
        new Thread(() -> {
            File[] files = new File(FileManager.getCompressFilePath()).listFiles();
            if (files == null) return;
            for (File f : files) {
                if (f.isFile() && !f.delete()) f.deleteOnExit();
            }
        }, "delete-compressed").start();
    }

    public void showErrorTip(String msg) {
        tip(this, msg);
    }

    public void showErrorTips(String msg) {
        tip(this, msg);
    }

    public void showRightTips(String msg) {
        tip(this, msg);
    }

    static void tip(Context context, String msg) {
        if (msg == null || msg.isEmpty()) return;
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void showDialog() {
        if (isFinishing() || isDestroyed()) return;
        if (loadingDialog == null) loadingDialog = newLoadingDialog(this);
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public void removeDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    static Dialog newLoadingDialog(Context context) {
        Dialog d = new Dialog(context);
        d.setContentView(new ProgressBar(context));
        if (d.getWindow() != null) d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        return d;
    }

    @Override
    public void onComplete(String requestUrl, String jsonStr) {
        removeDialog();
    }

    @Override
    public void OnError(String requestUrl, Map<String, String> error) {
        removeDialog();
        if (error != null) showErrorTip(error.get(Settings.MSG));
    }

    @Override
    public void onException(String requestUrl, Response<?> response) {
        removeDialog();
        showErrorTip(NETWORK_ERROR);
    }

    static final String NETWORK_ERROR = "网络异常，请稍后重试";
}
