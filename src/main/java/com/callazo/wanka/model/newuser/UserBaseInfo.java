/*
 * Stores the user's profile, identity and bound-card details in one shared instance mirrored in
 * SPUtils preferences under the isNewUserSp scope. getInstance fills it from preferences on first
 * use. saveUserBaseInfo writes the non-null string fields plus sex and isNew, then reloads all
 * thirteen fields. saveUnnecessaryUserBaseInfo writes only the three score and card keys and does
 * not reload. clear empties the in-memory values without touching storage.
 */
package com.callazo.wanka.model.newuser;

import android.annotation.SuppressLint;
import android.content.Context;

import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.model.userbean.UserBaseInfoBean;
import com.callazo.wanka.model.userbean.UserUnnecessaryInfoBean;
import com.callazo.wanka.utils.SPUtils;

public class UserBaseInfo {

    /**
     * Scope flag passed to every preference call; it must be set before the first load, because
     * getInstance never rereads once the instance exists.
     */
    public static boolean isNewUserSp;

    private static Context context = CustomApplication.getInstance();

    /** 性别    1:男 */
    public int sex;
    /** 1:新用户 */
    public int isNew;
    /** 用户昵称 */
    public String userName;
    /** 证件号 */
    public String certId;
    /** 认证手机号 */
    public String authMobile;
    /** 用户的key */
    public String accountId;
    /** 用户来源 */
    public String source;
    /** 姓名 */
    public String name;

    public String freeDay;
    /** 火眼评分 */
    public String huoyanScore;
    /** 绑卡卡号 , 判断是否已绑卡 */
    public String cardNo;
    /** 绑卡银行名 , 判断是否已绑卡 */
    public String cardName;
    /** 用户登录手机号 */
    public String loginMobile;


    @SuppressLint("StaticFieldLeak")
    private volatile static UserBaseInfo instance = null;

    /**
     * Zeroes the two ints and blanks the strings in memory only; with the instance still non-null,
     * getInstance keeps returning these values until saveUserBaseInfo reloads, and
     * UserController.isBindCard then reports false.
     */
    public static void clear() {
        if (instance == null) return;

        instance.sex = 0;
        instance.isNew = 0;
        instance.userName = "";
        instance.certId = "";
        instance.authMobile = "";
        instance.accountId = "";
        instance.source = "";
        instance.name = "";
        instance.freeDay = "";
        instance.huoyanScore = "";
        instance.cardNo = "";
        instance.cardName = "";
        instance.loginMobile = "";
    }

    public static UserBaseInfo getInstance() {
        if (instance == null) {
            synchronized (UserBaseInfo.class) {
                if (instance == null) {
                    initInstance(CustomApplication.getInstance());
                }
            }
        }

        return instance;
    }

    private static void initInstance(Context context) {
        // Fills a local reference and assigns the static field last, so a first load cannot hand
        // out a partly filled object; an existing instance is updated in place.
        UserBaseInfo instance = UserBaseInfo.instance;
        if (instance == null) {
            instance = new  UserBaseInfo();
        }
        instance.userName = ((String) SPUtils.getPreferenceByScope(context, "userName", "", isNewUserSp));
        // The int fields read with 0 as the fallback and cast the result to int, so the values
        // stored under "sex" and "isNew" have to be ints.
        instance.sex = ((int) SPUtils.getPreferenceByScope(context, "sex", 0, isNewUserSp));
        instance.certId = ((String) SPUtils.getPreferenceByScope(context, "certId", "", isNewUserSp));
        instance.authMobile = ((String) SPUtils.getPreferenceByScope(context, "authMobile", "", isNewUserSp));
        instance.accountId = ((String) SPUtils.getPreferenceByScope(context, "accountId", "", isNewUserSp));
        instance.isNew = ((int) SPUtils.getPreferenceByScope(context, "isNew", 0, isNewUserSp));
        instance.source = ((String) SPUtils.getPreferenceByScope(context, "source", "", isNewUserSp));
        instance.name = ((String) SPUtils.getPreferenceByScope(context, "name", "", isNewUserSp));
        instance.freeDay = ((String) SPUtils.getPreferenceByScope(context, "freeDay", "", isNewUserSp));
        instance.huoyanScore = ((String) SPUtils.getPreferenceByScope(context, "huoyanScore", "", isNewUserSp));
        instance.cardNo = ((String) SPUtils.getPreferenceByScope(context, "cardNo", "", isNewUserSp));
        instance.cardName = ((String) SPUtils.getPreferenceByScope(context, "cardName", "", isNewUserSp));
        instance.loginMobile = ((String) SPUtils.getPreferenceByScope(context, "loginMobile", "", isNewUserSp));
        UserBaseInfo.instance = instance;
    }

