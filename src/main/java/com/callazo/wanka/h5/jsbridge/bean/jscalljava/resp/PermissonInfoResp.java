/*
 * Permission response bean holding one int value, set through the constructor.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

/**
 * 权限信息
 */

public class PermissonInfoResp extends BaseH5Resp{

    public  int value;

    public PermissonInfoResp(int value) {
        this.value = value;
    }
}
