/*
 * Carries one string field, filled from the page's JSON by field name and read back through
 * getType.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:页面加载完成的通知, type 为加载完成的页面</h1>
*/

public class LoadTimeReq extends BaseH5Req {

    public String type;

    public String getType() {
        return type;
    }
}
