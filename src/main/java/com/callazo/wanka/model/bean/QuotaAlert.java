/*
 * Holds one boolean alert flag; setShowAlert writes isShowAlert, which defaults to false.
 */
package com.callazo.wanka.model.bean;

public class QuotaAlert {

    private boolean isShowAlert;

    public boolean isShowAlert() {
        return isShowAlert;
    }

    public void setShowAlert(boolean showAlert) {
        isShowAlert = showAlert;
    }
}
