/*
 * Holds eight string values set one by one through setters, and travels as a Serializable object.
 * Seven of them come back through plain getters; the isLogin string has no getter and is read only
 * through isLogin(), which turns it into a boolean. The two public constants hold the strings
 * internal and external for callers to compare with pageType; nothing in this class checks
 * pageType against them.
 */
package com.callazo.wanka.model.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PushParams implements Serializable {
    /**
     * Serialized instances read back only while this number matches the one they were written
     * with.
     */
    private static final long serialVersionUID = -9108044674920810534L;
    private String appId;
    private String pageType;
    private String linkUrl;
    private String category;
    private String isLogin;
    private String batchNum;
    private String orderId;
    private String source;

    public static final String VALUE_PAGE_TYPE_INTERNAL = "internal";
    public static final String VALUE_PAGE_TYPE_EXTERNAL = "external";



    public String getAppId() {
        return appId;
    }

    public String getPageType() {
        return pageType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getCategory() {
        return category;
    }

    public boolean isLogin(){
        // Only the exact string "1" counts as true; null, empty, "0" or " 1" all give false.
        return !TextUtils.isEmpty(isLogin) && isLogin.equals("1");
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
