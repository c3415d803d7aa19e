/*
 * Collects the string keys under which user values are stored and read (UserStatusInfo, for
 * example, uses them with SPUtils), together with the int and string codes those values take. Keys
 * and their codes sit near each other, such as MEMBER_SWITCH with its open and close values, or
 * QUOTA_APP_STATUS with codes 0 to 7. Several names share one key string, so they address the same
 * entry wherever they are used with the same store. Every field is a constant except gToken and
 * IS_MUTIL, which are not final and can change at run time.
 */
package com.callazo.wanka.model.user;

/**
 * @description 用户相关常量
 */
public class UserConstant {

    //accountId
    public static final String ACCOUNT_ID = "accountId";
    //实名认证状态： 0未认证，1已认证
    public static final String ACTIVE_STATUS = "activeStatus";
    public static final String ACTIVE_AMT = "ActiveAmt";
    //会员升级是否开启：open 开，close关
    public static final String MEMBER_SWITCH = "memberSwitch";
    /**
     * Text values for the MEMBER_SWITCH entry, held as words rather than as 0/1 codes.
     */
    public static final String MEMBER_SWITCH_OPEN = "open"; //开
    public static final String MEMBER_SWITCH_CLOSE = "close";//关
    //店铺logo
    public static final String PARTNER_LOGO = "logo";
    //返回码标识
    public static final String SOURCE = "source";
    //提额失败原因
    public static final String REM = "rem";
    //绑卡状态
    public static final String BIND_CARD_NAME = "bindCardName";
    //绑卡状态
    public static final String BIND_CARD_NO = "bindCardNo";
    //绑卡二
    public static final String SECOND_CARD_NAME = "secondCardName";
    //绑卡二
    public static final String SECOND_CARD_NO = "secondCardNo";
    //芝麻认证状态 0：未认证  1：已认证
    public static final String ZHIMA_STATUS = "zhimaStatus";
    public static final String ZHIMA_SCORE = "zhimaScore";
    public static final String HUOYAN_SCORE = "huoyanScore";
    public static final String REALNAME_STATUS = "realNameStatus";

    //返回值
    public static final String DEFAULT_VALUE_YES = "1";

    /**
     * Same string as TOKEN and the starting value of gToken, so all three name one key.
     */
    public static final String DEFAULT_TOKEN = "token";
    /**
     * Int sentinel matching DEFAULT_ACCOUNT_ID further down, which holds the same -1 as a string.
     */
    public static final int DEFAULT_USER = -1;
    public static final String ID = "id";
    public static final String NAME = "name"; //真实姓名
    public static final String CERT_ID = "certId"; //身份证号
    public static final String USER_POINT = "userPoint";//兑换积分
    public static final String SCORE = "score"; //芝麻信用分
    public static final String CARD_QUOTA = "cardQuota";

