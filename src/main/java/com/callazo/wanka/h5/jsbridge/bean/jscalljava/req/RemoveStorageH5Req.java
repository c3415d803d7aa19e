/*
 * Request from H5 to delete the stored value named by business and key.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:删除本地存储数据请求</h1>
*/

public class RemoveStorageH5Req extends BaseH5Req {
    public  String business;
    public  String  key;
}
