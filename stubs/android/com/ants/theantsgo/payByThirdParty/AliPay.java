// Plain stand-in for the Alipay SDK wrapper: no payment provider here, so every payment answers unpaid (onFailure).
package com.ants.theantsgo.payByThirdParty;

import android.os.Handler;
import android.os.Looper;

import com.ants.theantsgo.payByThirdParty.aliPay.AliPayCallBack;
import com.ants.theantsgo.tool.L;

public class AliPay {
    private final Object orderInfo;
    private final AliPayCallBack callBack;

    public AliPay(Object orderInfo, AliPayCallBack callBack) {
        this.orderInfo = orderInfo;
        this.callBack = callBack;
    }

    public void pay() {
        L.e("AliPay", "no payment provider; order " + orderInfo + " stays unpaid");
        new Handler(Looper.getMainLooper()).post(callBack::onFailure);
    }
}
