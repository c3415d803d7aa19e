package com.callazo.wanka.model.newuser;

import android.text.TextUtils;

import com.callazo.wanka.utils.ConverterUtils;

public class UserController {

    //可用额度（老用户现金贷）
    public static String getLoanAmtCash() {
        // Example: a stored "-3.5" comes back as "0.00", while "1200" comes back as "1200"
        // unchanged, not reformatted to two decimals.
        return ConverterUtils.toDouble(UserQuotaInfo.getInstance().loanAmtCash) < 0.00 ? "0.00" : UserQuotaInfo.getInstance().loanAmtCash;
    }
    //可用额度（老用户消费贷）
    public static String getLoanAmtSc() {
        return ConverterUtils.toDouble(UserQuotaInfo.getInstance().loanAmtSc) < 0.00 ? "0.00" : UserQuotaInfo.getInstance().loanAmtSc;
    }

    // 可用额度（老用户借余额）
    public static String getLoanAmtSweepPay() {
        return ConverterUtils.toDouble(UserQuotaInfo.getInstance().loanAmtSweepPay) < 0.00 ? "0.00" : UserQuotaInfo.getInstance().loanAmtSweepPay;
    }
    // 可用额度（最终值）
    public static String getLoanAmts() {
        return ConverterUtils.toDouble(UserQuotaInfo.getInstance().loanAmt) < 0.00 ? "0.00" : UserQuotaInfo.getInstance().loanAmt;
    }
    //总额度(老用户)
    public static String getLoanFixAmt() {
        return ConverterUtils.toDouble(UserQuotaInfo.getInstance().fixAmt) < 0 ? "0.00" : UserQuotaInfo.getInstance().fixAmt;
    }
    //冻结额度
    public static String getLoanFreezeAmtt() {
        return ConverterUtils.toDouble(UserQuotaInfo.getInstance().freezeAmt) < 0 ? "0.00" : UserQuotaInfo.getInstance().freezeAmt;
    }
    //手续费率(老用户)
    public static String getLoanServiceFee() {
        return ConverterUtils.toDouble(UserQuotaInfo.getInstance().serviceFee) < 0 ? "0.00" : UserQuotaInfo.getInstance().serviceFee;
    }
    //临时额度
    public static String getLoanTempAmt() {
        return ConverterUtils.toDouble(UserQuotaInfo.getInstance().tempAmt) < 0 ? "0.00" : UserQuotaInfo.getInstance().tempAmt;
    }
    //已用额度
    public static String getLoanUsedAmt() {
        return ConverterUtils.toDouble(UserQuotaInfo.getInstance().usedAmt) < 0 ? "0.00" : UserQuotaInfo.getInstance().usedAmt;
    }
    //可用额度（老用户分期）
    public static String getLoanAmtReplace() {
        return ConverterUtils.toDouble(UserQuotaInfo.getInstance().loanAmtReplace) <0 ? "0.00" : UserQuotaInfo.getInstance().loanAmtReplace;
    }

    // 用户是否绑了卡
    public static boolean isBindCard() {
        // True when either card field is non-empty; TextUtils.isEmpty treats null and "" alike, so
        // after UserBaseInfo.clear() this returns false.
        return !TextUtils.isEmpty(UserBaseInfo.getInstance().cardName) || !TextUtils.isEmpty(UserBaseInfo.getInstance().cardNo);
    }
    //是否注册激活了
    public static boolean isActiveCard() {
        return UserQuotaInfo.getInstance().activeStatus == 1;
    }
    //是否开卡了
    public static boolean isOpenCard() {
        return UserStatusInfo.getInstance().openCardStatus == 1;
    }
    // 是否是老用户
    public static boolean isOldUser() {
        return UserOtherInfo.getInstance().isOldUser == 1;
    }

    // 是否是新用户
    public static boolean isNew() {
        return UserBaseInfo.getInstance().isNew == 1;
    }

    // 用户性别是否为男
    public static boolean isMen() {
        return UserBaseInfo.getInstance().sex == 1;
    }

    // 老用户是否调用过BS的申请接口
    public static boolean isBSApply() {
        return UserQuotaInfo.getInstance().isBSApply == 1;
    }

    // 用户是否已经登录
    public static boolean isLogin() {
        return UserOtherInfo.getInstance().type == 1;
    }

    // 额度审批状态为5且已激活
    public static boolean isQuotaActive() {
        // Both conditions must hold, so quotaAppStatus 5 with activeStatus 0 returns false.
        return UserQuotaInfo.getInstance().quotaAppStatus == 5 && UserQuotaInfo.getInstance().activeStatus == 1;
    }

    // 积分是否冻结
    public static boolean isPointFreeze() {
        // Matches only the exact uppercase "Y"; null or "y" counts as not frozen.
        return "Y".equals(UserOtherInfo.getInstance().userPointStatus);
    }

    // 用户是否已认证
    public static boolean isAuth() {
        // A source equal to this fixed value counts as authenticated without checking authVerify;
        // any other source falls back to authVerify == 1.
        if ("B12F271307AD98F0512F74D7CC2C8009".equals(UserBaseInfo.getInstance().source)) {
            return true;
        } else {
            return  UserOtherInfo.getInstance().authVerify == 1;
        }
    }

    // 账户激活的状态
    public static boolean isAllExists() {
        return UserStatusInfo.getInstance().allExists == 1;
    }

    // 是否是鼎当分流过来的
    public static boolean isDingDangDiversion() {
        return UserStatusInfo.getInstance().lable == 11;
    }


    public static boolean isSourceDingDang() {
        // Compares source to a fixed value by exact string equality; a null or blank source
        // returns false.
        return "EC7CABED908F9AA01E6140E1BA67A9DC".equals(UserBaseInfo.getInstance().source);
    }

    // 额度申请状态是否小于3
    public static boolean isBefourAudit() {
        // Values 0, 1 and 2 return true; 3 and above return false.
        return UserQuotaInfo.getInstance().quotaAppStatus < 3;
    }
}
