/*
 * Request from H5 naming the native page to open.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:原生界面跳转请求实体</h1>
*/

public class GoToNativeReq extends BaseH5Req{
    public String   page;
}
