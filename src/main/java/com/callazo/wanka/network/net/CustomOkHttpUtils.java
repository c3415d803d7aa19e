/*
 * Builds OkHttpUtils request builders for form POSTs and GETs that start out with the app's common
 * headers, and installs the shared OkHttpClient those requests run on. The private builder
 * subclasses merge later header maps into that first set instead of replacing it. Tags given to
 * the builders are the keys that cancelRequestsByTag uses to cancel requests. newPostFormBuilder
 * is the way into the CustomPostForm flow.
 */
package com.callazo.wanka.network.net;

import android.content.Context;

import com.callazo.wanka.utils.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.net.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class CustomOkHttpUtils {
    private static class MyPostFormBuilder extends PostFormBuilder {
        @Override
        public PostFormBuilder headers(Map<String, String> headers) {
            // The first call stores the map through the parent. Later calls copy their entries
            // into the stored map, so a repeated key takes the newer value and all other keys
            // stay.
            if (this.headers == null) {
                return super.headers(headers);
            }
            this.headers.putAll(headers);
            return this;
        }

        @Override
        public RequestCall build() {
            return super.build();
        }
    }

    private static class MyGetBuilder extends GetBuilder {
        @Override
        public GetBuilder headers(Map<String, String> headers) {
            if (this.headers == null)
                return super.headers(headers);
            this.headers.putAll(headers);
            return this;
        }
    }

    public static PostFormBuilder postFormBuilder(String url, String tag) {
        // Common headers are set first, so any headers() call the caller makes on the returned
        // builder adds to them.
        MyPostFormBuilder builder = (MyPostFormBuilder) new MyPostFormBuilder().url(url).tag(tag);
        HashMap<String, String> headers = CommonUtils.buildCommonHeaders();
        builder.headers(headers);
        return builder;
    }

    public static PostFormBuilder postFormBuilderWithHeaders(HashMap<String, String> headers, String url, String tag) {
        HashMap<String, String> commonHeader = CommonUtils.buildCommonHeaders();
        // Caller headers are put in after the common ones, so if both maps hold key k, the
        // caller's value for k is sent. Null or empty caller headers leave the common set
        // unchanged.
        if (commonHeader == null) {
            commonHeader = new HashMap<>();
        }
        if (headers != null && !headers.isEmpty())
            commonHeader.putAll(headers);
        MyPostFormBuilder builder = (MyPostFormBuilder) new MyPostFormBuilder().url(url).tag(tag);
        builder.headers(commonHeader);
        return builder;
    }

    public static GetBuilder getBuilder(String url, String tag) {
        return new MyGetBuilder().url(url).tag(tag).headers(CommonUtils.buildCommonHeaders());
    }

    public static void cancelRequestsByTag(Object obj) {
        OkHttpUtils.getInstance().cancelTag(obj);
    }

    public static void cancelAllRequests() {
        OkHttpUtils.getInstance().cancelAll();
    }

    public static CustomPostFormBuilder newPostFormBuilder() {
        return new CustomPostFormBuilder();
    }

    public static void initClient(Context context) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain but logs nothing. Reads may wait
        // 100 seconds, and writes and connects 60. NO_PROXY sends requests directly even when the
        // device has a system proxy set.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(60,TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .build());
    }

}
