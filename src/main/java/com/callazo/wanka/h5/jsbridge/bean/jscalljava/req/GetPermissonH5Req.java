/*
 * Request from H5 naming, by key, the native permission to check.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:检测原生系统权限</h1>
*/

public class GetPermissonH5Req extends BaseH5Req {
    public String  key;
}
