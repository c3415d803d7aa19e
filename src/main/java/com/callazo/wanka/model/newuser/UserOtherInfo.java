/*
 * Holds the user's token, login type and assorted account counters in one lazily created singleton
 * backed by preferences. initInstance reads every field through SPUtils and works out type from
 * the global token in UserConstant and the stored token. save writes the fields back and then
 * calls initInstance to reload them, while the two token setters change the token, reload and post
 * a login event. clear resets only memory and leaves preferences as they are.
 */
package com.callazo.wanka.model.newuser;

import android.annotation.SuppressLint;
import android.content.Context;

import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.event.LoginOrLogoutEvent;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;

import org.greenrobot.eventbus.EventBus;

public class UserOtherInfo {

    /**
     * Scope flag passed to every preference read and write in this class except those for
     * unClearedOrderNum, which always use true.
     */
    public static boolean isNewUserSp;
    /**
     * Volatile so the double-checked lock in getInstance sees the instance only after initInstance
     * has filled it and assigned it last.
     */
    @SuppressLint("StaticFieldLeak")
    private volatile static UserOtherInfo instance;
    public String token;
    public String uid;
    /**
     * -1 when no usable token is present and 1 otherwise; it is recomputed on every initInstance
     * call.
     */
    public int type;
    public String userPoint;
    public String preCreditQuota;
    public String userPointStatus;
    public boolean validateOcr;
    public String availableRedCount;
    public int smsStatus;
    public long smsLastUpTime;
    public int authVerify;
    public int preCredit;
    public int isOldUser;
    public int unClearedOrderNum;
    public String cacheDynamicDiffQuota;

