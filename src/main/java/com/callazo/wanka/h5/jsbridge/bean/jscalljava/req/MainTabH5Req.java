/*
 * Request to switch to a main tab; tabName is numeric and is 0 when unset.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:H5 主动调用原生进入主Tab</h1>
*/

public class MainTabH5Req extends BaseH5Req {
    public  int     tabName;
}
