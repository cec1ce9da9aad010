// Stand-in for the maker's base library (com.ants.theantsgo): what a presenter reports its replies to.
package com.ants.theantsgo.base;

import com.lzy.okgo.model.Response;

import java.util.Map;

public interface BaseView {
    void showDialog();

    void removeDialog();

    /** Reply with the success code; jsonStr is the whole body. */
    void onComplete(String requestUrl, String jsonStr);

    /** Reply with another code; the map holds Settings.CODE and Settings.MSG. */
    void OnError(String requestUrl, Map<String, String> error);

    /** The request failed (network, HTTP status). */
    void onException(String requestUrl, Response<?> response);
}
