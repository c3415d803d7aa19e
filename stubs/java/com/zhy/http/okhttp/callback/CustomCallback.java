// Stand-in for com.zhy.http.okhttp.callback.CustomCallback, an interface of the app's customised
// okhttputils build (not in stock okhttputils), written from the app's implementors.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Callback of the app's CustomPostForm requests: the same four steps as {@link Callback}, each
 * carrying the request's type code so one listener can tell its requests apart. The response is
 * the already parsed bean.
 */
public interface CustomCallback {

    void onResponse(Object response, int id, int typeCode);

    void onError(Call call, Exception e, int id, int typeCode);

    void onBefore(Request request, int id, int typeCode);

    void onAfter(int id, int typeCode);
}
