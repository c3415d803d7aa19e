/*
 * Reply carrying the index of the chosen top-right menu item, set through the constructor.
 */
package com.callazo.wanka.h5.jsbridge.bean.javacalljs.rep;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

/**
 *
 * <h1>当前类的功能:原生WebView 右上角菜单选择事件回调结果类</h1>
*/

public class OptionMenuH5Resp extends BaseH5Resp {
    public  int index;

    public OptionMenuH5Resp(int rIndex)
    {
        super ();
        index=rIndex;
    }
}
