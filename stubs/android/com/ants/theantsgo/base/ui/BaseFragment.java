// Stand-in for the maker's base library (com.ants.theantsgo): the base of every fragment (layout, lifecycle, EventBus, dialog, tips).
package com.ants.theantsgo.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import com.ants.theantsgo.WeApplication;
import com.ants.theantsgo.base.BaseView;
import com.ants.theantsgo.config.Settings;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * onAttach keeps the context and casts the application to WeApplication; onCreate registers
 * EventBus and onViewCreated calls initialized() then requestData(). The loading dialog is
 * delegated to the host activity when it is a BaseView, and reply handling mirrors BaseActivity:
 * each reply closes the dialog, OnError toasts the server msg, onException the shared network
 * message.
 */
public abstract class BaseFragment extends Fragment implements BaseView, View.OnClickListener {
    protected Context context;
    protected WeApplication application;
    private Bundle bundle = new Bundle();

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void initialized();

    protected abstract void requestData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.application = (WeApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.registerEventBus(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialized();
        requestData();
    }

    @Override
    public void onDestroy() {
        removeDialog();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    /** Puts the status bar over the given title view of this fragment. */
    public void showStatusBar(@IdRes int titleViewId) {
        View v = getView() == null ? null : getView().findViewById(titleViewId);
        if (v != null) ImmersionBar.with(this).titleBar(v).statusBarDarkFont(true, 0.2f).init();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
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
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** The loading dialog is the host screen's. */
    @Override
    public void showDialog() {
        if (getActivity() instanceof BaseView) ((BaseView) getActivity()).showDialog();
    }

    @Override
    public void removeDialog() {
        if (getActivity() instanceof BaseView) ((BaseView) getActivity()).removeDialog();
    }

    public void showErrorTip(String msg) {
        if (context != null) BaseActivity.tip(context, msg);
    }

    public void showRightTips(String msg) {
        showErrorTip(msg);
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
        showErrorTip(BaseActivity.NETWORK_ERROR);
    }
}
