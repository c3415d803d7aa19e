/*
 * Request from H5 to store value under business and key, all as text.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:h5存储数据</h1>
*/

public class WriteStorageH5Req extends BaseH5Req {
    public  String    business;
    public  String  key;
    public  String   value;

}
