/*
 * Wraps a quota-state response whose DataBean carries the texts, jump targets and quota shown on a
 * card, read and written through accessors.
 */
package com.callazo.wanka.model.bean;

public class QuotaStateBean  extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Values are stored exactly as set and nothing here checks or derives them, so any field may
     * be null except isNum, which defaults to 0.
     */
    public static class DataBean {
        private String buttonJumpTag;
        private String upperText;
        /**
         * The only numeric field; as a primitive int it reads 0 when never set, and callers cannot
         * tell that apart from an explicit 0.
         */
        private int isNum;
        /**
         * A String, so any formatting of the quota is kept as given, and arithmetic needs parsing
         * first.
         */
        private String quota;
        private String mark;
        private String bottomText;
        /**
         * buttonJumpTag, bottomTextJump and cardFaceJump are three separate String targets, and
         * this class does not link one to another.
         */
        private String bottomTextJump;
        private String cardFaceJump;
        private String buttonText;

        public String getButtonJumpTag() {
            return buttonJumpTag;
        }

        public void setButtonJumpTag(String buttonJumpTag) {
            this.buttonJumpTag = buttonJumpTag;
        }

        public String getUpperText() {
            return upperText;
        }

        public void setUpperText(String upperText) {
            this.upperText = upperText;
        }

        public int getIsNum() {
            return isNum;
        }

        public void setIsNum(int isNum) {
            this.isNum = isNum;
        }

        public String getQuota() {
            return quota;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getBottomText() {
            return bottomText;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }

        public String getBottomTextJump() {
            return bottomTextJump;
        }

        public void setBottomTextJump(String bottomTextJump) {
            this.bottomTextJump = bottomTextJump;
        }

        public String getCardFaceJump() {
            return cardFaceJump;
        }

        public void setCardFaceJump(String cardFaceJump) {
            this.cardFaceJump = cardFaceJump;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }
    }
}