    /**
     * UserStatusInfo reads this key into its uuid field with an empty-string default and writes it
     * only when the new value is non-null.
     */
    public static final String UUID = "uuid";
    public static final String CREDIT_STATUS = "creditStatus";//风控状态
    public static final String SUPR_STEP = "suprStep"; //芝麻认证步骤 1：提交认证 2：认证完成
    public static final String FREE_DAY = "freeDay";//失信次数
    public static final String MEMEBER_CARD_STATUS = "memberCardStatus";// 会员卡状态
    /**
     * UserStatusInfo reads this key back as an int, while ALL_EXISTS_YES and ALL_EXISTS_NO below
     * hold 1 and 0 as strings, so comparing the two needs a conversion.
     */
    public static final String ALL_EXISTS = "allExists";//认证状态
    public static final String UCOLD = "ucold";
    /**
     * Y/N text flags, separate from the hasNewMsg field in UserStatusInfo, which is read as an
     * int.
     */
    public static final String HAS_NEW_MESSAGE_NO = "N";
    public static final String HAS_NEW_MESSAGE_YES = "Y";
    //标志是否有弹窗
    public static final String POP_FRAME_STATUS = "popFrameStatus";
    public static final String AVAILABLE_RED_COUNT = "availableRedCount";
    public static final String PARTNER_FREEZE_STATUS = "partnerFreezeStatus";
    //是否冻结
    public static final String FREEZE_STATUS = "freezeStatus";
    public static final int FREEZE_STATUS_YES = 1;
    public static final int FREEZE_STATUS_NO = 0;
    //判断是否是新用户
    public static final String IS_NEW = "isNew";
    public static final String REFUSED = "refused";
    public static final String QUOTA_STATUS = "quotaStatus"; //是否提额过一次0，未提额 1，提额
    public static final String ALL_EXISTS_YES = "1";
    public static final String ALL_EXISTS_NO = "0";
    public static final String OPERATOR_STATUS = "operatorStatus";
    public static final String POSITION_STATUS = "positionStatus";
    public static final String HAS_PWD ="hasPwd";
    public static final int HAS_PWD_YES = 1;
    public static final int HAS_PWD_NO = 0;
    public static final String FREEZE_AMT = "freezeAmt";//冻结额度
    public static final String ATANYMOMENT = "atAnyMoment";
    //通道id
    public static final String PARTNER_CHANNEL_ID = "channelId";
    /**
     * Holds the same customerId string as CUSTOMER_ID below, so the two names are interchangeable
     * as keys.
     */
    public static final String PARTNER_CUSTOMER_ID = "customerId";
    //通道名称
    public static final String PARTNER_CHANNEL_NAME = "channelName";
    //通道状态
    public static final String PARTNER_STATUS = "status";
    //客户号
    public static final String CUSTOMER_ID = "customerId";
    //总额度
    public static final String PARTNER_TOTAL_AMT = "totalamt";

    public static final String PRIMEABSTATUS = "primeABStatus";
    public static final String PRIME_FACE_COLOR = "primeFaceColor";
    //授信额度
    public static final String PARTNER_LOAN_AMT_PRIMITIVE = "loanamtprimitive";
    //可借额度
    public static final String PARTNER_LOAN_AMT = "loanamt";
    //冻结额度
    public static final String FIX_AMT = "fixAmt";

    //冻结额度
    public static final String TEMP_AMT = "tempAmt";

    public static final int MEN_USER = 1;//男
    public static final int WOMEN_USER = 0;//女
    public static final String IS_OLD_USER = "isOldUser";//是否是老用户
    public static final String USERNAME = "userName";//用户姓名
    public static final String SEX = "sex";//性别-有ocr返回
    public static final String IS_TRISOMIC_USER = "isTrisomicUser";//是否三要素认证
    public static final String IS_BS_APPLY = "isBSApply";
    public static final String CHECK_DEVICE_FLAG = "checkDeviceFlag";


    //申请借款限制额度
    public static final String LOAN_AMT_SC = "loanAmtSc";
    public static final String VALIDATE_OCR = "validateOcr";

    //认证状态
    //实名
    public static final int AUTHORIZE_NO = 0;
    /**
     * With AUTHORIZE_NO above, these form a three-value code of 0, 1 and 2, so code that treats
     * the value as a yes/no flag must handle 2 on its own.
     */
    public static final int AUTHORIZE_YES = 1;
    public static final int AUTHORIZE_DOING = 2;

    //绑卡
    public static final String AUTH_MOBILE = "authMobile";
    public static final String AUTH_PHONE_CHECK = "phoneCheck";
    public static final String AUTH_KYC = "kyc";
    public static final String AUTH_CORE_INFO = "coreInfo";
    public static final String AUTH_NO_CORE_INFO = "noCoreInfo";
    public static final String AUTH_VERIFY = "authVerify"; //实名认证
    //认证状态
    public static final int AUTH_VERIFY_NO = 0;
    /**
     * Int codes for the AUTH_VERIFY key, numerically the same as AUTHORIZE_NO (0) and
     * AUTHORIZE_YES (1).
     */
    public static final int AUTH_VERIFY_YES = 1;
    public static final String AUTH_CASH_AMT = "cashAmt";


    public static final String IS_OPERATOR_OVER = "isOperatorOver";
    public static final String IS_POSITION_OVER = "isPositionOver";
    public static final String IS_ZHIMA_OVER = "isZhimaOver"; //芝麻认证

