/*
 * Shared string keys and values for configuring an H5 page through a Bundle, plus URL scheme
 * prefixes and request codes. Flag options carry the strings YES_VALUE or NO_VALUE rather than
 * booleans, so readers compare them with equals. isReadTitle does this and treats any value other
 * than "NO" as yes. The nested Common class groups one string constant and the integer request
 * codes.
 */
package com.callazo.wanka.h5.jsbridge.constant;

public class H5Constant {
    public static final String KEYBOARDJACK = "keyboardJackHtml";
    public static final String H5_BUNDLE_PARAM ="bundle_param";
    public static final String SCREEN_FILEPATH ="SCREEN_FILEPATH";
    public static final String IS_AGREEMENT = "is_agreement";
    public static final String H5_URL = "url";//   h5链接
    public static final String SHOW_LOADING = "showLoading";//   是否显示顶部加载动画
    public static final String TITLE_COLOR = "titleColor";//   导航条标题颜色 “#343434”
    public static final String SHOW_PROGRESS = "showProgress";//   是否显示加载进度条
    public static final String ENABLEPULLREFRESH = "enablePullRefresh";//   默认否，允许下拉刷新
    public static final String SHOW_NAV_BAR = "showNavBar";//   默认是，显示最上方的导航条
    public static final String SHOW_BACKBUTTON = "showBackButton";//   默认否，导航条是否显示返回按键
    public static final String SHOW_CLOSEBUTTON = "showCloseButton";//   默认否，导航条是否显示关闭按键
    public static final String ALLOWBACK = "allowBack";//   默认否，点击返回，是否允许回退浏览历史
    public static final String TITLE_READ = "readTitle";//   默认是，是否读取HTML中的title
    public static final String TITLE_DEFAULT = "defaultTitle";//   默认，readTitle为否时或者读取不到H5title时显示的title
    public static final String STATUSBAR_STYLE = "statusBarStyle";//   0：透明+黑色文字 1：透明+白色文字
    public static final String NAVBAR_BGCOLOR = "navBarBgColor";//   导航条背景色 #ffffff
    public static final String NAVBAR_BGOPACITY = "navBarBgOpacity";//   透明度 0~100

    /**
     * Case matters: "no" does not equal NO_VALUE, so isReadTitle reads it as yes.
     */
    public static final String YES_VALUE ="YES";
    public static final String NO_VALUE ="NO";

    public static final String SCHEME_HTTP = "http";
    /**
     * preView builds its asset viewer URL as this value followed by ":///android_asset/...".
     */
    public static final String SCHEME_FILE = "file";
    public static class Common {
        public static final String JS_BRIDGE_STORAGE_FOR_H5="js_bridge_storage_for_h5_";
        /**
         * The codes run from 3 to 7 with no repeats, so each returned result can be matched to its
         * request.
         */
        public static final int REQUEST_FACE = 3;
        public static final int CHOOSE_CONTACT = 4;
        public static final int REQUEST_CODE_CAMERA = 5;
        public static final int REQUEST_CODE_ALBUM = 6;
        public static final int FILE_CHOOSER_RESULT_CODE = 7;
    }

}
