// Stand-in for the push SDK's PushServiceFactory: a push service that registers locally and receives nothing.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            // Reports success at once with an empty response, without the server registration the
            // real push SDK performs.
            if (callback != null) callback.onSuccess("");
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {
        }
    };

    private PushServiceFactory() {
    }

    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
