/*
 * Empty base for reply beans; unlike BaseH5Req it is not Serializable.
 */
package com.callazo.wanka.h5.jsbridge.base;

/**
 *
 * <h1>当前类的功能:JS 最基础的回调对象</h1>
*/

public class BaseH5Resp {
    public BaseH5Resp()
    {

    }
}
