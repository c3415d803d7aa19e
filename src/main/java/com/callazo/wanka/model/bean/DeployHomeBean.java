package com.callazo.wanka.model.bean;

import java.util.List;

/**
 * Home deployment: the bottom tabs (tabIconList) and the icons at the top of the home page
 * (indexTopIconList), both made of HomeTabBean entries.
 */
public class DeployHomeBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<HomeTabBean> indexTopIconList;
        public List<HomeTabBean> tabIconList;

        /**
         * judgeLogin "1" asks for a login first; urlType says how jumpAddress is opened ("1"/"2"
         * a link, "3" a link with flag, otherwise a wanka URI). cornerMark is the corner tag text.
         */
        public static class HomeTabBean {
            public String title;
            public String orgTitle;
            public String adName;
            public String iconCheckedPicture;
            public String iconDefaultPicture;
            public String cornerMark;
            public String textCheckColor;
            public String textColor;
            public String judgeLogin;
            public String jumpAddress;
            public String urlType;
        }
    }
}
