/*
 * Holds the many optional settings one JSON request can carry, as String and int fields, each
 * behind a plain getter and setter. parseJson is the only member with logic: it reads JSON object
 * text and copies each known key that is present and not JSON null into its field, leaving other
 * fields at their defaults. Some keys write the same field, and some keys write two fields, so the
 * order of checks in parseJson decides which value wins. A parse error does not throw. It returns
 * the instance as filled so far, with type "failed" unless a type key was already read.
 */
package com.callazo.wanka.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a String or an int, so standard Java serialization can write the whole instance
 * without custom code.
 */
public class Interaction implements Serializable{

    private String businessCode;
    private String type;
    /**
     * The only field with a non-default starting value. It is "0" until set, and parseJson keeps
     * that value when the JSON has no miniProgramType key or holds null there.
     */
    private String miniProgramType="0";
    private String prepayId;
    private String qiyunum;
    private String shopDetails;
    private String ocrType;
    private String sidesType;
    /**
     * permission, forceRequestPermission and tabIndex read 0 when parseJson finds no key for them,
     * so an absent key and an explicit 0 look the same to callers.
     */
    private int permission;
    private int forceRequestPermission;
    private int tabIndex;//tab标签页数
    private String payType;
    private String userId;
    private String megStr;
    private String openID;//微信
    private String partnerId;
    private String nonceStr;
    private String packageValue;
    private String sign;
    private String pageUrl;
    private String isHiddenNavigationBar;
    private String userName;
    private String path;
    private String actCode;
    /**
     * Filled as a string from the "task_type" key. The int field taskType is filled from the
     * separate "taskType" key, and neither one affects the other.
     */
    private String task_type;
    private String title;
    private String prodUrl;
    private String node;
    private String msgShareContent;
    private int hasParams;
    public int getHasParams() {
        return hasParams;
    }

    public void setHasParams(int hasParams) {
        this.hasParams = hasParams;
    }

    public String getMsgShareContent() {
        return msgShareContent;
    }

    public void setMsgShareContent(String msgShareContent) {
        this.msgShareContent = msgShareContent;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public String getProdUrl() {
        return prodUrl;
    }

    public void setProdUrl(String prodUrl) {
        this.prodUrl = prodUrl;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getTask_type() {
        return task_type;
    }
    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }
    public String getAbbr() {
        return abbr;
    }
    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }
    private String abbr;
    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    private String card_type;

    public String getIsTokenEffect() {
        return isTokenEffect;
    }

    public void setIsTokenEffect(String isTokenEffect) {
        this.isTokenEffect = isTokenEffect;
    }

    private String isTokenEffect;
    private String isTabHidden;
    private String isShowTitleBar;
    private String isStayCurrenPage;
    private String isShowFailureView;
    private String params;


    public String getActCode() {
        return actCode;
    }

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public String getStartPath() {
        return startPath;
    }

    public void setStartPath(String startPath) {
        this.startPath = startPath;
    }

    private String startPath;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShopDetails() {
        return shopDetails;
    }

    public void setShopDetails(String shopDetails) {
        this.shopDetails = shopDetails;
    }

    public String getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(String isRefresh) {
        this.isRefresh = isRefresh;
    }

    public String getCapitalChannel() {
        return capitalChannel;
    }

    public void setCapitalChannel(String capitalChannel) {
        this.capitalChannel = capitalChannel;
    }

    public String getAfterLoginUrl() {
        return afterLoginUrl;
    }

    public void setAfterLoginUrl(String afterLoginUrl) {
        this.afterLoginUrl = afterLoginUrl;
    }

    private String afterLoginUrl;
    /**
     * desc, link and imgUrl take the raw values of those keys. parseJson also copies the same keys
     * into shareContent, shareUrl and imageUrl, where later keys may overwrite them.
     */
    private String desc;
    private String link;
    private String imgUrl;
    private String isRefresh;


    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
    public String getOcrType() {
        return ocrType;
    }

    public void setOcrType(String ocrType) {
        this.ocrType = ocrType;
    }

    public String getSidesType() {
        return sidesType;
    }

    public void setSidesType(String sidesType) {
        this.sidesType = sidesType;
    }


