// Stand-in for okhttputils' com.zhy.http.okhttp.OkHttpUtils in the app's customised okhttputils
// build (with cancelAll(), which stock okhttputils lacks), written from the app's callers. The
// requests themselves go through okhttp 3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the shared {@link OkHttpClient} every request goes through, the main-thread handler
 * results are delivered on, and the bodies kept for requests sent with {@code needCache}.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final Map<String, String> cachedBodies = new ConcurrentHashMap<>();

    private OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /** Installs {@code okHttpClient} as the shared client from now on. */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        synchronized (OkHttpUtils.class) {
            if (instance == null || okHttpClient != null) {
                instance = new OkHttpUtils(okHttpClient);
            }
            return instance;
        }
    }

    /** The shared instance; a default client is made if none was installed yet. */
    public static OkHttpUtils getInstance() {
        OkHttpUtils current = instance;
        if (current != null) {
            return current;
        }
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public String getCachedBody(String sign) {
        return cachedBodies.get(sign);
    }

    public void putCachedBody(String sign, String body) {
        cachedBodies.put(sign, body);
    }

    /** Cancels the queued and running requests built with this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** Cancels every queued and running request. */
    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}
