/*
 * Extends CommonBean with one public field holding a NewHomeBeanModule object.
 */
package com.callazo.wanka.model.bean;

import com.callazo.wanka.model.NewHomeBean;

public class SplashBannerNew extends CommonBean {
    public NewHomeBean.NewHomeBeanData.NewHomeBeanModule data;

}
