/*
 * Keeps the user's verification flags and cash amount as strings in one shared instance backed by
 * SPUtils preferences. It follows a load-once, save-then-reload cycle: saveUserAuthInfo writes
 * each non-null field, then initInstance rereads all five keys under the isNewUserSp scope.
 */
package com.callazo.wanka.model.newuser;

import android.annotation.SuppressLint;
import android.content.Context;

import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.model.userbean.UserAuthInfoBean;
import com.callazo.wanka.utils.SPUtils;

public class UserAuthInfo {

    /**
     * Scope flag for every read and write here; set it before the first getInstance, since later
     * loads happen only on save.
     */
    public static boolean isNewUserSp;

    private static Context context = CustomApplication.getInstance();
    // 核心资料认证
    public String coreInfo;
    // 非核心资料认证
    public String noCoreInfo;
    // KYC认证
    public String Kyc;
    // 手机验证
    public String phoneCheck;
    // 现金贷额度
    public String cashAmt;

    @SuppressLint("StaticFieldLeak")
    private volatile static UserAuthInfo instance = null;

    /**
     * Resets only the in-memory strings; stored values remain, and getInstance will not reread
     * them because the instance stays non-null.
     */
    public static void clear() {
        if (instance == null) return;

        instance.coreInfo = "";
        instance.noCoreInfo = "";
        instance.Kyc = "";
        instance.phoneCheck = "";
        instance.cashAmt = "";
    }

    public static UserAuthInfo getInstance() {
        if (instance == null) {
            synchronized (UserAuthInfo.class) {
                if (instance == null) {
                    initInstance(CustomApplication.getInstance());
                }
            }
        }

        return instance;
    }

    private static void initInstance(Context context) {
        // Builds into a local reference and publishes it at the end, so a first load never exposes
        // a partly read object.
        UserAuthInfo instance = UserAuthInfo.instance;
        if (instance == null) {
            instance = new UserAuthInfo();
        }
        instance.coreInfo = ((String) SPUtils.getPreferenceByScope(context, "coreInfo", "", isNewUserSp));
        instance.noCoreInfo = ((String) SPUtils.getPreferenceByScope(context, "noCoreInfo", "", isNewUserSp));
        // The field Kyc is stored under the lowercase key "kyc".
        instance.Kyc = ((String) SPUtils.getPreferenceByScope(context, "kyc", "", isNewUserSp));
        instance.phoneCheck = ((String) SPUtils.getPreferenceByScope(context, "phoneCheck", "", isNewUserSp));
        instance.cashAmt = ((String) SPUtils.getPreferenceByScope(context, "cashAmt", "", isNewUserSp));
        UserAuthInfo.instance = instance;
    }

    public static void saveUserAuthInfo(UserAuthInfoBean authInfo) {
        // A null authInfo skips all five writes, but initInstance still runs and refreshes the
        // instance from whatever is already stored.
        if (authInfo != null && authInfo.getCoreInfo() != null) {
            SPUtils.putPreferenceByScope(context, "coreInfo", authInfo.getCoreInfo(), isNewUserSp);
        }
        if (authInfo != null && authInfo.getNoCoreInfo() != null) {
            SPUtils.putPreferenceByScope(context, "noCoreInfo", authInfo.getNoCoreInfo(), isNewUserSp);
        }
        if (authInfo != null && authInfo.getKyc() != null) {
            SPUtils.putPreferenceByScope(context, "kyc", authInfo.getKyc(), isNewUserSp);
        }
        if (authInfo != null && authInfo.getPhoneCheck() != null) {
            SPUtils.putPreferenceByScope(context, "phoneCheck", authInfo.getPhoneCheck(), isNewUserSp);
        }
        if (authInfo != null && authInfo.getCashAmt() != null) {
            SPUtils.putPreferenceByScope(context, "cashAmt", authInfo.getCashAmt(), isNewUserSp);
        }
        initInstance(context);
    }
}
