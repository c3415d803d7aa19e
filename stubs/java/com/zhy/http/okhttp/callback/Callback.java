// Stand-in for okhttputils' com.zhy.http.okhttp.callback.Callback (the app's customised build of
// hongyangAndroid okhttputils), written from the app's callers.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Result callback of one request. Order: {@link #onBefore} on the main thread before the request
 * goes out; one of the parse methods on the worker thread; then {@link #onResponse} or
 * {@link #onError} on the main thread, followed by {@link #onAfter}.
 *
 * <p>Which parse method runs is chosen by the caller of
 * {@link com.zhy.http.okhttp.request.RequestCall#execute(Callback, boolean, boolean, String)}:
 * {@link #parseNetworkResponse(Response, int)} gets the live response, and
 * {@link #parseNetworkResponse(int, String)} gets its body already read as a string (also the form
 * a cached body is handed back in).
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract T parseNetworkResponse(int id, String body) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
