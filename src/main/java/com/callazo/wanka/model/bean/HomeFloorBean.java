/*
 * Describes one home-page floor: a type number, bottom text, and banner and welfare lists that
 * reuse NewHomeBean's module type.
 */
package com.callazo.wanka.model.bean;

import com.callazo.wanka.model.NewHomeBean;

import java.util.ArrayList;

public class HomeFloorBean {
    public ArrayList<NewHomeBean.NewHomeBeanData.NewHomeBeanModule> indexBanner;
    public ArrayList<NewHomeBean.NewHomeBeanData.NewHomeBeanModule> indexWelfare;
    /*楼层类型*/
    public int floorType;
    /*首页底部文案*/
    public String homeBottomText;
}
