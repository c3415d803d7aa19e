/*
 * Request from H5 to read a stored value named by business and key.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:读取存储在本地数据</h1>
*/

public class ReadStorageH5Req extends BaseH5Req {
    public  String  business;
    public  String  key;
}
