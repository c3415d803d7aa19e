/*
 * Holds a response whose data carries modeList, a list of entries with four String fields, all
 * read and written directly through public fields with no accessors.
 */
package com.callazo.wanka.model.bean;

import java.util.ArrayList;

public class NewHotBorrowTitleBean extends CommonBean {


    public NewHotBorrowBeanTitleData data;

    public static class NewHotBorrowBeanTitleData{
        public ArrayList<NewHotBorrowBeanTitleModeList> modeList;

        public static class NewHotBorrowBeanTitleModeList{
            public String deployType;
            public String moreLinkUrl;
            public String modelTitle;
            public String moreModelTitle;
        }
    }
}
