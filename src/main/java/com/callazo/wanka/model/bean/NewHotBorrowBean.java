/*
 * Wraps a response whose data holds one list of SplashBanner.DataBean entries, reached only
 * through public fields with no accessors.
 */
package com.callazo.wanka.model.bean;

import java.util.ArrayList;

/**
 * <p>
 * 新的首页内容
 */

public class NewHotBorrowBean extends CommonBean {

    public NewHotBorrowBeanData data;

    public static class NewHotBorrowBeanData{
        // 字段名即接口返回的键名
        public ArrayList<SplashBanner.DataBean> M1000001622061715;
    }
}
