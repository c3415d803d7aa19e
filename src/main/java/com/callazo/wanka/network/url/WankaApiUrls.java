/*
 * Holds the backend endpoint addresses, each joined once from a base address inherited from
 * WankaBaseUrls and a fixed path. The joins run when this class is first initialized, which
 * initializes WankaBaseUrls before it. WankaBaseUrls.loadUrlConfig therefore has to run before any
 * field here is first read: a base that is still null at that moment is written as the text "null"
 * at the front of the address. Every field is final, so later changes to the base fields never
 * reach these addresses. The initializers are not compile-time constants, so callers read these
 * stored values rather than inlined copies.
 */
package com.callazo.wanka.network.url;

public class WankaApiUrls extends WankaBaseUrls {
    //系统配置
    public final static String sysConfigUrl = WankaBaseUrls.netBaseUrl + "/api/sys/config";
    //推送消息点击记录
    public final static String saveMsgPushClickUrl = WankaBaseUrls.operationNetNewUrl + "/msgPushClick/saveMsgPushClick";
    //TAB弹框广告
    public final static String tabAdvertisementUrl = WankaBaseUrls.operationNetNewUrl + "/marketApi/advertisement/getTabAdvertisementInfo";
    //查询广告信息
    public final static String advertisementInfoUrl = WankaBaseUrls.operationNetNewUrl + "/marketApi/advertisement/getAdvertisementInfo";
    //更新广告信息
    public final static String updateAdvertisementUrl = WankaBaseUrls.operationNetNewUrl + "/marketApi/advertisement/updateAdvertisementInfo";
    //刷新登录token
    public final static String renewalLoginTokenUrl = WankaBaseUrls.netBaseUrl + "/user/token/renewalLoginToken";
    //动态路由配置
    public final static String routeUrlConfigsUrl = WankaBaseUrls.netBaseUrl + "/api/routeUrlConfig/findRouteUrlConfigs";
    //H5离线包配置
    public final static String h5HotfixConfigUrl = WankaBaseUrls.netBaseUrl + "/api/h5/hotfixConfig";
    //权限上传服务器
    public final static String savePermissionsUrl = WankaBaseUrls.userPrivateUrl + "/devices/permissions/save";
    //版本信息
    public final static String versionInfoUrl = WankaBaseUrls.netBaseUrl + "/api/version/info";
    //首页弹框广告
    public final static String indexAdvertisementUrl = WankaBaseUrls.operationNetNewUrl + "/marketApi/advertisement/getIndexAdvertisement";
    //首页数据
    public final static String necessaryIndexUrl = WankaBaseUrls.netBaseUrl + "/api/index/necessary";
    /**
     * Sits on netBaseUrl like the rest of this group. netBaseUrl is the only base that
     * loadUrlConfig fills from defaultWxBaseUrl when its key is missing, so these addresses have a
     * host even when the config file is incomplete.
     */
    public final static String unnecessaryIndexUrl = WankaBaseUrls.netBaseUrl + "/api/index/unnecessary";
    //首页卡面信息
    public static final String cardFaceInfoUrl = WankaBaseUrls.wxBaseUrl + "apiUrlWkapp/pubapi/cardface/getCardFaceInfoV3";
    /**
     * Built on newNetBaseUrl, which loadUrlConfig leaves untouched when the NEW_NET key is absent;
     * in that case this address becomes "null/public/billRevision/card-v3".
     */
    public static final String billRevisionCardUrl = WankaBaseUrls.newNetBaseUrl + "/public/billRevision/card-v3";
    /**
     * The join adds no slash before "apiUrlWkapp", so the configured wxBaseUrl must end with "/"
     * for the path to be well formed; cardFaceInfoUrl above relies on the same thing.
     */
    public static final String xyStoreyUrl = WankaBaseUrls.wxBaseUrl + "apiUrlWkapp/pubapi/cardface/getXyStorey";
    public static final String priceFlagAlertUrl = WankaBaseUrls.newNetBaseUrl + "/order/priceFlag/alert";
    //查询消息
    public static final String messageDetailsUrl = WankaBaseUrls.operationNetYyUrl + "/msg/api/details";
    /**
     * From here down to dataLakeWhiteListUrl every address sits on netBaseUrl except
     * validateCardInfoUrl, which uses userPrivateUrl.
     */
    public static final String loginUrl = WankaBaseUrls.netBaseUrl + "/api/account/login";
    public static final String sendSmsUrl = WankaBaseUrls.netBaseUrl + "/api/sms/send";
    public static final String todayUseSmsQueryUrl = WankaBaseUrls.netBaseUrl + "/api/sms/todayUseQuery";
    public static final String sendAndroidSmsUrl = WankaBaseUrls.netBaseUrl + "/api/sms/sendAndroid";
    public static final String validateSmsUrl = WankaBaseUrls.netBaseUrl + "/api/sms/validateSms";
    public static final String registerLoginUrl = WankaBaseUrls.netBaseUrl + "/user/verify/registlogin";
    public static final String REGISTER = WankaBaseUrls.netBaseUrl + "/api/account/register";
    public static final String modifyPasswordUrl = WankaBaseUrls.netBaseUrl + "/api/account/modifyPwd";
    public static final String forgetPasswordUrl = WankaBaseUrls.netBaseUrl + "/api/account/forgetPwd";
    public static final String realNameUrl = WankaBaseUrls.netBaseUrl + "/userapi/api/account/realName";
    public static final String userCollectionInfoUrl = WankaBaseUrls.netBaseUrl + "/api/customer/userCollectionInfo";
    public static final String userEducationUrl = WankaBaseUrls.netBaseUrl + "/api/customer/userEducation";
    public static final String logoutUrl = WankaBaseUrls.netBaseUrl + "/api/account/logout";
    public static final String customerInfoUrl = WankaBaseUrls.netBaseUrl + "/api/customer/info";
    public static final String realNameValidateUrl = WankaBaseUrls.netBaseUrl + "/userapi/api/account/realNameValidate";
    /**
     * Joins the same base and path as validateSmsUrl, so both fields hold equal strings and reach
     * the same endpoint.
     */
    public static final String validateSmsAltUrl = WankaBaseUrls.netBaseUrl + "/api/sms/validateSms";
    public static final String faceRecognitionAppUrl = WankaBaseUrls.netBaseUrl + "/api/faceRecognition/faceRecognitionApp";
    public static final String tencentOcrAppUrl = WankaBaseUrls.netBaseUrl + "/userapi/api/tencentOcr/tencentOcrApp";
    public static final String faceRecognitionUrl = WankaBaseUrls.netBaseUrl + "/api/faceRecognition/getFaceRecognition";
    public static final String picVerifyCodeUrl = WankaBaseUrls.netBaseUrl + "/api/security/picVerifyCode";
    public static final String validateSmsTempUrl = WankaBaseUrls.netBaseUrl + "/api/sms/validateSmsTemp";
    /**
     * Uses userPrivateUrl, which has no fallback in loadUrlConfig; without a USER_PRIVATE_URL
     * entry this address starts with "null", and so does savePermissionsUrl.
     */
    public static final String validateCardInfoUrl =WankaBaseUrls.userPrivateUrl+"/authApi/bindCard/validateCardInfo";
    public static final String abandonCurrentUrl = WankaBaseUrls.netBaseUrl + "/api/account/abandonCrrent";
    public static final String dataLakeWhiteListUrl = WankaBaseUrls.netBaseUrl + "/user/whitelist/getDataLakeWhiteListInfo";

