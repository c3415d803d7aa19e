package com.megvii.liveness;

import android.util.Log;

import java.io.UnsupportedEncodingException;

/**
 * 带json正文的request
 */
public abstract class JsonRequest<T> extends HttpRequest<T> {

    // Content type of the JSON request body.
    public static final String CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");

    // Listener interface for responses
    public final HttpResponse.Listener<T> listener;

    // Body to be sent in the post request.
    public final String body;

    /**
     * 构造方法
     *
     * @param method      http method
     * @param url         请求地址url
     * @param body        发送给服务器的正文
     * @param listener    成功时的回调
     * @param errorListener 失败时的回调
     */
    public JsonRequest(int method, String url, String body, HttpResponse.Listener<T> listener, HttpResponse.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public void deliverResult(T result) {
        // With no listener the parsed result is dropped.
        if (listener != null) {
            listener.onResponse(result);
        }
    }

    @Override
    @Deprecated
    public byte[] getRawBody() {
        // Same bytes as getBody.
        return getBody();
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body is sent as no body; otherwise the string is encoded as UTF-8.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            // UTF-8 is always present on Java platforms, so this branch only logs and returns
            // null.
            Log.wtf("Volley", LogFormatter.format("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8"));
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

}