    public static UserOtherInfo getInstance() {
        if (instance == null) {
            synchronized (UserOtherInfo.class) {
                if (instance == null) {
                    initInstance(CustomApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Resets memory only, to the same defaults initInstance uses; it dereferences instance
     * directly, so getInstance or init must have run first.
     */
    public static void clear() {
        instance.type = -1;
        instance.token = "token";
        instance.uid = "";
        instance.userPoint = "0";
        instance.preCreditQuota = "0";
        instance.userPointStatus  = "0";
        instance.validateOcr = false;
        instance.availableRedCount = "0";
        instance.smsStatus = 0;
        instance.smsLastUpTime = 0;
        instance.authVerify = 0;
        instance.preCredit = 0;
        instance.isOldUser = 0;
        instance.unClearedOrderNum = 0;
        instance.cacheDynamicDiffQuota = "0";
    }

    private static void initInstance(Context context){
        // An existing object is refilled in place rather than replaced, so references already
        // handed out by getInstance see the reloaded values.
        UserOtherInfo instance = UserOtherInfo.instance;
        if (instance == null) {
            instance = new UserOtherInfo();
        }
        // The string "token" is the default here and is treated below the same as null, meaning no
        // token.
        instance.token = (String) SPUtils.getPreferenceByScope(context, "token", "token", isNewUserSp);

        // A global token other than null or "token" forces type 1. Otherwise the stored token decides:
        // null or "token" gives -1, and for example "abc" gives 1.
        if (UserConstant.gToken == null || UserConstant.gToken.equals("token")){
            if (instance.token == null || "token".equals(instance.token)){
                instance.type = -1;
            } else {
                instance.type = 1;
            }
        }else {
            instance.type = 1;
        }
        instance.uid = (String) SPUtils.getPreferenceByScope(context, "uid", "", isNewUserSp);
        instance.userPoint = (String) SPUtils.getPreferenceByScope(context, "userPoint", "0", isNewUserSp);
        instance.preCreditQuota = (String) SPUtils.getPreferenceByScope(context, "preCreditQuota", "0", isNewUserSp);
        instance.userPointStatus = (String)SPUtils.getPreferenceByScope(context, "userPointStatus", "0", isNewUserSp);
        instance.validateOcr = (boolean) SPUtils.getPreferenceByScope(context, "validateOcr", false, isNewUserSp);
        instance.availableRedCount = (String) SPUtils.getPreferenceByScope(context, "availableRedCount", "0", isNewUserSp);
        instance.smsStatus = (int)SPUtils.getPreferenceByScope(context, "smsStatus", 0, isNewUserSp);
        instance.smsLastUpTime = (long)SPUtils.getPreferenceByScope(context, "smsLastUpTime", 0L, isNewUserSp);
        instance.authVerify = (int)SPUtils.getPreferenceByScope(context, "authVerify", 0, isNewUserSp);
        instance.preCredit = (int)SPUtils.getPreferenceByScope(context, "preCredit", 0, isNewUserSp);
        instance.isOldUser = (int)SPUtils.getPreferenceByScope(context, "isOldUser", 0 , isNewUserSp);
        instance.unClearedOrderNum = (int)SPUtils.getPreferenceByScope(context, "unClearedOrderNum", 0 , true);
        instance.cacheDynamicDiffQuota = (String) SPUtils.getPreferenceByScope(context, "cacheDynamicDiffQuota", "0", isNewUserSp);
        // A newly created object becomes visible only here, after all its fields are loaded.
        UserOtherInfo.instance = instance;
    }

    /**
     * Adopts the given object as the singleton, persists it, then reloads it from preferences.
     * String fields other than userPointStatus are written only when non-null, so a null keeps the
     * stored value. token and type are not written; initInstance recomputes them.
     */
    public static void save(UserOtherInfo userOtherInfo) {
        Context context = CustomApplication.getInstance();
        instance = userOtherInfo;
        if (instance.uid != null) {
            SPUtils.putPreferenceByScope(context, "uid", instance.uid, isNewUserSp);
        }
        if (instance.userPoint != null) {
            SPUtils.putPreferenceByScope(context, "userPoint", instance.userPoint, isNewUserSp);
        }
        if (instance.preCreditQuota != null) {
            SPUtils.putPreferenceByScope(context, "preCreditQuota", instance.preCreditQuota, isNewUserSp);
        }
        if (instance.availableRedCount != null) {
            SPUtils.putPreferenceByScope(context, "availableRedCount", instance.availableRedCount, isNewUserSp);
        }

        if (instance.cacheDynamicDiffQuota != null) {
            SPUtils.putPreferenceByScope(context, "cacheDynamicDiffQuota", instance.cacheDynamicDiffQuota, isNewUserSp);
        }

        SPUtils.putPreferenceByScope(context, "userPointStatus", instance.userPointStatus, isNewUserSp);
        SPUtils.putPreferenceByScope(context, "validateOcr", instance.validateOcr, isNewUserSp);
        SPUtils.putPreferenceByScope(context, "smsStatus", instance.smsStatus, isNewUserSp);
        SPUtils.putPreferenceByScope(context, "smsLastUpTime", instance.smsLastUpTime, isNewUserSp);
        SPUtils.putPreferenceByScope(context, "authVerify", instance.authVerify, isNewUserSp);
        SPUtils.putPreferenceByScope(context, "preCredit", instance.preCredit, isNewUserSp);

        SPUtils.putPreferenceByScope(context, "isOldUser", instance.isOldUser, isNewUserSp);
        SPUtils.putPreferenceByScope(context, "unClearedOrderNum", instance.unClearedOrderNum, true);
        initInstance(context);
    }

    /**
     * Sets the in-memory global token without persisting it, and initInstance then recomputes the
     * type assigned here. For "abc" the type stays 1, while for null initInstance falls back to
     * the stored token, so the type ends as 1 if preferences hold a real token. A login event is
     * posted in both branches.
     */
    public static void saveTempToken(String token) {
        if (token != null && !token.equals("token")) {
            UserConstant.gToken = token;
            instance.type = 1;
        } else {
            UserConstant.gToken = token;
            instance.type = -1;
        }
        SensorUtils.registerLoginStatus(CustomApplication.getInstance());
        initInstance(CustomApplication.getInstance());
        EventBus.getDefault().post(new LoginOrLogoutEvent("login"));
    }

    /**
     * Persists the token in both branches, and initInstance then reads it back. A real global
     * token still takes precedence, so saveToken(null) with gToken "abc" leaves type at 1. A login
     * event is posted either way.
     */
    public static void saveToken(String token) {
        if (token != null && !token.equals("token")) {
            SPUtils.putPreferenceByScope(CustomApplication.getInstance(), "token", token, isNewUserSp);
            instance.type = 1;
        } else {
            SPUtils.putPreferenceByScope(CustomApplication.getInstance(), "token", token, isNewUserSp);
            instance.type = -1;
        }
        SensorUtils.registerLoginStatus(CustomApplication.getInstance());
        initInstance(CustomApplication.getInstance());
        EventBus.getDefault().post(new LoginOrLogoutEvent("login"));
    }
}
