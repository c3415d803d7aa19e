/*
 * Holds values about one item: seven private strings reached through plain getters and setters
 * that store and return them unchanged, plus two public fields with no accessors.
 */
package com.callazo.wanka.model.bean;

public class Info {

    private String adId;
    private String clickUrl;
    private String url;
    private String name;
    private String proId;
    private String title;
    private String is_link;
    /**
     * urlType and judgeLogin are read and written directly; urlType is a primitive int, so it
     * reads 0 until set, while judgeLogin starts null.
     */
    public int urlType;

    public String judgeLogin;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getIs_link() {
        return is_link;
    }

    public void setIs_link(String is_link) {
        this.is_link = is_link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
