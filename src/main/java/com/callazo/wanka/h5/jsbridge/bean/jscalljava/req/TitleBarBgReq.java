/*
 * Title bar colour and opacity, both as text; bgOpacity defaults to "1.0".
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:设置title背景色/透明度 的参数配置</h1>
*/

public class TitleBarBgReq  extends BaseH5Req {

    public String   bgColor;
    public String   bgOpacity="1.0";
}
