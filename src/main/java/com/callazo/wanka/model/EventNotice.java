/*
 * Plain mutable carrier for one notice. The TYPE_ constants give values for the int type field,
 * and the NODE_TYPE_ constants give values for the string nodeType field. The notice also carries
 * params, mobile, isCheck and position. The setters store whatever they are given without checking
 * it against the constants, and every field starts at 0 or null.
 */
package com.callazo.wanka.model;

public class EventNotice {
    /**
     * 各种通知类型
     */
    public  static final String NODE_TYPE_REGISTER="register";//个人信息注册
    public  static final String NODE_TYPE_LOGIN="login";//用户登录
    public  static final String NODE_TYPE_SMSCODE="smsCode";//短信验证码
    /**
     * The TYPE_ constants run from 1 to 7, so a new notice, whose type starts at 0, matches none
     * of them until setType is called.
     */
    public static final int TYPE_UPLOAD_UDID=1;//上传uuid
    public static final int TYPE_SELECT_REDPACKET=2;//选择红包额度
    public static final int TYPE_REFRESH_USERINFO=3;//刷新用户信息
    public static final int TYPE_TOKEN_INVALID=4;//通知已超时，需要重新登录
    public static final int TYPE_FINGER_PRINT=5;//指纹解锁
    public static final int TYPE_UNLOCK_SCREEEN=6;//屏幕解锁
    public static final int TYPE_SETTING_GESURE=7;//手势密码设置完成
    private int type;//通知类别
    private String nodeType;//页面状态标识
    private String params;//整个节点所需参数
    private String mobile;//手机号
    private int isCheck;
    private int position;

    public int getIsCheck() {
        return isCheck;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getParams() {
        return params;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }
}
