/*
 * Request to close the current WebView page, passing index as text and data of any type to the
 * callback.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:关闭当前WebView页面并传递回调 回调必须要有回调标识符</h1>
*/

public class CloseWindowH5Req extends BaseH5Req {
    public String index;

    public Object data;
}
