/*
 * Menu items that H5 asks to show in the WebView title bar.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * <h1>当前类的功能:WebView页面顶部设置菜单的数据JS请求实体</h1>
*/

public class TitleBarMenuReq extends BaseH5Resp implements Serializable {

    /**
     * The constructor creates this list empty, so it is non-null unless reassigned; the class
     * implements Serializable itself because BaseH5Resp does not.
     */
    public ArrayList<MenuOption>   menus;

    public TitleBarMenuReq()
    {
        menus=new ArrayList<MenuOption>();
    }


    /**
     * One menu entry: title, colour, icon name or image URL, and an event type, all as text.
     */
    public  static class MenuOption implements Serializable
    {
        /**
         * 标题
         */
        public  String   title;
        /**
         * 颜色
         */
        public  String   color;

        /**
         * 图片名称
         */
        public  String   iconName;

        /**
         * 图片url地址
         */
        public String imageUrl;

        /**
         * 事件类型
         */
        public String   type;
    }

}
