package com.zalnevik.agricultural.trade.user.push

import android.content.Context
import com.alibaba.sdk.android.push.AliyunMessageIntentService
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.ants.theantsgo.config.Config
import com.ants.theantsgo.tool.L

/**
 * 推送消息接收：通知与透传消息只记日志，其余回调用基类的空实现
 */
class MyMessageIntentService : AliyunMessageIntentService() {

    override fun onNotification(context: Context?, title: String?, summary: String?, extraMap: MutableMap<String, String>?) {
        L.e(Config.setTag("推送通知"), "$title: $summary $extraMap")
    }

    override fun onMessage(context: Context?, message: CPushMessage?) {
        L.e(Config.setTag("推送消息"), "${message?.title}: ${message?.content}")
    }
}
