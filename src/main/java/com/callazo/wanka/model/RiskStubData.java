/*
 * Gathers device facts for a risk-control report in two stages. Field initializers run on every
 * construction and call app utilities against the running application instance, so version,
 * battery level, boot time and screen size reflect the moment the object was made. The resolution
 * field joins the two entries of the screen-size array as first x second, so 1080 and 1920 give
 * 1080x1920. Identifiers, network type, location and MAC addresses arrive later through setters,
 * while carrier, os_version and ip are public and assigned directly; anything never set stays
 * null.
 */
package com.callazo.wanka.model;

import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.utils.AbScreenUtils;
import com.callazo.wanka.utils.AppUtil;

/**
 * 风控桩子信息
 */

public class RiskStubData {
    /**
     * 运营商
     */
    public String carrier;
    /**
     * 操作系统版本
     */
    public String os_version;
    /**
     * 设备ID
     */
    private String imei;
    /**
     * MAC地址
     */
    private String mac;
    /**
     * IP地址
     */
    public String ip;
    /**
     * 设备类型
     */
    private String devicetype = "android";
    /**
     * 应用版本号
     */
    private String version = AppUtil.getAppVersionName();
    /**
     * 操作系统名称	android
     */
    private String os_name = "android";
    /**
     * 应用名称
     */
    private String app_name = "万卡";
    /**
     * 分辨率
     */
    private String resolution = AbScreenUtils.getScreenSize(CustomApplication.getInstance())[0] + "x" +
            AbScreenUtils.getScreenSize(CustomApplication.getInstance())[1];
    /**
     * 电量
     */
    private String battery_level = AppUtil.getBatteryLevel(CustomApplication.getInstance());
    /**
     * 开机时间
     */
    private String boot_times = AppUtil.getBootTime();
    /**
     * SIM卡ID
     */
    private String iccid;
    /**
     * 网络类型，如 wifi、4g
     */
    private String nettype;
    /**
     * 国际移动用户识别码
     */
    private String imsi;
    /**
     * 安卓唯一ID
     */
    private String android_id;
    /**
     * wifi mac地址
     */
    private String wifimac;
    /**
     * 匿名设备标识符
     */
    private String oaid;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;

    /**
     * Setters exist only for the private fields with no initializer; the fixed ones such as
     * devicetype, os_name and app_name have no setter and keep their initial values.
     */
    public void setAndroidId(String android_id) {
        this.android_id = android_id;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    /**
     * Latitude and longitude are separate string setters, so coordinates are stored exactly as
     * given, with no parsing or range check.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNetType(String nettype) {
        this.nettype = nettype;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setWifiMac(String wifimac) {
        this.wifimac = wifimac;
    }
}
