/*
 * Caches the partner-channel quota record in one shared instance that is mirrored in SPUtils
 * preferences. getInstance loads every field from preferences on its first call only.
 * savePartnerQuotaInfo writes each non-null bean field and then reloads all nine fields through
 * initInstance. The isNewUserSp flag is passed as the scope argument to every read and write, so
 * it has to be set before the first load and left unchanged between a save and its reload.
 */
package com.callazo.wanka.model.newuser;

import android.annotation.SuppressLint;
import android.content.Context;

import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.model.userbean.PartnerQuotaInfoBean;
import com.callazo.wanka.utils.SPUtils;

public class PartnerQuotaInfo {

    /**
     * Scope argument shared by every preference call in this class; because getInstance loads only
     * once, a later change takes effect only at the next save.
     */
    public static boolean isNewUserSp;

    private static Context context = CustomApplication.getInstance();

    // 渠道id
    public String channelId;
    // 渠道名称
    public String channelName;
    // 渠道用户 id
    public String customerId;
    // 渠道用户状态
    public String status;
    // 渠道用户冻结状态
    public String freezeStatus;
    // 总额度
    public String totalamt;
    // 初始可用额度
    public String loanamtprimitive;
    // 可用额度
    public String loanamt;
    // 商品 icon
    public String icon;

    @SuppressLint("StaticFieldLeak")
    private volatile static PartnerQuotaInfo instance = null;

    /**
     * Blanks the in-memory fields only; stored preferences keep their values, and since instance
     * stays non-null, getInstance keeps returning these empty strings until the next save reloads
     * them.
     */
    public static void clear() {
        if (instance == null) return;

        instance.channelId = "";
        instance.channelName = "";
        instance.customerId = "";
        instance.status = "";
        instance.freezeStatus = "";
        instance.totalamt = "";
        instance.loanamtprimitive = "";
        instance.loanamt = "";
        instance.icon = "";
    }

    public static PartnerQuotaInfo getInstance() {
        if (instance == null) {
            synchronized (PartnerQuotaInfo.class) {
                if (instance == null) {
                    initInstance(CustomApplication.getInstance());
                }
            }
        }

        return instance;
    }

    private static void initInstance(Context context) {
        // Works on a local reference and assigns the static field only after all nine reads, so a
        // first load does not publish a half-filled object; an existing instance is refilled in
        // place.
        PartnerQuotaInfo instance = PartnerQuotaInfo.instance;
        if (instance == null) {
            instance = new  PartnerQuotaInfo();
        }
        instance.channelId = ((String) SPUtils.getPreferenceByScope(context, "channelId", "", isNewUserSp));
        instance.channelName = ((String) SPUtils.getPreferenceByScope(context, "channelName", "", isNewUserSp));
        instance.customerId = ((String) SPUtils.getPreferenceByScope(context, "customerId", "", isNewUserSp));
        instance.status = ((String) SPUtils.getPreferenceByScope(context, "status", "", isNewUserSp));
        // Key names differ from field names here and for icon ("logo"), so renaming a field must
        // not change its key.
        instance.freezeStatus = ((String) SPUtils.getPreferenceByScope(context, "partnerFreezeStatus", "", isNewUserSp));
        instance.totalamt = ((String) SPUtils.getPreferenceByScope(context, "totalamt", "", isNewUserSp));
        instance.loanamtprimitive = ((String) SPUtils.getPreferenceByScope(context, "loanamtprimitive", "", isNewUserSp));
        instance.loanamt = ((String) SPUtils.getPreferenceByScope(context, "loanamt", "", isNewUserSp));
        instance.icon = ((String) SPUtils.getPreferenceByScope(context, "logo", "", isNewUserSp));
        PartnerQuotaInfo.instance = instance;
    }

    public static void savePartnerQuotaInfo(PartnerQuotaInfoBean partnerQuotaInfo) {
        // Null bean fields are skipped, so the earlier stored value survives: a bean carrying only
        // loanamt "500" rewrites just that key, and the reload keeps the other eight values.
        if (partnerQuotaInfo.getChannelId() != null) {
            SPUtils.putPreferenceByScope(context, "channelId", partnerQuotaInfo.getChannelId(), isNewUserSp);
        }

        if (partnerQuotaInfo.getChannelName() != null) {
            SPUtils.putPreferenceByScope(context, "channelName", partnerQuotaInfo.getChannelName(), isNewUserSp);
        }

        if (partnerQuotaInfo.getCustomerId() != null) {
            SPUtils.putPreferenceByScope(context, "customerId", partnerQuotaInfo.getCustomerId(), isNewUserSp);
        }

        if (partnerQuotaInfo.getStatus() != null) {
            SPUtils.putPreferenceByScope(context, "status", partnerQuotaInfo.getStatus(), isNewUserSp);
        }

        if (partnerQuotaInfo.getFreezeStatus() != null) {
            SPUtils.putPreferenceByScope(context, "partnerFreezeStatus", partnerQuotaInfo.getFreezeStatus(), isNewUserSp);
        }

        if (partnerQuotaInfo.getTotalamt() != null) {
            SPUtils.putPreferenceByScope(context, "totalamt", partnerQuotaInfo.getTotalamt(), isNewUserSp);
        }

        if (partnerQuotaInfo.getLoanamtprimitive() != null) {
            SPUtils.putPreferenceByScope(context, "loanamtprimitive", partnerQuotaInfo.getLoanamtprimitive(), isNewUserSp);
        }

        if (partnerQuotaInfo.getLoanamt() != null) {
            SPUtils.putPreferenceByScope(context, "loanamt", partnerQuotaInfo.getLoanamt(), isNewUserSp);
        }

        if (partnerQuotaInfo.getIcon() != null) {
            SPUtils.putPreferenceByScope(context, "logo", partnerQuotaInfo.getIcon(), isNewUserSp);
        }
        initInstance(context);
    }
}
