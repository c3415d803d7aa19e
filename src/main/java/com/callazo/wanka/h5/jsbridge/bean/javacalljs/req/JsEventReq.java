/*
 * Event sent to JavaScript: type names it, and detail carries its data, which the one-argument
 * constructor leaves null. Neither field has a getter, so only the constructors set them.
 */
package com.callazo.wanka.h5.jsbridge.bean.javacalljs.req;

import java.io.Serializable;

/**
 *
 * <h1>当前类的功能:向JS广播事件JSBridge的请求实体对象</h1>
*/

public class JsEventReq implements Serializable
{
    /**
     * 事件标识
     */
    private String  type;
    /**
     * 事件请求参数
     */
    private Object detail;



    public  JsEventReq(String eventType)
    {
        type=eventType;
    }


    public  JsEventReq(String eventType,Object requestData)
    {
        type=eventType;
        detail=requestData;
    }
}
