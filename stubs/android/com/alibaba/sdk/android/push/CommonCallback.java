// Stand-in for the push SDK's CommonCallback.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);
}
