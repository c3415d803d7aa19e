/*
 * Holds the card-face section of a response as plain nested value objects. The outer bean, which
 * also carries whatever CommonBean defines, wraps one DataBean. That DataBean groups three
 * independent parts: the card details, the strip details and the card-face group. Nothing here
 * parses, validates or converts; each getter returns exactly what its setter stored, and every
 * object field is null until set. Amounts, flags, dates and URLs are all kept as strings, so any
 * numeric or boolean reading happens in the code that uses them. Both detail classes attach
 * TrackInfo objects that pair a name with an untyped properties value.
 */
package com.callazo.wanka.model.bean;

public class CardFaceBean extends CommonBean {

    /**
     * The single link to the data section; nothing in this class creates it, so a caller must
     * check getData() for null before reading any card field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the three sections may be set or left null on its own, so a reader of one part
     * cannot assume the others are present.
     */
    public static class DataBean {

        private CardFaceInfo cardInfoVo;
        /**
         * The strip section is stored under a name ending in 2, and its accessors keep that
         * suffix, so callers must use getWhiteStripInfoVo2 and setWhiteStripInfoVo2 exactly as
         * spelled.
         */
        private WhiteStripInfo whiteStripInfoVo2;
        private CardFaceGroupVO cardFaceGroupVO;

        public CardFaceGroupVO getCardFaceGroupVO() {
            return cardFaceGroupVO;
        }

        public void setCardFaceGroupVO(CardFaceGroupVO cardFaceGroupVO) {
            this.cardFaceGroupVO = cardFaceGroupVO;
        }

        public CardFaceInfo getCardInfoVo() {
            return cardInfoVo;
        }

        public void setCardInfoVo(CardFaceInfo cardInfoVo) {
            this.cardInfoVo = cardInfoVo;
        }

        public WhiteStripInfo getWhiteStripInfoVo2() {
            return whiteStripInfoVo2;
        }

        public void setWhiteStripInfoVo2(WhiteStripInfo whiteStripInfoVo2) {
            this.whiteStripInfoVo2 = whiteStripInfoVo2;
        }
    }

    /**
     * Card details held as flat strings plus four TrackInfo references, with no relation enforced
     * between them; for example, nothing checks that activeAmt fits within cardAmount.
     */
    public static class CardFaceInfo {
        private String cardNo;
        private String vipType;
        /**
         * activeAmt, cardAmount and the quota-style fields are text, so any numeric comparison
         * needs parsing by the caller, and a null or empty value must be handled there as well.
         */
        private String activeAmt;
        private String cardAmount;
        private String amountTips;
        private String buttonName;
        private String clickExclamationMarkUrl;
        private String clickAmountUrl;
        private String clickVipAreaUrl;
        private String clickCardUrl;
        /**
         * isExclamationMark is a String rather than a boolean; whichever text counts as true is
         * decided by the code that reads it.
         */
        private String isExclamationMark;
        private String grayAlertInfo;
        private String dynamicDiffQuota;
        private String cardBackgroundIcon;
        private String copywritingType;
        private String subTitle;
        private String dialMaxValue;
        private String increasAmountMotion;
        /**
         * cardExpiredDate is kept as raw text, and no date format is checked when it is set.
         */
        private String cardExpiredDate;
        /**
         * Four separate TrackInfo references, each null until set; setters store the reference
         * they are given, so one instance may end up shared by several fields.
         */
        private TrackInfo trackClickCardInfo;
        private TrackInfo trackClickVipInfo;
        private TrackInfo trackClickAmountInfo;
        private TrackInfo trackClickCardButtonInfo;
        /**
         * vertoTips and maxActiveQuota follow the same store-and-return pattern as the rest, with
         * maxActiveQuota kept as text like the other amounts.
         */
        private String vertoTips;
        private String maxActiveQuota;

        /**
         * Accessors below are ordered alphabetically, getters first and then setters, with the
         * pair for the last two fields at the end; each one is a direct field read or write.
         */
        public String getActiveAmt() {
            return activeAmt;
        }

        public String getAmountTips() {
            return amountTips;
        }

        public String getButtonName() {
            return buttonName;
        }

        public String getCardAmount() {
            return cardAmount;
        }

        public String getCardBackgroundIcon() {
            return cardBackgroundIcon;
        }

