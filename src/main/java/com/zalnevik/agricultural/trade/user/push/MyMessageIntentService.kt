package com.zalnevik.agricultural.trade.user.push

import com.alibaba.sdk.android.push.AliyunMessageIntentService

/**
 * 推送消息接收（各回调用基类的默认实现）
 */
class MyMessageIntentService : AliyunMessageIntentService()
