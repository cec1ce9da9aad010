// Stand-in for the maker's base library (com.ants.theantsgo): the Alipay result callback.
package com.ants.theantsgo.payByThirdParty.aliPay;

public interface AliPayCallBack {
    void onPaySuccess();

    void onFailure();

    void onProcessing();
}
