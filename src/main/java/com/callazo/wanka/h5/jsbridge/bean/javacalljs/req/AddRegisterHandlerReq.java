/*
 * Request bean holding the name of a JavaScript handler to add.
 */
package com.callazo.wanka.h5.jsbridge.bean.javacalljs.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:添加JS Handler Name </h1>
*/

public class AddRegisterHandlerReq extends BaseH5Req
{
    public String  name;

}
