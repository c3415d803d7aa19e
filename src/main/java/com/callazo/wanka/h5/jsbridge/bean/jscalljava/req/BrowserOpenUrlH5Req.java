/*
 * Request from H5 carrying the url to open in a browser.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:使用浏览器打开页面H5请求实体</h1>
*/

public class BrowserOpenUrlH5Req extends BaseH5Req {
    public String url;
}
