package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

/**
 * 小秘书的状态 Js调用Java
 */

public class AppFCStatusResp extends BaseH5Resp {

    //是否已经添加小秘书为好友
    public boolean isFC;

}
