/*
 * Pairs a view data string with a click flag; they start as null and false and have no logic
 * beyond their accessors.
 */
package com.callazo.wanka.model.bean;

public class UpviewData {
    private String viewData;
    private boolean isClick;

    public String getViewData() {
        return viewData;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }

    public void setViewData(String viewData) {

        this.viewData = viewData;
    }

}
