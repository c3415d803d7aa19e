// Stand-in for okhttputils' com.zhy.http.okhttp.builder.OkHttpRequestBuilder (the common base of
// PostFormBuilder and GetBuilder in the app's customised okhttputils build), written from the
// app's callers.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * Collects url, tag, headers and params through chained setters; {@link #build()} turns them into
 * an okhttp {@link Request} wrapped in a {@link RequestCall}.
 *
 * <p>{@link #headers(Map)} keeps the caller's map (a later {@link #addHeader} writes into it);
 * {@link #params(Map)} takes a copy. Entries whose key or value is null are left out of the
 * request: a header or a form field cannot carry a null.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    /** The tag {@link com.zhy.http.okhttp.OkHttpUtils#cancelTag(Object)} cancels by. */
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        if (this.headers == null) {
            this.headers = new LinkedHashMap<>();
        }
        this.headers.put(key, val);
        return (T) this;
    }

    /**
     * The request's params, in the map's order. The app passes string maps and, from Kotlin, maps
     * typed {@code <String, Any>}; each value is sent as its text.
     */
    public T params(Map<String, ?> params) {
        if (params == null) {
            this.params = null;
            return (T) this;
        }
        Map<String, String> copy = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            copy.put(entry.getKey(), value == null ? null : String.valueOf(value));
        }
        this.params = copy;
        return (T) this;
    }

    public T addParams(String key, String val) {
        if (this.params == null) {
            this.params = new LinkedHashMap<>();
        }
        this.params.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();

    /** Url, tag and headers of the request; the subclass adds method and body. */
    protected Request.Builder newRequestBuilder(String requestUrl) {
        Request.Builder builder = new Request.Builder().url(requestUrl).tag(tag);
        builder.headers(buildHeaders());
        return builder;
    }

    private Headers buildHeaders() {
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                // Some values the app sends (user-entered text) are not ASCII; okhttp sends them
                // as UTF-8 through this call instead of refusing the request.
                headerBuilder.addUnsafeNonAscii(entry.getKey(), entry.getValue());
            }
        }
        return headerBuilder.build();
    }
}
