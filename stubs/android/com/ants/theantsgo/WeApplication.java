// Stand-in for the maker's base library (com.ants.theantsgo): the Application base (OkGo setup; push and analytics are plain stand-ins).
package com.ants.theantsgo;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ants.theantsgo.config.Config;
import com.ants.theantsgo.config.Settings;
import com.ants.theantsgo.tool.L;
import com.lzy.okgo.OkGo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WeApplication extends Application {
    private static WeApplication instance;
    /** Platform label, set by the subclass before onCreate. */
    protected String platName;
    /** The cached signed-in user, or null. */
    public Object userInfo;

    public static WeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Settings.displayWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /** Push setup, over the push SDK's stand-in (which reaches no push channel); then setPush. */
    protected void initCloudChannel(Context applicationContext) {
        PushServiceFactory.init(applicationContext);
        CloudPushService service = PushServiceFactory.getCloudPushService();
        service.register(applicationContext, response -> L.e(platName, "push registered, device id " + service.getDeviceId()));
        setPush(service);
    }

    /** Keeps the push service's device id, sent to the server as "deviceid". */
    protected void setPush(CloudPushService pushService) {
        Config.setPushDeviceId(this, pushService.getDeviceId());
    }

    /** OkGo over okhttp3 with timeouts. */
    protected void okGoConfigure() {
        OkGo.getInstance().setOkHttpClient(new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS).build());
    }

    /** Plain stand-in for the analytics SDK setup: nothing is sent anywhere. */
    protected void uMengConfig(boolean logEnabled, String appKey) {
        L.e(platName, "analytics stand-in, key " + appKey + ", log " + logEnabled);
    }
}
