// Stand-in for the push SDK's CloudPushService: only the members this app and its base library call.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    /** "" while no push channel is served. */
    String getDeviceId();

    void setPushIntentService(Class<? extends AliyunMessageIntentService> service);
}
