package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

/**
 * 基础Js调用Java实体类
 */

public class BaseJsCallJavaResp<T> {

    // 错误码
    public String code;
    //错误信息
    public String message;
    //返回的数据
    public T data;

}
