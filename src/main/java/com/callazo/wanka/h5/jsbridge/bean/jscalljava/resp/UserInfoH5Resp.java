/*
 * User info response bean with public mobile, accountId, proId, source and token fields.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

/**
 * 用户基本信息返回Js类
 */

public class UserInfoH5Resp extends BaseH5Resp {

    //手机号码
    public String mobile;
    public String accountId;
    public String proId;
    public String source;
    public String token;


}
