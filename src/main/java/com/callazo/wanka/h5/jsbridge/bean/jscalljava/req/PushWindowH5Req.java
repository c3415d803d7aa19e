/*
 * Request from H5 to open a new H5 page, made of the url and an optional Style of window options.
 * Style flags are strings, and YES is the default for two of them; the other unset options stay
 * null. Style is Serializable, so the whole request, already Serializable through BaseH5Req,
 * serializes together with its options.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

import java.io.Serializable;

/**
 *
 * <h1>当前类的功能:H5打开H5页面请求实体</h1>
*/

public class PushWindowH5Req extends BaseH5Req {

    public static final String YES="YES";
    public static final String NO="NO";

    public  String  url;

    /**
     * May be null, in which case toString prints options=null.
     */
    public Style        options;


    @Override
    public String toString() {
        return "PushWindowH5Req{" +
                "url='" + url + '\'' +
                ", options=" + options +
                '}';
    }

    public static class Style  implements Serializable
    {

        public String  defaultTitle; //窗口的默认标题

        /**
         * Defaults to YES, unlike most flags here, which start as null.
         */
        public String  readTitle  = YES; //是否从H5页面中读<title>作为导航栏标题

        public String showLoading; // 打开新窗口时是否显示加载
        public String showBackButton; // 是否显示返回按钮.
        public String showCloseButton; // 是否显示关闭按钮.
        public String enablePullRefresh; // 是否允许下拉刷新
        public String enableBounce; // 允许下拉刷新 是否回弹效果
        public String showNavBar; //导航状态下是否隐藏导航栏
        public String showProgress; //是否显示加载进度条
        public String allowBack; //有导航动画时,是否响应返回事件

        public String titleColor; //导航栏标题颜色

        public String navBarBgColor; //导航栏标题背景颜色

        /**
         * Default opacity as text, "1"; TitleBarBgReq uses "1.0" for its own default.
         */
        public String navBarBgOpacity = "1";//导航栏标题背景透明度
        public String statusBarStyle; //状态栏颜色

        public String keyboardJackHtml = YES; //  是否需要劫持键盘高度

        /**
         * Prints each option inside quotes, so a null field appears as 'null'.
         */
        @Override
        public String toString() {
            return "Style{" +
                    "defaultTitle='" + defaultTitle + '\'' +
                    ", readTitle='" + readTitle + '\'' +
                    ", showLoading='" + showLoading + '\'' +
                    ", showBackButton='" + showBackButton + '\'' +
                    ", showCloseButton='" + showCloseButton + '\'' +
                    ", enablePullRefresh='" + enablePullRefresh + '\'' +
                    ", enableBounce='" + enableBounce + '\'' +
                    ", showNavBar='" + showNavBar + '\'' +
                    ", showProgress='" + showProgress + '\'' +
                    ", allowBack='" + allowBack + '\'' +
                    ", titleColor='" + titleColor + '\'' +
                    ", navBarBgColor='" + navBarBgColor + '\'' +
                    ", navBarBgOpacity='" + navBarBgOpacity + '\'' +
                    ", statusBarStyle='" + statusBarStyle + '\'' +
                    '}';
        }
    }

}
