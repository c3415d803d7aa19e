/*
 * Gathers the action names of the protocol between H5 pages and the native side, each held as the
 * text of one public static String field, such as "getStorage" or "setTitle". The class has no
 * methods and no other state, so code that needs an action name can read it here instead of
 * repeating the literal. The names are grouped by purpose: device, permission and screenshot
 * queries; app and view pause and resume events, with the on, off and trigger names for
 * registering handlers; navigation bar styling and buttons; window routing; sharing; payment
 * checks; user info; local storage; and ID card and bank card scanning. No field is declared
 * final, so each is an ordinary static field that any class can read or assign.
 */
package com.callazo.wanka.h5.jsbridge.plugin;

/*Js与本地交互协议*/
public class PluginConstants {
    /*获取app安装文件信息*/
    public static String ACTION_NATIVE_FUNCTION_GET_APP_DEVICE_INFO = "getAppDeviceInfo";
    /*获取权限信息*/
    public static String ACTION_NATIVE_FUNCTION_GET_PERMISSION_INFO = "getPermissionInfo";
    /*跳转native笨方法*/
    public static String ACTION_NATIVE_FUNCTION_CALL_DEVICE_FUN = "callDeviceFun";
    /*打开相册*/
    public static String ACTION_NATIVE_FUNCTION_GET_CAMERA_ALBUM = "getCameraAlbum";
    /*启动活体识别*/
    public static String ACTION_FACE_RECOGNITION = "faceRecognition";
    /*截屏*/
    public static String ACTION_NATIVE_FUNCTION_GET_SCREEN_SHOT = "getScreenShot";
    /*是否是FC APP*/
    public static String ACTION_NATIVE_FUNCTION_IS_FC = "isFC";
    /*添加日历提醒*/
    public static String ACTION_NATIVE_FUNCTION_ADD_CALENDAR_EVENT_REMIND = "addCalendarReminder";
    /*微信订阅消息*/
    public static String ACTION_SUBSCRIBEWCHATMSG = "subscribeWChatMsg";
    /*本地事件 app进入后台*/
    public static String ACTION_TRIGGER_EVENT_APP_PAUSE = "appPause";
    /*本地事件 app回到前台*/
    public static String ACTION_TRIGGER_EVENT_APP_RESUME = "appResume";
    /*本地事件 view进入后台*/
    public static String ACTION_TRIGGER_EVENT_VIEW_PAUSE = "viewPause";
    /*本地事件 view回到前台*/
    public static String ACTION_TRIGGER_EVENT_VIEW_RESUME = "viewResume";
    /*注册本地事件接受方法是否添加处理 一直通知*/
    public static String ACTION_PAGE_EVENG_ON = "on";
    /*注册本地事件接受方法是否添加处理 一次性通知*/
    public static String ACTION_PAGE_EVENG_OFF = "off";
    /*注册本地事件接受方法是否添加处理 主动触发某事件*/
    public static String ACTION_PAGE_EVENG_TRIGGER = "trigger";
    /*store本地事件addEvent*/
    public static String ACTION_BROAD_CAST_EVENT_ADDREGISTERHANDLER = "addRegisterHandler";
    /*store本事件removeEvent*/
    public static String ACTION_BROAD_CAST_EVENT_REMOVEREGISTERHANDLER = "removeRegisterHandler";
    /*设置导航栏上标题的内容  setTitle*/
    public static String ACTION_TITLE_STYLE_SET_TITLE = "setTitle";
    /*设置导航栏 颜色setNavBarStyle*/
    public static String ACTION_TITLE_STYLE_SET_NAV_BAR_STYLE = "setNavBarStyle";
    /*设置导航栏 右侧按钮及动作（H5）*/
    public static String ACTION_TITLE_STYLE_SET_RIGHT_NAV_BAR_ACTION = "setRightNavBarAction";
    /*设置导航栏 右侧按按钮及动作（native）*/
    public static String ACTION_TITLE_STYLE_SET_RIGHT_NAV_BAR_BUTTON = "setRightNavBarButton";
    /*设置左侧按钮及动作 h5 方法*/
    public static String ACTION_TITLE_STYLE_SET_LEFT_NAV_BAR_ACTION = "setLeftNavBarAction";
    /*设置左侧按钮及动作 本地方法*/
    public static String ACTION_TITLE_STYLE_SET_LEFT_NAV_BAR_BUTTON = "setLeftNavBarButton";
    /*通过event 设置返回键的动作*/
    public static String ACTION_BROAD_CAST_SET_BACK_PRESS_ACTION = "setBackPressAction";
    /*设置不显示右侧按钮*/
    public static String ACTION_TITLE_STYLE_HIDE_NAV_BAR_BUTTON = "hideNavBarButton";
    /*设置显示右侧按钮*/
    public static String ACTION_TITLE_STYLE_SHOW_NAV_BAR_BUTTON = "showNavBarButton";
    /*navbar 显示*/
    public static String ACTION_TITLE_STYLE_SET_SHOW_NAV_BAR = "showNavBar";
    /*navbar 隐藏*/
    public static String ACTION_TITLE_STYLE_SET_HIDE_NAV_BAR = "hideNavBar";
    /*打开新窗口 h5 方法路由地址*/
    public static String ACTION_ROUTER_OPEN_WINDOW = "openWindow";
    /*关闭窗口*/
    public static String ACTION_ROUTER_CLOES_WINDOW = "closeWindow";
    /*清除栈*/
    public static String ACTION_ROUTER_CLEAR_WINDOW_TO_ROOT = "clearWindowToRoot";
    /*在系统浏览器中打开*/
    public static String ACTION_ROUTER_BROWSER_OPEN_URL = "browserOpenUrl";
    /*分享*/
    public static String ACTION_SHARE = "share";
    /*微信支付宝支持*/
    public static String ACTION_PAY_BRIDGE_HAS_ALIPAY = "hasAliPay";
    /**
     * This name and hasAliPay are the only payment names in the class, and they share the single
     * comment above hasAliPay.
     */
    public static String ACTION_PAY_BRIDGE_HAS_WECHAT = "hasWeChat";
    /*用户信息*/
    public static String ACTION_USER_INFO = "getUserInfo";
    /*在web页面加载完以后 向native请求客户端的信息*/
    public static String LOAD_TIME_BRIDGE = "getLoadTime";
    /*页面跳转*/
    public static String ACTION_ROUTER_GO_TO_NATIVE = "goToNative";
    /*跳转到native根页面并携带参数*/
    public static String ACTION_ROUTER_TO_NATIVE_ROOT = "goToNativeRoot";
    /*获取本地存储*/
    public static String ACTION_STORAGE_GET_STORAGE = "getStorage";
    /*设置本地存储*/
    public static String ACTION_STORAGE_SET_STORAGE = "setStorage";
    /*移除本地存储*/
    public static String ACTION_STORAGE_REMOVE_STORAGE = "removeStorage";

    /*身份证识别*/
    public static String ACTION_OCR_SCAN_IDCARD = "scanIdCard";
    /*银行卡识别*/
    public static String ACTION_OCR_SCAN_BANKCARD="scanBankCard";
}
