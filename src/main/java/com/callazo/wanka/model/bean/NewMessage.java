/*
 * Holds new-item indicators: a has-new flag and a count for each of the activity, pum, sys, bonus
 * and msg groups, ten Strings in all. The outer class wraps one DataBean through getData and
 * setData. Nothing here parses the values, so callers convert counts to numbers and flags to
 * booleans themselves.
 */
package com.callazo.wanka.model.bean;

public class NewMessage extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each flag and its count are independent fields, and nothing here keeps them consistent. A
     * flag may say new while its count reads 0, or the reverse.
     */
    public static class DataBean {

        private String hasNewActivity;
        /**
         * A String count, so Integer.parseInt is needed to use it, and parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        private String newActivityCount;
        private String hasNewPum;
        private String newSysCount;
        private String hasNewSys;
        private String newPumCount;
        private String newBonusCount;
        private String hasNewBonus;
        private String newMsgCount;
        private String hasNewMsg;

        public String getHasNewActivity() {
            return hasNewActivity;
        }

        public void setHasNewActivity(String hasNewActivity) {
            this.hasNewActivity = hasNewActivity;
        }

        public String getNewActivityCount() {
            return newActivityCount;
        }

        public void setNewActivityCount(String newActivityCount) {
            this.newActivityCount = newActivityCount;
        }

        public String getHasNewPum() {
            return hasNewPum;
        }

        public void setHasNewPum(String hasNewPum) {
            this.hasNewPum = hasNewPum;
        }

        public String getNewSysCount() {
            return newSysCount;
        }

        public void setNewSysCount(String newSysCount) {
            this.newSysCount = newSysCount;
        }

        public String getHasNewSys() {
            return hasNewSys;
        }

        public void setHasNewSys(String hasNewSys) {
            this.hasNewSys = hasNewSys;
        }

        public String getNewPumCount() {
            return newPumCount;
        }

        public void setNewPumCount(String newPumCount) {
            this.newPumCount = newPumCount;
        }

        public String getNewBonusCount() {
            return newBonusCount;
        }

        public void setNewBonusCount(String newBonusCount) {
            this.newBonusCount = newBonusCount;
        }

        public String getHasNewBonus() {
            return hasNewBonus;
        }

        public void setHasNewBonus(String hasNewBonus) {
            this.hasNewBonus = hasNewBonus;
        }

        public String getNewMsgCount() {
            return newMsgCount;
        }

        public void setNewMsgCount(String newMsgCount) {
            this.newMsgCount = newMsgCount;
        }

        public String getHasNewMsg() {
            return hasNewMsg;
        }

        public void setHasNewMsg(String hasNewMsg) {
            this.hasNewMsg = hasNewMsg;
        }
    }
}