    //APP贷款相关
    public static final String LOAN_STATUS = "loanStatus";
    public static final String USED_AMT = "usedAmt";//用过的额度
    public static final String LEAST_AMT = "leastAmt";// 最小借款金额
    //未还完订单数
    public static final String UNCLEAREDORDERNUM = "unClearedOrderNum";
    /**
     * Zero default for the UNCLEAREDORDERNUM count.
     */
    public static final int DEFAULT_UNCLEAREDORDERNUM = 0;
    public static final int SMS_STATUS_SUCCESS = 1;
    public static final String AUDIT_APP_STATUS = "auditAppStatus";
    public static final String CARD_STATUS = "cardStatus";
    public static final String CARD_STATUS_DES = "cardStatusDes";
    public static final String SMS_STATUS = "smsStatus";
    public static final String SMS_LAST_UPTIME = "smsLastUpTime";
    /**
     * Y/N text values for REFUSED, the same letters as HAS_NEW_MESSAGE_YES and HAS_NEW_MESSAGE_NO.
     */
    public static final String REFUSED_YES = "Y";
    public static final String REFUSED_NO = "N";
    public static final String IS_BZK = "isBzk";
    public static final String ONTHATDAY = "onThatDay"; //是否属于默认用户，0：不是，其他是：1
    public static final int CARD_STATUS_YES = 1;
    public static final int CARD_STATUS_NO = 0;

    //A:小额免息新用户B:老用户已还款(包含历史上有借款过)C:老用户未还款
    public static final String RAINBOW_LEVEL_CODE="rainbowLevelCode";
    public static final String RAINBOW_LEVEL_NAME="rainbowLevelName";

    public static final String CARD_NAME="cardName";
    /**
     * Not final, so any code can reassign it at run time; it starts as the same token string as
     * TOKEN and DEFAULT_TOKEN.
     */
    public static String gToken = "token";

    /**
     * Mutable static with no initializer, so it is 0 until something assigns it.
     */
    public static int IS_MUTIL;

    //风控状态
    public static final int AUDIT_APP_STATUS_DEFAULT=0;//默认状态
    //风控状态
    public static final int AUDIT_APP_STATUS_RETURN=4;//退件修改

    //提额
    public static final int QUOTA_APP_STATUS_START=0;//开始
    /**
     * With QUOTA_APP_STATUS_START above, these run from 0 to 7 as values for the QUOTA_APP_STATUS
     * key. Code 4 equals AUDIT_APP_STATUS_RETURN, so the number alone does not say which of the
     * two sets it came from.
     */
    public static final int QUOTA_APP_STATUS_SURE=1;//后台确认,点击确定借款
    public static final int QUOTA_APP_STATUS_TIMER=2;//点击切换借款期限
    public static final int QUOTA_APP_STATUS_REVIEW=3;//后台操作审批
    public static final int QUOTA_APP_STATUS_RETURN=4;  //退件审核
    public static final int QUOTA_APP_STATUS_THROUGH=5;  //提额通近
    public static final int QUOTA_APP_STATUS_REFUSE=6;//拒绝
    public static final int QUOTA_APP_STATUS_ERROR=7;//数据异常

    public static final String QUOTA_APP_STATUS="quotaAppStatus";
    public static final String LOAN_AMT_CASH="loanAmtCash"; //预授信额度
    public static final String QUOTALOANAMTCASH="quotaLoanAmtCash";//额度重叠提额
    public static final String DYNAMIC_DIFF_QUOTA="dynamicDiffQuota";//提升的金额

    //弹框常量
    public static final String CASHQUOTACONTEXT="cashQuotaContext";//弹框提示！！！
    public static final String INTERESTPERDIEM="interestPerDiem";//日费率
    public static final String COOPERATION_AMT="cooperationAmt";//预授信额度

    //新增可借金额
    public static final String LOAN_AMT="loanAmt";
    //新增提额
    public static final String LOAN_AMT_REPLACE="loanAmtReplace";
    public static final String LOAN_AMT_SWEEP_PAY="loanAmtSweepPay";
    //按单期费率提高的金额
    public static final String TOTAL_AMT_PER="totalAmtPer";

