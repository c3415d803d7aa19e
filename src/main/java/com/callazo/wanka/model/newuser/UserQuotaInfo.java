/*
 * Caches the user's quota and amount figures in a lazily created singleton whose fields are loaded
 * from preferences. getInstance builds it on first use through initInstance, which reads each key
 * with the isNewUserSp scope. saveUserQuotaInfo writes a server quota bean into preferences and
 * reloads the singleton, while saveUnnecessaryUserQuotaInfo writes only the audit status. Amounts
 * are kept as strings exactly as stored, and clear resets the in-memory copy without touching
 * preferences.
 */
package com.callazo.wanka.model.newuser;

import android.annotation.SuppressLint;
import android.content.Context;

import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.model.userbean.UserQuotaInfoBean;
import com.callazo.wanka.model.userbean.UserUnnecessaryInfoBean;
import com.callazo.wanka.utils.SPUtils;

public class UserQuotaInfo {

    /**
     * Scope flag passed to every SPUtils read and write in this class.
     */
    public static boolean isNewUserSp;
    /**
     * Volatile for the double-checked lock in getInstance; initInstance assigns it only after all
     * fields are filled.
     */
    @SuppressLint("StaticFieldLeak")
    private volatile static UserQuotaInfo instance;
    public int activeStatus;
    public String cardQuota;
    public String totalAmtPer;
    public String dynamicDiffQuota;
    public String loanAmt;
    public String activeAmt;
    public String loanAmtCash;
    public String loanAmtReplace;
    public String loanAmtSc;
    public String loanAmtSweepPay;
    public String serviceFee;
    public String fixAmt;
    public String tempAmt;
    public String freezeAmt;
    public String usedAmt;
    public String fastLoanLink;
    public String cooperationAmt;
    public int processFlag;
    public int isBSApply;
    public int quotaAppStatus;
    public int suprStep;
    public int auditAppStatus;
    public int freezeStatus;
    public int isTrisomicUser;
    /**
     * Captured once when the class is initialised and used by both save methods, so the
     * application instance must already exist by then.
     */
    private static Context context = CustomApplication.getInstance();

