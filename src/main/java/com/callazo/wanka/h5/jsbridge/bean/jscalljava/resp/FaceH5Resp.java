/*
 * Response bean that FaceBridge fills with the face detection result string.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

public class FaceH5Resp extends BaseH5Resp{
    public String resultstatus;
}
