/*
 * String names shared between native code and the page's event script. They cover the resource
 * file name, the three verbs for sending, listening and removing listeners, and the event names
 * passed with those verbs: network change, keyboard, pull refresh, button and menu overrides, and
 * lifecycle events.
 */
package com.callazo.wanka.h5.jsbridge.constant;

public class H5EventConst {
    // 资源文件的名字
    public static final String FILE_NAME = "bridge-event.js";
    // trigger 跳转 h5
    public static final String PAGE_EVENT_TRIGGER = "trigger"; // 给 h5 发送监听事件
    // H5 监听 on
    public static final String PAGE_EVENT_ON = "on";
    // H5 销毁监听 off
    public static final String PAGE_EVENT_OFF = "off";

    // 网络变化
    public static final String NET_CHANGE = "netChange";
    /**==============监听键盘弹起====================*/
    public static final String KEYBOARD = "keyboard";
    /**===================监听下拉===================*/
    public static final String PULL_REFRESH = "pullRefresh";
    /**===================重写返回方法===================*/
    public static final String BACK_BUTTON = "back";
    /**===================重写返回方法===================*/
    public static final String SET_BACK_BUTTON_ACTION = "setBackButtonAction";
    /**===================重写关闭方法===================*/
    public static final String SET_CLOSE_BUTTON_ACTION = "setCloseButtonAction";
    /**===================重写菜单方法===================*/
    public static final String SET_OPTION_MENU_ACTION = "setOptionMenuAction";

    /**===================app生命周期===================*/
    public static final String APP_PAUSE = "appPause";
    public static final String APP_RESUME = "appResume";
    /**
     * This pair names page-level pause and resume, separate from the app-level pair above.
     */
    public static final String VIEW_PAUSE = "viewPause";
    public static final String VIEW_RESUME = "viewResume";


    public static final String COMMON_UPLOAD_ID_CARD = "commonUploadIdCard";

}
