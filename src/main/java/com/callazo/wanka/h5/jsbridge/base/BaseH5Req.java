/*
 * Empty Serializable base for request beans sent from H5 to native code.
 */
package com.callazo.wanka.h5.jsbridge.base;

import java.io.Serializable;

/**
 *
 * <h1>当前类的功能:JS  最基础请求对象</h1>
*/

public class BaseH5Req implements Serializable {

    public BaseH5Req()
    {

    }
}
