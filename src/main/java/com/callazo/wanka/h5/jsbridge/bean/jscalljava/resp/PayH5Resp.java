/*
 * Response bean carrying an install status string for the web page.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

public class PayH5Resp extends BaseH5Resp {
    public String installStatus;
}