    public String getIsTabHidden() {
        return isTabHidden;
    }

    public void setIsTabHidden(String isTabHidden) {
        this.isTabHidden = isTabHidden;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * shareUrl, shareTitle, imageUrl and shareContent each have two JSON sources in parseJson.
     * They are first set from "link", "title", "imgUrl" and "desc", then from "shareUrl",
     * "shareTitle", "imageUrl" and "shareContent". The second set wins when both are present.
     */
    private String shareUrl;
    private String shareTitle;
    private String url;
    private String thirdUrl;
    private String imageUrl;
    private String shareContent;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    private String capitalChannel;//资金渠道

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    private String pictureUrl;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    private String pageType;

    public String getCallBackFunction() {
        return callBackFunction;
    }

    public void setCallBackFunction(String callBackFunction) {
        this.callBackFunction = callBackFunction;
    }

    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getAndroidDownloadUrl() {
        return androidDownloadUrl;
    }

    public void setAndroidDownloadUrl(String androidDownloadUrl) {
        this.androidDownloadUrl = androidDownloadUrl;
    }

    private String androidDownloadUrl;//渠道app下载地址


    private String shareType;
    private String token;
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
    private String callBackFunction;
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getPartnerId() {
        return partnerId;
    }
    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
    public String getNonceStr() {
        return nonceStr;
    }
    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }
    public String getPackageValue() {
        return packageValue;
    }
    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }
    public String getSign() {
        return sign;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOpenID() {
        return openID;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    /**
     * A separate field from prepayId. JSON keys are case-sensitive, so parseJson reads "prePayId"
     * and "prepayId" as two keys, and each value lands only in its own field.
     */
    private String prePayId;
    public String getPrePayId() {
        return prePayId;
    }

    public void setPrePayId(String prePayId) {
        this.prePayId = prePayId;
    }

    private String timeStamp;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Returns "failed" for an instance from parseJson when no type was read. It returns null for
     * one made with the constructor, since only parseJson sets that starting value.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(String miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public String getThirdUrl() {
        return thirdUrl;
    }

    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public int getForceRequestPermission() {
        return forceRequestPermission;
    }

    public void setForceRequestPermission(int forceRequestPermission) {
        this.forceRequestPermission = forceRequestPermission;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getNeedInvokeClose() {
        return needInvokeClose;
    }

    public void setNeedInvokeClose(int needInvokeClose) {
        this.needInvokeClose = needInvokeClose;
    }

    /**
     * Its key is the first one parseJson checks, so its value is read before any other field.
     */
    private int needInvokeClose;
    public String getOneCardSource() {
        return oneCardSource;
    }

    public void setOneCardSource(String oneCardSource) {
        this.oneCardSource = oneCardSource;
    }

    private String oneCardSource;//信用卡通道来源

    public int getFaceType() {
        return faceType;
    }

    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    private int faceType;//人脸识别类型


    public int getFaceSwitch() {
        return faceSwitch;
    }

    public void setFaceSwitch(int faceSwitch) {
        this.faceSwitch = faceSwitch;
    }

    private int faceSwitch;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    private String taskId;

    public String getIsStayCurrenPage() {
        return isStayCurrenPage;
    }

    public void setIsStayCurrenPage(String isStayCurrenPage) {
        this.isStayCurrenPage = isStayCurrenPage;
    }

    public String getIsShowFailureView() {
        return isShowFailureView;
    }

    public void setIsShowFailureView(String isShowFailureView) {
        this.isShowFailureView = isShowFailureView;
    }

    public String getIsHiddenNavigationBar() {
        return isHiddenNavigationBar;
    }

    public void setIsHiddenNavigationBar(String isHiddenNavigationBar) {
        this.isHiddenNavigationBar = isHiddenNavigationBar;
    }

    public String getIsShowTitleBar() {
        return isShowTitleBar;
    }

    public void setIsShowTitleBar(String isShowTitleBar) {
        this.isShowTitleBar = isShowTitleBar;
    }

    public int getLoadTotalTime() {
        return loadTotalTime;
    }

    public void setLoadTotalTime(int loadTotalTime) {
        this.loadTotalTime = loadTotalTime;
    }

    private int loadTotalTime;//h5页面加载总时长

    public String getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(String loadStatus) {
        this.loadStatus = loadStatus;
    }

    private String loadStatus;//加载状态

    public String getResultPath() {
        return resultPath;
    }

    public void setResultPath(String resultPath) {
        this.resultPath = resultPath;
    }

    private String resultPath;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    private String host;
    /**
     * Only its setter fills this field. parseJson reads no key for it, so a parsed instance has it
     * null.
     */
    private String qqRedPacket;//qq分享标题

    public String getQqRedPacket() {
        return qqRedPacket;
    }

    public void setQqRedPacket(String qqRedPacket) {
        this.qqRedPacket = qqRedPacket;
    }
    private String popUrl;

    public String getPopUrl() {
        return popUrl;
    }

    public void setPopUrl(String popUrl) {
        this.popUrl = popUrl;
    }

    public String getQiyunum() {
        return qiyunum;
    }

    public void setQiyunum(String qiyunum) {
        this.qiyunum = qiyunum;
    }

    public String getMegStr() {
        return megStr;
    }

    public void setMegStr(String megStr) {
        this.megStr = megStr;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    /**
     * Builds a new instance from JSON object text. A key is copied only when JSONObject.isNull
     * reports it present and not JSON null, so missing keys keep the field defaults: null, 0, or
     * "0" for miniProgramType. String fields use getString and int fields use getInt. Checks run
     * top to bottom, and any JSONException stops them, but the instance is still returned with
     * whatever was set before the failure. For example, with a type of "pay" and a faceType that
     * getInt cannot read as an int, type stays "pay" and every field checked after faceType keeps
     * its default.
     */
    public static Interaction parseJson(String json) {
        Interaction interaction = new Interaction();
        // Set before parsing, so type reads "failed" when the text is not a JSON object, when it
        // has no usable type key, or when parsing stops before that key is reached. A present
        // "type" value replaces it.
        interaction.setType("failed");
        try {
            // Throws JSONException for text that is not a JSON object. That skips every copy below
            // and returns an instance holding only type "failed" and the defaults.
            JSONObject jo = new JSONObject(json);
            if (!jo.isNull("needInvokeClose")) {
                interaction.setNeedInvokeClose(jo.getInt("needInvokeClose"));
            }
            // Read after needInvokeClose, so a needInvokeClose value that getInt cannot read
            // leaves type as "failed" even when the JSON carries a type.
            if (!jo.isNull("type")) {
                interaction.setType(jo.getString("type"));
            }
            if (!jo.isNull("url")) {
                interaction.setUrl(jo.getString("url"));
            }
            if (!jo.isNull("afterLoginUrl")) {
                interaction.setAfterLoginUrl(jo.getString("afterLoginUrl"));
            }
            if (!jo.isNull("thirdUrl")) {
                interaction.setThirdUrl(jo.getString("thirdUrl"));
            }
            // The "link" key is copied twice: here into shareUrl, and further down into link. This
            // shareUrl value is provisional, since a later "shareUrl" key overwrites it.
            if (!jo.isNull("link")) {
                interaction.setShareUrl(jo.getString("link"));
            }
            // First write of imageUrl, taken from "imgUrl". The "imageUrl" check near the end
            // replaces it when that key is also present.
            if (!jo.isNull("imgUrl")) {
                interaction.setImageUrl(jo.getString("imgUrl"));
            }
            // Seeds shareTitle from "title". For example, a title of "A" with a shareTitle of "B"
            // ends with shareTitle "B" and title "A". With only a title of "A", both fields are
            // "A".
            if (!jo.isNull("title")) {
                interaction.setShareTitle(jo.getString("title"));
            }
            if (!jo.isNull("msgShareContent")) {
                interaction.setMsgShareContent(jo.getString("msgShareContent"));
            }
            // Seeds shareContent from "desc". The later "desc" check also stores the value in
            // desc, and a "shareContent" key overwrites this one.
            if (!jo.isNull("desc")) {
                interaction.setShareContent(jo.getString("desc"));
            }
            if (!jo.isNull("isTabHidden")) {
                interaction.setIsTabHidden(jo.getString("isTabHidden"));
            }
            if (!jo.isNull("isTokenEffect")) {
                interaction.setIsTokenEffect(jo.getString("isTokenEffect"));
            }
            if (!jo.isNull("card_type")) {
                interaction.setCard_type(jo.getString("card_type"));
            }
            if (!jo.isNull("abbr")) {
                interaction.setAbbr(jo.getString("abbr"));
            }
            if (!jo.isNull("task_type")) {
                interaction.setTask_type(jo.getString("task_type"));
            }
            // Second read of "title", this time into the title field. It does not touch
            // shareTitle.
            if (!jo.isNull("title")) {
                interaction.setTitle(jo.getString("title"));
            }
            if (!jo.isNull("pictureUrl")) {
                interaction.setPictureUrl(jo.getString("pictureUrl"));
            }
            if (!jo.isNull("node")) {
                interaction.setNode(jo.getString("node"));
            }
            if (!jo.isNull("prodUrl")) {
                interaction.setProdUrl(jo.getString("prodUrl"));
            }
            if (!jo.isNull("qiyunum")) {
                interaction.setQiyunum(jo.getString("qiyunum"));
            }
            if (!jo.isNull("isRefresh")) {
                interaction.setIsRefresh(jo.getString("isRefresh"));
            }
            // These three checks repeat the desc, link and imgUrl keys read above, now into their
            // own fields, which no other key writes.
            if (!jo.isNull("desc")) {
                interaction.setDesc(jo.getString("desc"));
            }
            if (!jo.isNull("link")) {
                interaction.setLink(jo.getString("link"));
            }
            if (!jo.isNull("imgUrl")) {
                interaction.setImgUrl(jo.getString("imgUrl"));
            } if (!jo.isNull("token")) {
                interaction.setToken(jo.getString("token"));
            } if (!jo.isNull("prePayId")) {
                interaction.setPrePayId(jo.getString("prePayId"));
            } if (!jo.isNull("prepayId")) {
                interaction.setPrepayId(jo.getString("prepayId"));
            }  if (!jo.isNull("ocrType")) {
                interaction.setOcrType(jo.getString("ocrType"));
            }  if (!jo.isNull("sidesType")) {
                interaction.setSidesType(jo.getString("sidesType"));
            }  if (!jo.isNull("callBackFunction")) {
                interaction.setCallBackFunction(jo.getString("callBackFunction"));
            }
            if (!jo.isNull("shareType")) {
                interaction.setShareType(jo.getString("shareType"));
            }
            if (!jo.isNull("popUrl")) {
                interaction.setPopUrl(jo.getString("popUrl"));
            }
            if (!jo.isNull("capitalChannel")) {
                interaction.setCapitalChannel(jo.getString("capitalChannel"));
            }
            if (!jo.isNull("pageType")) {
                interaction.setPageType(jo.getString("pageType"));
            }
            if (!jo.isNull("oneCardSource")) {
                interaction.setOneCardSource(jo.getString("oneCardSource"));
            }
            if (!jo.isNull("faceType")) {
                interaction.setFaceType(jo.getInt("faceType"));
            }  if (!jo.isNull("faceSwitch")) {
                interaction.setFaceSwitch(jo.getInt("faceSwitch"));
            } if (!jo.isNull("taskId")) {
                interaction.setTaskId(jo.getString("taskId"));
            } if (!jo.isNull("host")) {
                interaction.setHost(jo.getString("host"));
            } if (!jo.isNull("resultPath")) {
                interaction.setResultPath(jo.getString("resultPath"));
            } if (!jo.isNull("startPath")) {
                interaction.setStartPath(jo.getString("startPath"));
            }
            if (!jo.isNull("isShowFailureView")) {
                interaction.setIsShowFailureView(jo.getString("isShowFailureView"));
            }
            if (!jo.isNull("params")) {
                interaction.setParams(jo.getString("params"));
            }
            if (!jo.isNull("isStayCurrenPage")) {
                interaction.setIsStayCurrenPage(jo.getString("isStayCurrenPage"));
            } if (!jo.isNull("hasParams")) {
                interaction.setHasParams(jo.getInt("hasParams"));
            } if (!jo.isNull("permission")) {
                interaction.setPermission(jo.getInt("permission"));
            } if (!jo.isNull("forceRequestPermission")) {
                interaction.setForceRequestPermission(jo.getInt("forceRequestPermission"));
            } if (!jo.isNull("tabIndex")) {
                interaction.setTabIndex(jo.getInt("tabIndex"));
            } if (!jo.isNull("loadStatus")) {
                interaction.setLoadStatus(jo.getString("loadStatus"));
            } if (!jo.isNull("loadTotalTime")) {
                interaction.setLoadTotalTime(jo.getInt("loadTotalTime"));
            } if (!jo.isNull("userId")) {
                interaction.setUserId(jo.getString("userId"));
            } if (!jo.isNull("businessCode")) {
                interaction.setBusinessCode(jo.getString("businessCode"));
            }  if (!jo.isNull("androidDownloadUrl")) {
                interaction.setAndroidDownloadUrl(jo.getString("androidDownloadUrl"));
            }
            if (!jo.isNull("payType")) {
                interaction.setPayType(jo.getString("payType"));
            }
            if (!jo.isNull("openID")) {
                interaction.setOpenID(jo.getString("openID"));
            }
            if (!jo.isNull("partnerId")) {
                interaction.setPartnerId(jo.getString("partnerId"));
            }
            if (!jo.isNull("nonceStr")) {
                interaction.setNonceStr(jo.getString("nonceStr"));
            }
            if (!jo.isNull("timeStamp")) {
                interaction.setTimeStamp(jo.getString("timeStamp"));
            }
            if (!jo.isNull("packageValue")) {
                interaction.setPackageValue(jo.getString("packageValue"));
            }
            if (!jo.isNull("sign")) {
                interaction.setSign(jo.getString("sign"));
            }
            if (!jo.isNull("megStr")) {
                interaction.setMegStr(jo.getString("megStr"));
            }
            if (!jo.isNull("pageUrl")) {
                interaction.setPageUrl(jo.getString("pageUrl"));
            }
            if (!jo.isNull("isHiddenNavigationBar")) {
                interaction.setIsHiddenNavigationBar(jo.getString("isHiddenNavigationBar"));
            }
            if (!jo.isNull("shopDetails")) {
                interaction.setShopDetails(jo.getString("shopDetails"));
            }  if (!jo.isNull("isShowTitleBar")) {
                interaction.setIsShowTitleBar(jo.getString("isShowTitleBar"));
            }  if (!jo.isNull("userName")) {
                interaction.setUserName(jo.getString("userName"));
            }  if (!jo.isNull("path")) {
                interaction.setPath(jo.getString("path"));
            }
            // Only this key replaces the "0" default of miniProgramType. A JSON null here leaves
            // "0".
            if (!jo.isNull("miniProgramType")) {
                interaction.setMiniProgramType(jo.getString("miniProgramType"));
            }
            if (!jo.isNull("actCode")) {
                interaction.setActCode(jo.getString("actCode"));
            }
            // taskType is the last getInt in the method and comes before the four share overrides.
            // So a taskType that is not an int leaves shareTitle, shareContent, shareUrl and
            // imageUrl holding the values from "title", "desc", "link" and "imgUrl".
            if (!jo.isNull("taskType")) {
                interaction.setTaskType(jo.getInt("taskType"));
            }
            // These last four checks run after the title, desc, link and imgUrl copies, so the
            // explicit share keys take priority when both forms are present.
            if (!jo.isNull("shareTitle")) {
                interaction.setShareTitle(jo.getString("shareTitle"));
            }
            if (!jo.isNull("shareContent")) {
                interaction.setShareContent(jo.getString("shareContent"));
            }
            if (!jo.isNull("shareUrl")) {
                interaction.setShareUrl(jo.getString("shareUrl"));
            }
            if (!jo.isNull("imageUrl")) {
                interaction.setImageUrl(jo.getString("imageUrl"));
            }

        } catch (JSONException e) {

        }
        // Reached after a caught JSONException as well as after a full parse, so callers must
        // check type or the fields to judge how much was read.
        return interaction;
    }

    /**
     * Returns 0 unless parseJson found a "taskType" key or setTaskType was called.
     */
    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    private int taskType;
}