    //口令
    public static final String IS_BIND_CARD ="isBindCard";

    //注册日期
    public static final String OPEN_DATE ="openDate";
    //换绑卡banner
    public static final String FAST_LOAN_LINK ="fastLoanLink";
    //问题件返回option 1,流程中断恢复2;问题件告知3;禁卡返回；
    public static final String PROCESS_FLAG="processFlag";
    public static final  int XIAOCHAODAI =13;
    public static final  int DINGDANG=11;
    //获取总情额度是进行三要素认证，证明用户实名状态
    public static final String UC_REALNAMED="ucrealnamed";
    /**
     * Same ucrealnamed string as UC_REALNAMED above. UserStatusInfo reads and writes through
     * UC_REALNAMED, and either name reaches that entry.
     */
    public static final String ucrealnamed="ucrealnamed";
    /**
     * The lower-case and upper-case names hold the same isLocalRealNamed string; UserStatusInfo
     * uses the lower-case one.
     */
    public static final String isLocalRealNamed="isLocalRealNamed";
    public static final String IS_LOCAL_REALNAMED="isLocalRealNamed";
    public static final String RECORD_BOOM = "recordBoom";
    /**
     * UserStatusInfo reads this into marketLabel on every reload, but neither of its save methods
     * writes it.
     */
    public static final String MARKET_LABEL = "marketLabel";

    //会员状态
    public static final String IS_LABLE_MEMBER = "isLableMember";
    /**
     * Y/N text values, while UserStatusInfo reads IS_LABLE_MEMBER back as an int, so comparing the
     * two needs a conversion.
     */
    public static final String IS_LABLE_MEMBER_YES = "Y";
    public static final String IS_LABLE_MEMBER_NO = "N";
    //带有开卡能力的渠道，登录添加属性open_card_status:  0未开卡   1已开卡
    public static final String OPEN_CARD_STATUS="openCardStatus";

    /**
     * Written by saveUnnecessaryUserStatusInfo rather than saveUserStatusInfo, and read back as an
     * int.
     */
    public static final String IS_PZSC_LABLE ="isPzscLable";
    /**
     * LABLE and GRAY are written by saveUserStatusInfo and read back as ints, whereas GRAY_YES and
     * GRAY_NO below are T/F text.
     */
    public static final String LABLE = "lable";
    public static final String GRAY = "gray";

    public static final String SERVICE_FEE = "serviceFee";
    /**
     * Written together with IS_LABLE_MEMBER and IS_PZSC_LABLE in saveUnnecessaryUserStatusInfo, so
     * the in-memory copy of this value refreshes only on the next reload.
     */
    public static final String OFO_GUIDE ="ofoguide";//是否需要总额度提示弹框
    //补录完成后，告诉服务器已经补录信息
    public  static  final  String BIRTHDAY="birthDay";
    public  static  final  String GRADE_LEVEL ="gradeLevel";
    //补录成功
    public  static  final  int IS_NEW_YES = 1;
    /**
     * IS_NEW_YES and IS_NEW_NO use the same 1/0 pattern as ACTIVE_STATUS_YES and ACTIVE_STATUS_NO
     * below.
     */
    public  static  final  int IS_NEW_NO = 0;
    public static final  int ACTIVE_STATUS_YES = 1;
    public static final  int ACTIVE_STATUS_NO = 0;
    /**
     * Written by saveUserStatusInfo and read back as an int with default 0.
     */
    public static final  String MODE_STATUS = "modeStatus";
    /**
     * Equals the 0 default that UserStatusInfo passes for its int fields, which it writes as a
     * literal rather than through this constant.
     */
    public static final  int DEFAULT_EMPTY_VALUE = 0;
    /**
     * 灰名单用户
     */
    public static final  String GRAY_YES ="T";
    /**
     * T/F text, unlike the Y/N and 1/0 flags elsewhere in this class.
     */
    public static final  String GRAY_NO ="F";
    public static final  int FORMAT_USER = 1;
    public static final String USER_POINT_STATUS ="userPointStatus";

