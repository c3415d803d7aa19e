// Stand-in for okhttputils' com.zhy.http.okhttp.builder.GetBuilder (the app's customised
// okhttputils build), written from the app's callers.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * A GET: the params are appended to the url's query (null values left out).
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        String requestUrl = url;
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed != null && params != null) {
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            requestUrl = urlBuilder.build().toString();
        }
        return new RequestCall(newRequestBuilder(requestUrl).get().build());
    }
}
