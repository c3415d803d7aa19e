/*
 * Collects the settings of one form POST through chained setters, each of which stores a value and
 * returns the same builder. build() passes them all to CustomPostForm, which checks them and sends
 * the request at once. CustomOkHttpUtils.newPostFormBuilder returns a fresh instance.
 */
package com.callazo.wanka.network.net;

import com.zhy.http.okhttp.callback.CustomCallback;

import java.util.HashMap;

public class CustomPostFormBuilder {

    /**
     * Every call sends a new request because sending happens in the CustomPostForm constructor, so
     * building twice sends twice.
     */
    public CustomPostForm build() {
        return new CustomPostForm(this.headers, this.params, this.url, this.tag, this.typeCode, this.callback, this.contentType, this.system, this.responseClass, this.needCache, this.sign);
    }

    public CustomPostFormBuilder setCallback(CustomCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Left at 0, it selects the plain form post path with no custom content type.
     */
    public CustomPostFormBuilder setContentType(int contentType) {
        this.contentType = contentType;
        return this;
    }

    public CustomPostFormBuilder setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    public CustomPostFormBuilder setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public CustomPostFormBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Left at its default of 0, build() logs an error and sends nothing.
     */
    public CustomPostFormBuilder setTypeCode(int typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    public CustomPostFormBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public CustomPostFormBuilder setResponseClass(Class responseClass) {
        this.responseClass = responseClass;
        return this;
    }

    private int contentType;
    private String system;
    private String sign;
    private boolean needCache;


    private int typeCode;
    private String url;
    private String tag;
    private HashMap<String, String> params;
    private HashMap<String, String> headers;
    private CustomCallback callback;

    private Class responseClass;

}
