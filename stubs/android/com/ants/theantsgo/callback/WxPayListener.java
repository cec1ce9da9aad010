// Stand-in for the maker's base library (com.ants.theantsgo): the WeChat pay result callback.
package com.ants.theantsgo.callback;

public interface WxPayListener {
    void onSucceed(String extData);

    void onFailed(int errorCode, String extData);
}
