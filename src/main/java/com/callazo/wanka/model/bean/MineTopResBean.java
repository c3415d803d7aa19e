/*
 * Holds a list of display entries, each describing an item by title, image, jump address and
 * display settings such as show duration, sort number and close flag. The outer class exposes the
 * list only through getData() and declares no setter for it. Each entry mixes String fields with
 * boxed Integer codes.
 */
package com.callazo.wanka.model.bean;

import java.util.ArrayList;

public class MineTopResBean extends CommonBean {

    /**
     * Declared as ArrayList rather than List. getData hands out this same reference, which is null
     * until the object is populated.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Codes such as doType, showType and urlType are boxed Integers, so a missing value stays null
     * instead of becoming 0. Unboxing a null, as in int t = getShowType(), throws
     * NullPointerException. Comparing two Integers with == compares references, so it matches by
     * value reliably only inside the cached range of -128 to 127, and equals is the value
     * comparison.
     */
    public static class DataBean {
        /**
         * A String even though the name suggests a count, and nothing here parses it.
         */
        private String addNum;
        private String crowdDimension;
        private String title;
        private String adUser;
        private String adName;
        private String imgUrl;
        private String createTime;
        /**
         * Boxed like the other codes, so it is null when never set.
         */
        private Integer isClose;
        /**
         * The value is held as received, and this class fixes no unit for it.
         */
        private Integer showDuration;
        private Integer partakeTotalNum;
        private String jumpAddress;
        private String adModule;
        private Integer partakeNum;
        private Integer doType;
        private Integer showType;
        private Integer judgeLogin;
        /**
         * Nothing in this class sorts by it, so the list keeps whatever order it was built in.
         */
        private Integer sortNo;
        private Integer launchType;
        private Integer urlType;

        /**
         * Accessors are laid out alphabetically, all getters first and then all setters, not in
         * field order.
         */
        public String getAdModule() {
            return adModule;
        }

        public String getAdName() {
            return adName;
        }

        public String getAdUser() {
            return adUser;
        }

        public String getAddNum() {
            return addNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCrowdDimension() {
            return crowdDimension;
        }

        public Integer getDoType() {
            return doType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public Integer getIsClose() {
            return isClose;
        }

        public Integer getJudgeLogin() {
            return judgeLogin;
        }

        public String getJumpAddress() {
            return jumpAddress;
        }

        public Integer getLaunchType() {
            return launchType;
        }

        public Integer getPartakeNum() {
            return partakeNum;
        }

        public Integer getPartakeTotalNum() {
            return partakeTotalNum;
        }

        public Integer getShowDuration() {
            return showDuration;
        }

        public Integer getShowType() {
            return showType;
        }

        public Integer getSortNo() {
            return sortNo;
        }

        public String getTitle() {
            return title;
        }

        public Integer getUrlType() {
            return urlType;
        }

        public void setAdModule(String adModule) {
            this.adModule = adModule;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public void setAdUser(String adUser) {
            this.adUser = adUser;
        }

        public void setAddNum(String addNum) {
            this.addNum = addNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCrowdDimension(String crowdDimension) {
            this.crowdDimension = crowdDimension;
        }

        public void setDoType(Integer doType) {
            this.doType = doType;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsClose(Integer isClose) {
            this.isClose = isClose;
        }

        public void setJudgeLogin(Integer judgeLogin) {
            this.judgeLogin = judgeLogin;
        }

        public void setJumpAddress(String jumpAddress) {
            this.jumpAddress = jumpAddress;
        }

        public void setLaunchType(Integer launchType) {
            this.launchType = launchType;
        }

        public void setPartakeNum(Integer partakeNum) {
            this.partakeNum = partakeNum;
        }

        public void setPartakeTotalNum(Integer partakeTotalNum) {
            this.partakeTotalNum = partakeTotalNum;
        }

        public void setShowDuration(Integer showDuration) {
            this.showDuration = showDuration;
        }

        public void setShowType(Integer showType) {
            this.showType = showType;
        }

        public void setSortNo(Integer sortNo) {
            this.sortNo = sortNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrlType(Integer urlType) {
            this.urlType = urlType;
        }
    }
}
