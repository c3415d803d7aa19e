/*
 * Result returning the subscriber's openId and the custom proId identifier as strings.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

public class SmsSubscribeResp extends BaseH5Resp {
    /**
     * 用户的唯一openid
     */
    public String openId;
    /**
     * 自定义的唯一进件标识
     */
    public String proId;
}
