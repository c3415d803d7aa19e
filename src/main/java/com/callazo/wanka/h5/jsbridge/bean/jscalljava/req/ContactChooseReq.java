/*
 * Contact picked from the address book, with mobile and name; it extends BaseH5Resp, not
 * BaseH5Req.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

/**
 *
 * <h1>当前类的功能:访问通讯录请求 返回对象</h1>
*/

public class ContactChooseReq  extends BaseH5Resp{

    public  String mobile;
    public  String name;

}
