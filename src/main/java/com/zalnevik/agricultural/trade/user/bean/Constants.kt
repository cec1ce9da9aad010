/*
 * Holds the WeChat app id that UserApp passes to WxHelper at startup.
 */
package com.zalnevik.agricultural.trade.user.bean

object Constants {
    const val APP_ID = "YOUR_WECHAT_APP_ID" // 微信id
}
