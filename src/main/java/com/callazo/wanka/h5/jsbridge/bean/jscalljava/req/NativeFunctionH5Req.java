/*
 * Request data carrying a single key for a native-to-H5 call.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:原生调用H5 方法H5的请求数据</h1>
*/

public class NativeFunctionH5Req extends BaseH5Req {
    public  String  key;
}
