/*
 * Serializable pair of an event type name and an optional detail object; the one-argument
 * constructor leaves detail null.
 */
package com.callazo.wanka.h5.jsbridge.event;

import java.io.Serializable;

public class PageEvent implements Serializable {
    public PageEvent(String type, Object object){
        this.detail = object;
        this.type = type;
    }
    public PageEvent(String type){
        this.type = type;
    }
    // 事件类型
    public String type;
    // 事件详情
    public Object detail;

}
