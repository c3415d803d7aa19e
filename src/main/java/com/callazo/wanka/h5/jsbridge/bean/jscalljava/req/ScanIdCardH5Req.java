/*
 * Request from H5 to start ID-card recognition; all four fields are plain text passed through
 * without checks.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:H5打开身份证识别 扫码</h1>
*/

public class ScanIdCardH5Req extends BaseH5Req {

    public  String    ocrBranch;
    public  String    giveApiData;
    public  String    node;
    public  String    sideType;

}