    public static UserQuotaInfo getInstance() {
        if (instance == null) {
            synchronized (UserQuotaInfo.class) {
                if (instance == null) {
                    initInstance(CustomApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Resets memory only and dereferences instance directly, so getInstance must have run first;
     * the next initInstance call restores whatever preferences still hold.
     */
    public static void clear() {
        instance.activeStatus = 0;
        instance.cardQuota = "";
        instance.totalAmtPer = "0";
        instance.dynamicDiffQuota = "0";
        instance.loanAmt = "";
        instance.activeAmt = "0";
        instance.loanAmtCash = "0";
        instance.processFlag = 0;
        instance.isBSApply = 0;
        instance.quotaAppStatus = 0;
        instance.suprStep = 0;
        instance.auditAppStatus = 0;
        instance.freezeStatus = 0;
        instance.isTrisomicUser = 0;
        instance.loanAmtReplace = "0";
        instance.loanAmtSc = "0";
        instance.loanAmtSweepPay = "0";
        instance.serviceFee = "0";
        instance.fixAmt = "0";
        instance.tempAmt = "0";
        instance.freezeAmt = "0";
        instance.usedAmt = "0";
        instance.cooperationAmt = "0";
        instance.fastLoanLink = "";
    }

    private static void initInstance(Context context){
        // An existing object is refilled in place, so holders of an earlier getInstance result see
        // the new values.
        UserQuotaInfo instance = UserQuotaInfo.instance;
        if (instance == null) {
            instance = new UserQuotaInfo();
        }
        instance.activeStatus = (int)SPUtils.getPreferenceByScope(context, "activeStatus", 0, isNewUserSp);
        instance.cardQuota = (String) SPUtils.getPreferenceByScope(context, "cardQuota", "", isNewUserSp);
        instance.totalAmtPer = (String) SPUtils.getPreferenceByScope(context, "totalAmtPer", "0", isNewUserSp);
        instance.dynamicDiffQuota = (String)SPUtils.getPreferenceByScope(context, "dynamicDiffQuota", "0", isNewUserSp);
        instance.loanAmt = (String) SPUtils.getPreferenceByScope(context, "loanAmt", "0", isNewUserSp);
        // activeAmt is stored under the key "ActiveAmt"; saveUserQuotaInfo writes the same
        // spelling, and the two must stay in step.
        instance.activeAmt = (String) SPUtils.getPreferenceByScope(context, "ActiveAmt", "0", isNewUserSp);
        instance.loanAmtCash = (String) SPUtils.getPreferenceByScope(context, "loanAmtCash", "0", isNewUserSp);
        instance.loanAmtReplace = (String) SPUtils.getPreferenceByScope(context, "loanAmtReplace", "0", isNewUserSp);
        instance.loanAmtSc = (String) SPUtils.getPreferenceByScope(context, "loanAmtSc", "0", isNewUserSp);
        instance.loanAmtSweepPay = (String) SPUtils.getPreferenceByScope(context, "loanAmtSweepPay", "0", isNewUserSp);
        instance.serviceFee = (String) SPUtils.getPreferenceByScope(context, "serviceFee", "0", isNewUserSp);
        instance.fixAmt = (String) SPUtils.getPreferenceByScope(context, "fixAmt", "0", isNewUserSp);
        instance.tempAmt = (String) SPUtils.getPreferenceByScope(context, "tempAmt", "0", isNewUserSp);
        instance.freezeAmt = (String) SPUtils.getPreferenceByScope(context, "freezeAmt", "0", isNewUserSp);
        instance.usedAmt = (String) SPUtils.getPreferenceByScope(context, "usedAmt", "0", isNewUserSp);
        instance.fastLoanLink = (String) SPUtils.getPreferenceByScope(context, "fastLoanLink", "", isNewUserSp);
        // cooperationAmt is loaded here, but neither save method writes it, so it keeps whatever
        // is already stored, or "0".
        instance.cooperationAmt = (String) SPUtils.getPreferenceByScope(context, "cooperationAmt", "0", isNewUserSp);

        instance.processFlag = (int)SPUtils.getPreferenceByScope(context, "processFlag", 0, isNewUserSp);
        instance.isBSApply = (int)SPUtils.getPreferenceByScope(context, "isBSApply", 0, isNewUserSp);
        instance.quotaAppStatus = (int)SPUtils.getPreferenceByScope(context, "quotaAppStatus", 0, isNewUserSp);
        instance.suprStep = (int)SPUtils.getPreferenceByScope(context, "suprStep", 0, isNewUserSp);
        instance.auditAppStatus = (int)SPUtils.getPreferenceByScope(context, "auditAppStatus", 0, isNewUserSp);
        instance.freezeStatus = (int)SPUtils.getPreferenceByScope(context, "freezeStatus", 0, isNewUserSp);
        instance.isTrisomicUser = (int)SPUtils.getPreferenceByScope(context, "isTrisomicUser", 0, isNewUserSp);
        UserQuotaInfo.instance = instance;
    }

    /**
     * Writes only auditAppStatus and does not call initInstance, so the cached auditAppStatus
     * changes only at the next reload, for example after saveUserQuotaInfo.
     */
    public static void saveUnnecessaryUserQuotaInfo(UserUnnecessaryInfoBean.DataBean.UserQuotaInfoBean userQuotaInfo) {
        SPUtils.putPreferenceByScope(context, "auditAppStatus", userQuotaInfo.getAuditAppStatus(), isNewUserSp);
    }

    /**
     * Null string fields are skipped, which keeps the stored value: if getLoanAmt() is null and
     * "500" is stored, loanAmt stays "500" after the reload. The int fields are written every
     * time, while auditAppStatus is left to saveUnnecessaryUserQuotaInfo.
     */
    public static void saveUserQuotaInfo(UserQuotaInfoBean userQuotaInfo) {
        if (userQuotaInfo.getCardQuota() != null) {
            SPUtils.putPreferenceByScope(context, "cardQuota", userQuotaInfo.getCardQuota(), isNewUserSp);
        }
        if (userQuotaInfo.getTotalAmtPer() != null) {
            SPUtils.putPreferenceByScope(context, "totalAmtPer", userQuotaInfo.getTotalAmtPer(), isNewUserSp);
        }
        if (userQuotaInfo.getDynamicDiffQuota() != null) {
            SPUtils.putPreferenceByScope(context, "dynamicDiffQuota", userQuotaInfo.getDynamicDiffQuota(), isNewUserSp);
        }
        if (userQuotaInfo.getLoanAmt() != null) {
            SPUtils.putPreferenceByScope(context, "loanAmt", userQuotaInfo.getLoanAmt(), isNewUserSp);
        }
        if (userQuotaInfo.getActiveAmt() != null) {
            SPUtils.putPreferenceByScope(context, "ActiveAmt", userQuotaInfo.getActiveAmt(), isNewUserSp);
        }
        if (userQuotaInfo.getLoanAmtCash() != null) {
            SPUtils.putPreferenceByScope(context, "loanAmtCash", userQuotaInfo.getLoanAmtCash(), isNewUserSp);
        }
        if (userQuotaInfo.getLoanAmtReplace() != null) {
            SPUtils.putPreferenceByScope(context, "loanAmtReplace", userQuotaInfo.getLoanAmtReplace(), isNewUserSp);
        }
        if (userQuotaInfo.getLoanAmtSc() != null) {
            SPUtils.putPreferenceByScope(context, "loanAmtSc", userQuotaInfo.getLoanAmtSc(), isNewUserSp);
        }
        if (userQuotaInfo.getLoanAmtSweepPay() != null) {
            SPUtils.putPreferenceByScope(context, "loanAmtSweepPay", userQuotaInfo.getLoanAmtSweepPay(), isNewUserSp);
        }
        if (userQuotaInfo.getServiceFee() != null) {
            SPUtils.putPreferenceByScope(context, "serviceFee", userQuotaInfo.getServiceFee(), isNewUserSp);
        }
        if (userQuotaInfo.getFixAmt() != null) {
            SPUtils.putPreferenceByScope(context, "fixAmt", userQuotaInfo.getFixAmt(), isNewUserSp);
        }
        if (userQuotaInfo.getTempAmt() != null) {
            SPUtils.putPreferenceByScope(context, "tempAmt", userQuotaInfo.getTempAmt(), isNewUserSp);
        }
        if (userQuotaInfo.getFreezeAmt() != null) {
            SPUtils.putPreferenceByScope(context, "freezeAmt", userQuotaInfo.getFreezeAmt(), isNewUserSp);
        }
        if (userQuotaInfo.getUsedAmt() != null) {
            SPUtils.putPreferenceByScope(context, "usedAmt", userQuotaInfo.getUsedAmt(), isNewUserSp);
        }
        if (userQuotaInfo.getFastLoanLink() != null) {
            SPUtils.putPreferenceByScope(context, "fastLoanLink", userQuotaInfo.getFastLoanLink(), isNewUserSp);
        }
        // The primitive getters have no null case, so these keys are overwritten on every save.
        SPUtils.putPreferenceByScope(context, "activeStatus", userQuotaInfo.getActiveStatus(), isNewUserSp);
        SPUtils.putPreferenceByScope(context, "processFlag", userQuotaInfo.getProcessFlag(), isNewUserSp);
        SPUtils.putPreferenceByScope(context, "isBSApply", userQuotaInfo.getIsBSApply(), isNewUserSp);
        SPUtils.putPreferenceByScope(context, "quotaAppStatus", userQuotaInfo.getQuotaAppStatus(), isNewUserSp);
        SPUtils.putPreferenceByScope(context, "suprStep", userQuotaInfo.getSuprStep(), isNewUserSp);
        SPUtils.putPreferenceByScope(context, "freezeStatus", userQuotaInfo.getFreezeStatus(), isNewUserSp);
        SPUtils.putPreferenceByScope(context, "isTrisomicUser", userQuotaInfo.getIsTrisomicUser(), isNewUserSp);

        // Reloads so the singleton reflects what was just written, letting callers that read
        // getInstance right after a save see the new values.
        initInstance(context);
    }
}