    //提额的判断
    public static final int USER_NEW = 0;
    public static final int USER_OLD = 1;
    //银行卡No.
    public static final String CARD_NO = "cardNo";
    //判断回访后绑定的状态
    public static final String PRE_CREDIT="preCredit";
    //判断是否 有新消息
    public static final String HAS_NEW_MSG = "hasNewMsg";
    //判断是否 同步通讯录
    public static final String CONTACT_STATUS = "contactStatus";
    //判断是否 同步运营商
    public static final String CALL_STATUS = "callStatus";
    /**
     * Codes for the CARD_LEVEL_CODE key rise by one from NORMAL (1) to BLACK (8), with GRAY (-1)
     * and ERROR (0) below them. A comparison such as code >= CARD_LEVEL_CODE_GOLD therefore picks
     * GOLD (5), PLATINUM (6), DIAMOND (7) and BLACK (8).
     */
    public static final int CARD_LEVEL_CODE_GRAY = -1;
    public static final int CARD_LEVEL_CODE_ERROR = 0;
    public static final int CARD_LEVEL_CODE_NORMAL = 1;
    public static final int CARD_LEVEL_CODE_STANDARD = 2;
    public static final int CARD_LEVEL_CODE_BRONZE = 3;
    public static final int CARD_LEVEL_CODE_SILVER = 4;
    public static final int CARD_LEVEL_CODE_GOLD = 5;
    public static final int CARD_LEVEL_CODE_PLATINUM = 6;
    public static final int CARD_LEVEL_CODE_DIAMOND = 7;
    public static final int CARD_LEVEL_CODE_BLACK = 8;
    /**
     * A masked display string, not a key; only the last group holds digits.
     */
    public static final String CARD_NO_DEFAULT = "**** **** **** 8888";
    public static final String CARD_TYPE = "cardType";
    public static final String CARD_SHOW_NAME = "cardShowName";
    public static final String CARD_LEVEL_NAME = "cardLevelName";
    public static final String CARD_LEVEL_CODE = "cardLevelCode";

    public static final int GRADE_LEVEL_COMMON = 0;
    public static final int GRADE_LEVEL_EXCELLENT = 1;
    public static final String CACHE_DYNAMIC_DIFF_QUOTA = "cacheDynamicDiffQuota";
    public static final String PRE_CREDIT_QUOTA = "preCreditQuota";
    //默认值
    public static final String DEFAULT_ACCOUNT_ID = "-1";
    public static final  String IS_LAUNCHBANGSHENG_DECISION_FLOW = "isLaunchBangShengDecisionFlow";
    public static final  int IS_LAUNCHBANGSHENG_DECISION_FLOW_NO=0;
    public static final  int IS_LAUNCHBANGSHENG_DECISION_FLOW_YES=1;
    //客户信息是否存在
    public static final  String IS_CUSTOMERINFO_EXISTS = "isCustomerInfoExists";
    public static final  int IS_CUSTOMERINFO_EXISTS_NO = 0;
    public static final  int IS_CUSTOMERINFO_EXISTS_YES = 1;

    /**
     * Empty defaults for several types: an empty string, 0L as a long, and "0" as text in
     * DEFAULT_EMPTY_LOAN.
     */
    public static final  String DEFAULT_EMPTY="";
    public static final  long DEFAULT_EMPTY_LONG_VALUE = 0;
    public static final  String DEFAULT_EMPTY_LOAN = "0";
    public static final  int DEFAULT_YES = 1;
    public static final  String LOAN_AMT_PRIMITIVE="loanAmtPrimitive";
    public static final String END_TIME="endTime";
    public static final String LOGIN_MOBILE="loginMobile";
    /**
     * A third name for the token key, alongside DEFAULT_TOKEN and the starting value of gToken.
     */
    public static final String TOKEN = "token";
    public static final String LOGIN_NAME = "loginName";
    public static final String UID = "uid";
    //还款金额
    public static final String REPAYAMT = "repayAmt";
    /**
     * Same repayAmt string as REPAYAMT, so both names reach one entry.
     */
    public static final String REPAY_AMT = "repayAmt";

    public static final String MOBILE = "mobile";
}
