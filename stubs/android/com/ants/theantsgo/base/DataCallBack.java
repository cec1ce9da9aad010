// Stand-in for the maker's base library (com.ants.theantsgo): reads the {code, msg, obj} reply and routes it to the BaseView.
package com.ants.theantsgo.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ants.theantsgo.config.Settings;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Keeps request URL from onStart, reads a 2xx body as a string, then routes by code: 200 goes to
 * onComplete, anything else, including missing or unparsable JSON as -1, to OnError; replies for a
 * gone screen are dropped.
 */
public class DataCallBack<T> implements Callback<T> {
    private final BaseView baseView;
    private String requestUrl;

    public DataCallBack(BaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        requestUrl = request.getUrl();
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        ResponseBody body = response.body();
        return (T) (body == null ? "" : body.string());
    }

    @Override
    public void onSuccess(Response<T> response) {
        if (gone()) return;
        String json = String.valueOf(response.body());
        int code;
        String msg;
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            JsonElement c = o.get("code");
            JsonElement m = o.get("msg");
            code = c == null || c.isJsonNull() ? -1 : c.getAsInt();
            msg = m == null || m.isJsonNull() ? "" : m.getAsString();
        } catch (RuntimeException e) {
            code = -1;
            msg = "数据解析错误";
        }
        if (code == Settings.SUCCESS_CODE) {
            baseView.onComplete(requestUrl, json);
        } else {
            Map<String, String> error = new HashMap<>();
            error.put(Settings.CODE, String.valueOf(code));
            error.put(Settings.MSG, msg);
            baseView.OnError(requestUrl, error);
        }
    }

    @Override
    public void onError(Response<T> response) {
        if (gone()) return;
        if (response.getException() != null) response.getException().printStackTrace();
        baseView.onException(requestUrl, response);
    }

    /** True when the screen that asked is already gone. */
    private boolean gone() {
        if (baseView instanceof Activity) return ((Activity) baseView).isDestroyed();
        if (baseView instanceof Fragment) return !((Fragment) baseView).isAdded();
        return false;
    }
}
