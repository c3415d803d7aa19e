/*
 * Wraps a popup response whose DataBean carries a jump address, a popup number and an int popup
 * type.
 */
package com.callazo.wanka.model.bean;

public class ThawAuthBean extends CommonBean {

    /**
     * Public and also exposed through getData and setData, so it can be written directly without
     * going through setData.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String jumpAddress;
        private String popupNo;
        /**
         * Reads 0 when never set, while the String fields read null.
         */
        private int popupType;

        public String getJumpAddress() {
            return jumpAddress;
        }

        public String getPopupNo() {
            return popupNo;
        }

        public int getPopupType() {
            return popupType;
        }

        public void setJumpAddress(String jumpAddress) {
            this.jumpAddress = jumpAddress;
        }

        public void setPopupNo(String popupNo) {
            this.popupNo = popupNo;
        }

        public void setPopupType(int popupType) {
            this.popupType = popupType;
        }
    }
}
