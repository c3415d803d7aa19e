/*
 * Models the home-page payload: CommonBean's shared fields plus a data object holding six lists
 * that all use one module type, so the same code can read banner, header bar, welfare and
 * floating-window entries alike.
 */
package com.callazo.wanka.model;

import com.callazo.wanka.model.bean.CommonBean;

import java.util.ArrayList;

public class NewHomeBean extends CommonBean {
    /**
     * Stays null until set, and each list inside is null rather than empty until assigned, so
     * callers check both levels before iterating.
     */
    public NewHomeBeanData data;

    public static class NewHomeBeanData {
        public ArrayList<NewHomeBeanModule> cardFaceBackList;  //卡面&背景
        public ArrayList<NewHomeBeanModule> indexBackList;     //包含首页背景
        public ArrayList<NewHomeBeanModule> indexBanner;       //首页轮播图
        public ArrayList<NewHomeBeanModule> indexFloatAdvertisement;   //首页浮窗
        public ArrayList<NewHomeBeanModule> indexHeaderBar;    //包含首页折扣购
        public ArrayList<NewHomeBeanModule> indexWelfare;      //首页福利购语

        public static class NewHomeBeanModule {
            public String adName;  //名称
            /**
             * Primitive int, so a value that is never set reads as 0 rather than null; the same
             * holds for doType, showDuration and urlType.
             */
            public int showType;  //展示位置
            public String cornerMark;  //角标
            public String imgUrl;   //图片
            public String title;
            public String subtitle;
            public int doType;
            public String jumpAddress;

            //以下属性是首页浮窗独有的
            public String addNum;
            public String isClose;
            public int showDuration;
            public String iconCheckedPicture;
            public String iconDefaultPicture;
            public String judgeLogin;
            /**
             * 跳转方式0-默认应用内跳转 1-按照跳转链接方式打开
             */
            public int urlType;
        }
    }
}
