/*
 * Share request from H5 with title, link, image, description and message text; isShowDialog is
 * text, and shareType lists the channels and is null if unset.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:H5分享请求实体</h1>
*/

public class ShareH5Req extends BaseH5Req {

    public  String isShowDialog;

    public  String title;
    public  String link;
    public  String   imgUrl;
    public  String  desc;


    public  String  msgShareContent;

    //分享渠道
    public  String[]  shareType;


}
