/*
 * Result holding one screenshot image as a string.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

public class ScreenShotH5Resp extends BaseH5Resp {

    /**
     * 截图图片
     */
    public String image;
}
