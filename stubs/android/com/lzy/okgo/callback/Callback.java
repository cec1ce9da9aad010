// Stand-in for the OkGo HTTP library: only the members this app calls, on okhttp3.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** convertResponse runs on a worker thread, the others on the main thread. */
public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
