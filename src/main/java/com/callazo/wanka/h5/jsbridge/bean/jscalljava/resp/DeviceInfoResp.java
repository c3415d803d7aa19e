/*
 * Response bean whose public fields describe the device and app for the web page: channel, system
 * and app versions, phone type, device id, user agents and status bar height.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

public class DeviceInfoResp extends BaseH5Resp {

    //渠道
    public String channel;
    //系统版本
    public String sysVersion;
    //手机类型
    public String phoneType;
    //版本号
    public int versionCode;
    //版本号的字符串
    public String versionName;
    //设备唯一标识
    public String deviceId;
    //加载网页使用的 userAgent
    public String userAgent;
    public String bangBangDeviceAgent;
    //状态栏的高度
    public int statusBarHeight;


}