        public String getCardExpiredDate() {
            return cardExpiredDate;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getClickAmountUrl() {
            return clickAmountUrl;
        }

        public String getClickCardUrl() {
            return clickCardUrl;
        }

        public String getClickExclamationMarkUrl() {
            return clickExclamationMarkUrl;
        }

        public String getClickVipAreaUrl() {
            return clickVipAreaUrl;
        }

        public String getCopywritingType() {
            return copywritingType;
        }

        public String getDialMaxValue() {
            return dialMaxValue;
        }

        public String getDynamicDiffQuota() {
            return dynamicDiffQuota;
        }

        public String getGrayAlertInfo() {
            return grayAlertInfo;
        }

        public String getIncreasAmountMotion() {
            return increasAmountMotion;
        }

        public String getIsExclamationMark() {
            return isExclamationMark;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public TrackInfo getTrackClickAmountInfo() {
            return trackClickAmountInfo;
        }

        public TrackInfo getTrackClickCardButtonInfo() {
            return trackClickCardButtonInfo;
        }

        public TrackInfo getTrackClickCardInfo() {
            return trackClickCardInfo;
        }

        public TrackInfo getTrackClickVipInfo() {
            return trackClickVipInfo;
        }

        public String getVipType() {
            return vipType;
        }

        public void setActiveAmt(String activeAmt) {
            this.activeAmt = activeAmt;
        }

        public void setAmountTips(String amountTips) {
            this.amountTips = amountTips;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public void setCardAmount(String cardAmount) {
            this.cardAmount = cardAmount;
        }

        public void setCardBackgroundIcon(String cardBackgroundIcon) {
            this.cardBackgroundIcon = cardBackgroundIcon;
        }

        public void setCardExpiredDate(String cardExpiredDate) {
            this.cardExpiredDate = cardExpiredDate;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setClickAmountUrl(String clickAmountUrl) {
            this.clickAmountUrl = clickAmountUrl;
        }

        public void setClickCardUrl(String clickCardUrl) {
            this.clickCardUrl = clickCardUrl;
        }

        public void setClickExclamationMarkUrl(String clickExclamationMarkUrl) {
            this.clickExclamationMarkUrl = clickExclamationMarkUrl;
        }

        public void setClickVipAreaUrl(String clickVipAreaUrl) {
            this.clickVipAreaUrl = clickVipAreaUrl;
        }

        public void setCopywritingType(String copywritingType) {
            this.copywritingType = copywritingType;
        }

        public void setDialMaxValue(String dialMaxValue) {
            this.dialMaxValue = dialMaxValue;
        }

        public void setDynamicDiffQuota(String dynamicDiffQuota) {
            this.dynamicDiffQuota = dynamicDiffQuota;
        }

        public void setGrayAlertInfo(String grayAlertInfo) {
            this.grayAlertInfo = grayAlertInfo;
        }

        public void setIncreasAmountMotion(String increasAmountMotion) {
            this.increasAmountMotion = increasAmountMotion;
        }

        public void setIsExclamationMark(String isExclamationMark) {
            this.isExclamationMark = isExclamationMark;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTrackClickAmountInfo(TrackInfo trackClickAmountInfo) {
            this.trackClickAmountInfo = trackClickAmountInfo;
        }

        public void setTrackClickCardButtonInfo(TrackInfo trackClickCardButtonInfo) {
            this.trackClickCardButtonInfo = trackClickCardButtonInfo;
        }

        public void setTrackClickCardInfo(TrackInfo trackClickCardInfo) {
            this.trackClickCardInfo = trackClickCardInfo;
        }

        public void setTrackClickVipInfo(TrackInfo trackClickVipInfo) {
            this.trackClickVipInfo = trackClickVipInfo;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }

        public String getVertoTips() {
            return vertoTips;
        }

        public void setVertoTips(String vertoTips) {
            this.vertoTips = vertoTips;
        }

        public String getMaxActiveQuota() {
            return maxActiveQuota;
        }

        public void setMaxActiveQuota(String maxActiveQuota) {
            this.maxActiveQuota = maxActiveQuota;
        }
    }

    /**
     * Strip details: one-line text with its URL and TrackInfo, plus a left and a right area, each
     * with label, title, context text, URL and its own TrackInfo.
     */
    public static class WhiteStripInfo {
        private String clickOneLineWhiteStripUrl;
        /**
         * whiteStripType is plain text. Nothing in this class clears the one-line fields when the
         * area fields are set, or the reverse, so both groups can hold values at once.
         */
        private String whiteStripType;
        private String leftAreaLabel;
        private String leftAreaTitle;
        private String leftAreaContext;
        private String leftAreaUrl;
        private String rightAreaTitle;
        private String rightAreaContext;
        private String rightAreaLabel;
        private String rightAreaUrl;
        private String whiteStripOneLineContext;
        private TrackInfo trackClickOneLineWhiteStripInfo;
        /**
         * The left and right areas have the same shape, each with its own TrackInfo, so the two
         * sides can be filled or left null independently.
         */
        private TrackInfo leftAreaTrack;
        private TrackInfo rightAreaTrack;

        public String getClickOneLineWhiteStripUrl() {
            return clickOneLineWhiteStripUrl;
        }

        public String getLeftAreaContext() {
            return leftAreaContext;
        }

        public String getLeftAreaLabel() {
            return leftAreaLabel;
        }

        public String getLeftAreaTitle() {
            return leftAreaTitle;
        }

        public TrackInfo getLeftAreaTrack() {
            return leftAreaTrack;
        }

        public String getLeftAreaUrl() {
            return leftAreaUrl;
        }

        public String getRightAreaContext() {
            return rightAreaContext;
        }

        public String getRightAreaLabel() {
            return rightAreaLabel;
        }

        public String getRightAreaTitle() {
            return rightAreaTitle;
        }

        public TrackInfo getRightAreaTrack() {
            return rightAreaTrack;
        }

        public String getRightAreaUrl() {
            return rightAreaUrl;
        }

        public TrackInfo getTrackClickOneLineWhiteStripInfo() {
            return trackClickOneLineWhiteStripInfo;
        }

        public String getWhiteStripOneLineContext() {
            return whiteStripOneLineContext;
        }

        public String getWhiteStripType() {
            return whiteStripType;
        }

        public void setClickOneLineWhiteStripUrl(String clickOneLineWhiteStripUrl) {
            this.clickOneLineWhiteStripUrl = clickOneLineWhiteStripUrl;
        }

        public void setLeftAreaContext(String leftAreaContext) {
            this.leftAreaContext = leftAreaContext;
        }

        public void setLeftAreaLabel(String leftAreaLabel) {
            this.leftAreaLabel = leftAreaLabel;
        }

        public void setLeftAreaTitle(String leftAreaTitle) {
            this.leftAreaTitle = leftAreaTitle;
        }

        public void setLeftAreaTrack(TrackInfo leftAreaTrack) {
            this.leftAreaTrack = leftAreaTrack;
        }

        public void setLeftAreaUrl(String leftAreaUrl) {
            this.leftAreaUrl = leftAreaUrl;
        }

        public void setRightAreaContext(String rightAreaContext) {
            this.rightAreaContext = rightAreaContext;
        }

        public void setRightAreaLabel(String rightAreaLabel) {
            this.rightAreaLabel = rightAreaLabel;
        }

        public void setRightAreaTitle(String rightAreaTitle) {
            this.rightAreaTitle = rightAreaTitle;
        }

        public void setRightAreaTrack(TrackInfo rightAreaTrack) {
            this.rightAreaTrack = rightAreaTrack;
        }

        public void setRightAreaUrl(String rightAreaUrl) {
            this.rightAreaUrl = rightAreaUrl;
        }

        public void setTrackClickOneLineWhiteStripInfo(TrackInfo trackClickOneLineWhiteStripInfo) {
            this.trackClickOneLineWhiteStripInfo = trackClickOneLineWhiteStripInfo;
        }

        public void setWhiteStripOneLineContext(String whiteStripOneLineContext) {
            this.whiteStripOneLineContext = whiteStripOneLineContext;
        }

        public void setWhiteStripType(String whiteStripType) {
            this.whiteStripType = whiteStripType;
        }
    }

    /**
     * A named tracking entry. properties is typed Object, so it can hold any value, and a reader
     * must check its runtime type before casting.
     */
    public static class TrackInfo {

        private String name;
        private Object properties;

        public String getName() {
            return name;
        }

        public Object getProperties() {
            return properties;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProperties(Object properties) {
            this.properties = properties;
        }
    }

    /**
     * A card-face group entry made of two URL strings and an int number.
     */
    public static class CardFaceGroupVO {

        private String cardFaceLinkUrl;
        /**
         * cardFaceNo is a primitive int, so it reads 0 when never set, and that cannot be told
         * apart from an explicit zero; unlike the other fields it is never null.
         */
        private int cardFaceNo;
        private String cardFaceUrl;

        public String getCardFaceLinkUrl() {
            return cardFaceLinkUrl;
        }

        public int getCardFaceNo() {
            return cardFaceNo;
        }

        public String getCardFaceUrl() {
            return cardFaceUrl;
        }

        public void setCardFaceLinkUrl(String cardFaceLinkUrl) {
            this.cardFaceLinkUrl = cardFaceLinkUrl;
        }

        public void setCardFaceNo(int cardFaceNo) {
            this.cardFaceNo = cardFaceNo;
        }

        public void setCardFaceUrl(String cardFaceUrl) {
            this.cardFaceUrl = cardFaceUrl;
        }
    }
}