    public static void saveUnnecessaryUserBaseInfo(UserUnnecessaryInfoBean.DataBean.UserInfoBean  userInfo) {

        // These three keys reach the in-memory instance only at the next reload, from a later
        // saveUserBaseInfo or a first getInstance.
        if (userInfo.getHuoyanScore() != null) {
            SPUtils.putPreferenceByScope(context, "huoyanScore", userInfo.getHuoyanScore(), isNewUserSp);
        }

        if (userInfo.getCardNo() != null) {
            SPUtils.putPreferenceByScope(context, "cardNo", userInfo.getCardNo(), isNewUserSp);
        }
        if (userInfo.getCardName() != null) {
            SPUtils.putPreferenceByScope(context, "cardName", userInfo.getCardName(), isNewUserSp);
        }
    }

    public static void saveUserBaseInfo(UserBaseInfoBean  userInfo) {
        // Each string field is written only when non-null, so a missing value keeps what was
        // stored earlier.
        if (userInfo.getUserName() != null) {
            SPUtils.putPreferenceByScope(context, "userName", userInfo.getUserName(), isNewUserSp);
        }

        if (userInfo.getCertId() != null) {
            SPUtils.putPreferenceByScope(context, "certId", userInfo.getCertId(), isNewUserSp);
        }
        if (userInfo.getAuthMobile() != null) {
            SPUtils.putPreferenceByScope(context, "authMobile", userInfo.getAuthMobile(), isNewUserSp);
        }
        if (userInfo.getAccountId() != null) {
            SPUtils.putPreferenceByScope(context, "accountId", userInfo.getAccountId(), isNewUserSp);
        }
        if (userInfo.getSource() != null) {
            SPUtils.putPreferenceByScope(context, "source", userInfo.getSource(), isNewUserSp);
        }
        if (userInfo.getName() != null) {
            SPUtils.putPreferenceByScope(context, "name", userInfo.getName(), isNewUserSp);
        }
        if (userInfo.getFreeDay() != null) {
            SPUtils.putPreferenceByScope(context, "freeDay", userInfo.getFreeDay(), isNewUserSp);
        }
        if (userInfo.getRepayAmt() != null) {
            SPUtils.putPreferenceByScope(context, "repayAmt", userInfo.getRepayAmt(), isNewUserSp);
        }
        if (userInfo.getHuoyanScore() != null) {
            SPUtils.putPreferenceByScope(context, "huoyanScore", userInfo.getHuoyanScore(), isNewUserSp);
        }

        if (userInfo.getLoginMobile() != null) {
            SPUtils.putPreferenceByScope(context, "loginMobile", userInfo.getLoginMobile(), isNewUserSp);
        }

        // sex and isNew are written on every save without a null check, unlike the string fields
        // above.
        SPUtils.putPreferenceByScope(context, "sex", userInfo.getSex(), isNewUserSp);
        SPUtils.putPreferenceByScope(context, "isNew", userInfo.getIsNew(), isNewUserSp);

        // Reloading here makes the shared instance match storage right after each save, including
        // keys written earlier by saveUnnecessaryUserBaseInfo.
        initInstance(context);
    }
}
