/*
 * Says which back or close button to show, as type text; it extends BaseH5Resp.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

/**
 *
 * <h1>当前类的功能:H5动态设置原生 返回/关闭按钮/ 是否显示 </h1>
*/

public class TitleBarBtnVisibleReq extends BaseH5Resp {

    public  String     type;

}
