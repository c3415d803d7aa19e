// Stand-in for okhttputils' com.zhy.http.okhttp.request.RequestCall in the app's customised
// okhttputils build (with the 4-argument execute, which stock okhttputils lacks), written from the
// app's callers.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One built request, sent asynchronously through the shared okhttp client by {@code execute}.
 *
 * <p>Delivery: {@code onBefore} is posted to the main thread before the call is enqueued; the
 * response is parsed on okhttp's worker thread; {@code onResponse} or {@code onError} and then
 * {@code onAfter} are posted to the main thread. A reply outside 2xx is an error
 * ({@link IOException} naming the status code). A call cancelled through
 * {@link OkHttpUtils#cancelTag(Object)} or {@link OkHttpUtils#cancelAll()} delivers nothing more:
 * its page is gone. A null callback sends the request and ignores the outcome.
 */
public class RequestCall {

    /** The app's requests carry no id of their own; every callback gets this one. */
    private static final int REQUEST_ID = 0;

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(Callback callback) {
        execute(callback, false, false, null);
    }

    /**
     * @param parseBodyString true: the body is read here as a string and handed to
     *        {@link Callback#parseNetworkResponse(int, String)}; false: the live response goes to
     *        {@link Callback#parseNetworkResponse(okhttp3.Response, int)}
     * @param needCache keep the last successful body under {@code sign}; when the request then
     *        fails, that body is delivered instead of the error (through the string parse)
     * @param sign the cache key; caching is off without one
     */
    public void execute(final Callback callback, final boolean parseBodyString, boolean needCache, String sign) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final boolean useCache = needCache && sign != null && !sign.isEmpty();
        final String cacheKey = sign;
        final Call call = utils.getOkHttpClient().newCall(request);
        if (callback != null) {
            utils.getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    if (!call.isCanceled()) {
                        callback.onBefore(request, REQUEST_ID);
                    }
                }
            });
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                fail(callback, call, e, useCache, cacheKey);
            }

            @Override
            public void onResponse(Call answeredCall, Response response) {
                try {
                    if (call.isCanceled() || callback == null) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        fail(callback, call, new IOException("request failed, response code " + response.code()
                                + " for " + request.url()), useCache, cacheKey);
                        return;
                    }
                    Object result;
                    if (parseBodyString || useCache) {
                        ResponseBody body = response.body();
                        String text = body == null ? "" : body.string();
                        if (useCache) {
                            utils.putCachedBody(cacheKey, text);
                        }
                        result = callback.parseNetworkResponse(REQUEST_ID, text);
                    } else {
                        result = callback.parseNetworkResponse(response, REQUEST_ID);
                    }
                    deliverResponse(callback, call, result);
                } catch (Exception e) {
                    deliverError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(Callback callback, Call call, Exception error, boolean useCache, String cacheKey) {
        if (callback == null || call.isCanceled()) {
            return;
        }
        String cached = useCache ? OkHttpUtils.getInstance().getCachedBody(cacheKey) : null;
        if (cached != null) {
            try {
                deliverResponse(callback, call, callback.parseNetworkResponse(REQUEST_ID, cached));
            } catch (Exception parseError) {
                deliverError(callback, call, parseError);
            }
            return;
        }
        deliverError(callback, call, error);
    }

    private void deliverResponse(final Callback callback, final Call call, final Object result) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onResponse(result, REQUEST_ID);
                callback.onAfter(REQUEST_ID);
            }
        });
    }

    private void deliverError(final Callback callback, final Call call, final Exception error) {
        OkHttpUtils.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onError(call, error, REQUEST_ID);
                callback.onAfter(REQUEST_ID);
            }
        });
    }
}
