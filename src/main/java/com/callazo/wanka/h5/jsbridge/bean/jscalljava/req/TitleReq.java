/*
 * Title text and colour; title defaults to empty, not null.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:标题的回调</h1>
*/

public class TitleReq extends BaseH5Req {

    public  String color;

    public  String  title="";


}