    //存管账户注销
    public static final String accountCancellationUrl = WankaBaseUrls.netBaseUrl + "/api/depository/accountCancellation";
    //存管状态
    public static final String depositoryStatusUrl = WankaBaseUrls.netBaseUrl + "/api/depository/status";
    //修改存管密码
    public static final String modifyDepositPwdUrl = WankaBaseUrls.netBaseUrl + "/api/depository/modifyDepositPwd";
    //重置存管密码
    public static final String resetDepositPwdUrl = WankaBaseUrls.netBaseUrl + "/api/depository/resetDepositPwd";
    //上传文件
    public static final String uploadAndroidUrl = WankaBaseUrls.netBaseUrl + "/userapi/attach/uploadAndroid";
    //OCR校验
    public static final String validateOcrUrl = WankaBaseUrls.netBaseUrl + "/userapi/attach/validateOcr";
    /**
     * Another wxBaseUrl join with no separating slash, so it depends on the configured base ending
     * in "/".
     */
    public static final String supplyInfoUrl = WankaBaseUrls.wxBaseUrl + "apiUrlWkapp/appSetting/supplyInfo/findMsgAndUrl";
    /**
     * These message endpoints share operationNetYyUrl and the "/msg/api" path with
     * messageDetailsUrl, queryPushNoticeStatusUrl, updatePushNoticeStatusUrl and
     * messageDetailRtfUrl.
     */
    public static final String hasNewMsgUrl = WankaBaseUrls.operationNetYyUrl + "/msg/api/hasNew";
    public static final String saveReadStatusUrl = WankaBaseUrls.operationNetYyUrl + "/msg/api/saveReadStatus";

