/*
 * Serializable holder for an ad image's id, URL, name and tag; the accessors drop the m prefix of
 * the fields.
 */
package com.callazo.wanka.model.bean;

import java.io.Serializable;

/**
 * 广告图片对象
 */

public class AdBean implements Serializable {
    /**
     * Fixed value, so Java serialization still matches stored or passed instances after compatible
     * edits to this class; changing it makes older serialized forms fail to load.
     */
    private static final long serialVersionUID = -6608554288155277593L;

    private long mId;

    private String mUrl;

    private String mName;

    private String mTag;

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getTag() {
        return mTag;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }
}
