/*
 * Request bean holding the name of a JavaScript handler to remove.
 */
package com.callazo.wanka.h5.jsbridge.bean.javacalljs.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:移除JS Handler Name </h1>
*/

public class RemoveRegisterHandlerReq extends BaseH5Req{
    public String  name;
}