    /**
     * The bind-card, depository and signing endpoints from here to routeValueByKeyUrl all use
     * netBaseUrl; repayPlanCalendarUrl switches to newNetBaseUrl.
     */
    public static final String bindCardSelectUrl = WankaBaseUrls.netBaseUrl + "/user/bindcard/select";
    public static final String withdrawCashAptitudeUrl = WankaBaseUrls.netBaseUrl + "/api/custody/withdrawCashAptitude";
    /**
     * Equal to depositoryStatusUrl: same base, same path.
     */
    public static final String depositoryStatusAltUrl = WankaBaseUrls.netBaseUrl + "/api/depository/status";
    public static final String changeBindCardPhoneUrl = WankaBaseUrls.netBaseUrl + "/api/depository/changeBindCardPhone";
    public static final String cancelBindCardUrl = WankaBaseUrls.netBaseUrl + "/user/open/cancelBindCard";
    public static final String openAuthorizationUrl = WankaBaseUrls.netBaseUrl + "/user/authorization/openAuthorization";
    /**
     * Equal to modifyDepositPwdUrl; either field yields the same address.
     */
    public static final String modifyDepositPwdAltUrl = WankaBaseUrls.netBaseUrl + "/api/depository/modifyDepositPwd";
    public static final String changeBindCardUrl = WankaBaseUrls.netBaseUrl + "/user/open/changeBindCard";
    public static final String signingProtocolApplyUrl = WankaBaseUrls.netBaseUrl + "/api/signing/signingProtocolApply";
    public static final String signingProtocolConfirmUrl = WankaBaseUrls.netBaseUrl + "/api/signing/signingProtocolConfirm";
    public static final String signingProtocolStatusUrl = WankaBaseUrls.netBaseUrl + "/api/signing/querySigningProtocolStatus";
    public static final String routeValueByKeyUrl = WankaBaseUrls.netBaseUrl + "/api/routeUrlConfig/getValueByKey";
    public static final String repayPlanCalendarUrl = WankaBaseUrls.newNetBaseUrl + "/pubapi/loanorder/queryAllRepayPlanCalendar";

    /**
     * Login filtering goes through newNetBaseUrl, while the SDK-token login and the mobile change
     * below go through netBaseUrl. A config without NEW_NET therefore affects only the first of
     * these three.
     */
    public final static String loginFilterUrl = WankaBaseUrls.newNetBaseUrl + "/pubapi/login/filter";
    public final static String sdkTokenLoginUrl = WankaBaseUrls.netBaseUrl + "/user/api/login/getBySdkTokenV2";
    public final static String changeMobileUrl = WankaBaseUrls.netBaseUrl + "/api/account/changeMobile";

    // 人脸识别有关的接口
    public final static String faceCallbackUrl = WankaBaseUrls.apiAuthUrl + "/faceApi/faceRoute/faceCallBack";
    /**
     * The face endpoints all sit on apiAuthUrl under "/faceApi", unlike faceRecognitionAppUrl and
     * faceRecognitionUrl further up, which use netBaseUrl.
     */
    public final static String faceUploadUrl = WankaBaseUrls.apiAuthUrl + "/faceApi/upload";
    public final static String faceSwitchUrl = WankaBaseUrls.apiAuthUrl + "/faceApi/faceRoute/faceSwitch";
    //人脸识别相关配置
    public final static String faceAppDataUrl = WankaBaseUrls.apiAuthUrl + "/faceApi/faceRoute/getFaceAppData";

