/*
 * Local storage response bean; the value read is set once through the constructor.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

/**
 * 本地存储返回实体类
 */

public class GetStorageResp extends BaseH5Resp {


    private String value;

    public GetStorageResp(String value) {
        this.value = value;
    }

}
