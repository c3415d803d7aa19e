/*
 * Result holding a latitude and longitude, both kept as strings.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

public class LocationResp extends BaseH5Resp {
    public String latitude;
    public String longitude;
}