    //OCR、人脸错误上报
    public final static String ocrErrorNotifyUrl = WankaBaseUrls.netBaseUrl + "/userapi/attach/ocrErrorNotify";
    /**
     * Shares the "/userapi/attach" path on netBaseUrl with ocrErrorNotifyUrl, uploadAndroidUrl and
     * validateOcrUrl.
     */
    public final static String faceErrorNotifyUrl = WankaBaseUrls.netBaseUrl + "/userapi/attach/faceErrorNotify";
    /**
     * Push notice status is read and updated through operationNetYyUrl, not through
     * operationNetNewUrl, where the push click record is saved.
     */
    public static final String queryPushNoticeStatusUrl = WankaBaseUrls.operationNetYyUrl + "/msg/api/queryPushNoticeStatus";
    public static final String updatePushNoticeStatusUrl = WankaBaseUrls.operationNetYyUrl + "/msg/api/updatePushNoticeStatus";

    public final static String messageDetailRtfUrl = WankaBaseUrls.operationNetYyUrl+"/msg/api/detailRTF";

    //记录用户的设备信息
    public final static String recordDeviceInfoUrl = WankaBaseUrls.netBaseUrl + "/api/account/recordDeviceInfo";
    //我的设备列表接口
    public final static String deviceInfoListUrl = WankaBaseUrls.netBaseUrl + "/api/account/getDeviceInfoList";
    //删除登陆设备
    public final static String deleteLoginDeviceUrl = WankaBaseUrls.netBaseUrl + "/api/account/delLoginDeviceByDeviceId";
    //校验证件信息
    public final static String checkCertIdInfoUrl = WankaBaseUrls.netBaseUrl + "/api/account/checkCertIdInfo";

    /**
     * Looks a user up by mobile under "/user/select" on netBaseUrl, a different prefix from the
     * "/api/account" device endpoints above it.
     */
    public final static String selectUserByMobileUrl = WankaBaseUrls.netBaseUrl + "/user/select/selectUserByMobile";

    //查询广告
    public final static String advertisementUrl = WankaBaseUrls.operationNetNewUrl + "/marketApi/advertisement/getAdvertisement";

    //查询可提现金额信息
    public static final String cashAmountInfoUrl = WankaBaseUrls.apiAuthUrl + "/api/cashaccount/getCashAmountInfoByMobile";

    //剩余积分
    public static final String residueIntegralUrl = WankaBaseUrls.operationNetYyUrl + "/integralPrefecture/residueIntergral";
    /**
     * Like cashAmountInfoUrl above, this uses apiAuthUrl, so both need the API_AUTH_URL config key
     * to be present.
     */
    public static final String privilegesSwitchStatusUrl = WankaBaseUrls.apiAuthUrl + "/youXiang/benefit/getPrivilegesSwitchStatus";

    // Endpoints the callers name that no field above covers. Their paths follow the neighbouring
    // ones on the same base; the backend stand-in serves them under these paths.
    //自动还款状态
    public static final String autoRepaymentUrl = WankaBaseUrls.netBaseUrl + "/api/depository/autoRepayment";
    //设置交易密码
    public static final String SET_TRADE_PWD = WankaBaseUrls.netBaseUrl + "/api/account/setTradePwd";
    //重置交易密码
    public static final String RESET_TRADE_PWD = WankaBaseUrls.netBaseUrl + "/api/account/resetTradePwd";
    //银行卡校验
    public static final String BANK_CARD_CHECK = WankaBaseUrls.netBaseUrl + "/api/customer/bankCardCheck";
    //借款合同
    public static final String CASH_CONTRACT = WankaBaseUrls.netBaseUrl + "/api/contract/cashContract";
    //头条资讯
    public static final String headNewsUrl = WankaBaseUrls.netBaseUrl + "/api/news/headNews";
    //会员信息
    public static final String MEMBER_INFO_URL = WankaBaseUrls.netBaseUrl + "/api/customer/memberInfo";

}
