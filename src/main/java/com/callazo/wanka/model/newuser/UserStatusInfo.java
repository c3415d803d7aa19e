/*
 * Keeps one process-wide in-memory copy of the user's status flags and persists them through
 * SPUtils under keys from UserConstant. Writers call saveUserStatusInfo, which stores each value
 * and then reloads the shared instance from storage, so readers of getInstance see the new fields.
 * saveUnnecessaryUserStatusInfo only stores its values and leaves the in-memory copy as it was
 * until the next reload. Every read and write passes isNewUserSp as the scope. clear resets only
 * the in-memory fields, never the stored values.
 */
package com.callazo.wanka.model.newuser;

import android.annotation.SuppressLint;
import android.content.Context;

import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.model.userbean.UserStatusInfoBean;
import com.callazo.wanka.model.userbean.UserUnnecessaryInfoBean;
import com.callazo.wanka.utils.SPUtils;

public class UserStatusInfo {
    /**
     * volatile lets the unlocked null test in getInstance see a fully assigned reference without
     * taking the lock on every call.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile UserStatusInfo instance;
    /**
     * Captured once when the class is first loaded; the save methods use it, while getInstance
     * passes CustomApplication.getInstance() at the time of the call.
     */
    private static Context context = CustomApplication.getInstance();
    /**
     * Passed as the scope argument to every SPUtils call here; it starts false and nothing in this
     * class assigns it.
     */
    public static boolean isNewUserSp;
    public int marketLabel;        //市场标签
    public int allExists;          //认证状态
    public String uuid;            //uuid
    public int ucrealnamed;        //实名状态
    public int isLocalRealNamed;   //本地实名状态
    public int isLableMember;      //是否是会员
    public int openCardStatus;     //开卡状态 0.未开卡，1.已开卡
    public int isPzscLable;        //是否是品质生活会员（1开通，0未开通）
    public int lable;              //用户标签
    public int gray;               //是否是灰名单
    public int modeStatus;         //模式状态
    public int hasNewMsg;          // 1.有新消息 0.没新消息
    public int callStatus;         // 0.未同步，1.已同步
    public int contactStatus;      // 0.未同步，1.已同步
    public int ofoguide;           //是否需要总额度提示弹框

    /**
     * Builds the instance from storage on first use; the second null check under the lock stops
     * two threads that both saw null from loading it twice.
     */
    public static UserStatusInfo getInstance() {
        if (instance == null) {
            synchronized (UserStatusInfo.class) {
                if (instance == null){
                    initInstance(CustomApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Sets the in-memory fields to 0 and uuid to an empty string without touching storage, so a
     * later initInstance (for example through saveUserStatusInfo) brings the stored values back.
     * It dereferences instance directly, so getInstance must have run first.
     */
    static public void clear() {
        instance.marketLabel = 0;
        instance.allExists = 0;
        instance.ucrealnamed = 0;
        instance.isLocalRealNamed = 0;
        instance.isLableMember = 0;
        instance.openCardStatus = 0;
        instance.isPzscLable = 0;
        instance.lable = 0;
        instance.gray = 0;
        instance.modeStatus = 0;
        instance.uuid = "";
        instance.hasNewMsg = 0;
        instance.callStatus = 0;
        instance.contactStatus = 0;
        instance.ofoguide =0;
    }

    /**
     * Reuses the existing object when there is one, so references that callers already hold see
     * the reloaded values; only the first call creates a new object.
     */
    private static void initInstance(Context context) {
        UserStatusInfo instance = UserStatusInfo.instance;
        if (instance == null)
            instance = new UserStatusInfo();
        instance.marketLabel = (int) SPUtils.getPreferenceByScope(context, UserConstant.MARKET_LABEL, 0,isNewUserSp);
        instance.allExists = (int) SPUtils.getPreferenceByScope(context, UserConstant.ALL_EXISTS, 0,isNewUserSp);
        instance.ucrealnamed = (int) SPUtils.getPreferenceByScope(context, UserConstant.UC_REALNAMED, 0,isNewUserSp);
        instance.isLocalRealNamed = (int) SPUtils.getPreferenceByScope(context, UserConstant.isLocalRealNamed, 0,isNewUserSp);
        instance.isLableMember = (int) SPUtils.getPreferenceByScope(context, UserConstant.IS_LABLE_MEMBER, 0,isNewUserSp);
        instance.openCardStatus = (int) SPUtils.getPreferenceByScope(context, UserConstant.OPEN_CARD_STATUS, 0,isNewUserSp);
        instance.isPzscLable = (int) SPUtils.getPreferenceByScope(context, UserConstant.IS_PZSC_LABLE, 0,isNewUserSp);
        instance.lable = (int) SPUtils.getPreferenceByScope(context, UserConstant.LABLE, 0,isNewUserSp);
        instance.gray = (int) SPUtils.getPreferenceByScope(context, UserConstant.GRAY, 0,isNewUserSp);
        instance.modeStatus = (int) SPUtils.getPreferenceByScope(context, UserConstant.MODE_STATUS, 0,isNewUserSp);
        instance.uuid = (String) SPUtils.getPreferenceByScope(context, UserConstant.UUID, "",isNewUserSp);
        instance.hasNewMsg = (int) SPUtils.getPreferenceByScope(context, UserConstant.HAS_NEW_MSG, 0,isNewUserSp);
        instance.callStatus = (int) SPUtils.getPreferenceByScope(context, UserConstant.CALL_STATUS, 0,isNewUserSp);
        instance.contactStatus = (int) SPUtils.getPreferenceByScope(context, UserConstant.CONTACT_STATUS, 0,isNewUserSp);
        instance.ofoguide = (int) SPUtils.getPreferenceByScope(context, UserConstant.OFO_GUIDE, 0,isNewUserSp);
        // Assigned last so that, on first creation, the volatile field publishes an object whose
        // fields are already loaded.
        UserStatusInfo.instance = instance;
    }
    /**
     * 需要异步更新的用户信息
     * @param data 异步更新用户信息
     */
    public static void saveUnnecessaryUserStatusInfo(UserUnnecessaryInfoBean.DataBean.UserStatusInfoBean data) {
        // These three keys are stored without a reload, so isLableMember, isPzscLable and ofoguide
        // on the instance keep their old values until initInstance next runs.
        SPUtils.putPreferenceByScope(context, UserConstant.IS_LABLE_MEMBER, data.getIsLableMember(),isNewUserSp);
        SPUtils.putPreferenceByScope(context, UserConstant.IS_PZSC_LABLE, data.getIsPzscLable(),isNewUserSp);
        SPUtils.putPreferenceByScope(context, UserConstant.OFO_GUIDE, data.getOfoguide(),isNewUserSp);
    }

    /**
     * 保存用户信息
     * @param data 用户信息
     */
    public static void saveUserStatusInfo(UserStatusInfoBean data) {
        // A null uuid leaves the previously stored uuid in place instead of overwriting it.
        if (data.getUuid() != null) {
            SPUtils.putPreferenceByScope(context, UserConstant.UUID, data.getUuid(),isNewUserSp);
        }
        SPUtils.putPreferenceByScope(context, UserConstant.ALL_EXISTS, data.getAllExists(),isNewUserSp);
        SPUtils.putPreferenceByScope(context, UserConstant.UC_REALNAMED, data.getUcrealnamed(),isNewUserSp);
        SPUtils.putPreferenceByScope(context, UserConstant.isLocalRealNamed, data.getIsLocalRealNamed(),isNewUserSp);
        SPUtils.putPreferenceByScope(context, UserConstant.OPEN_CARD_STATUS, data.getOpenCardStatus(),isNewUserSp);
        SPUtils.putPreferenceByScope(context, UserConstant.LABLE, data.getLable(),isNewUserSp);
        SPUtils.putPreferenceByScope(context, UserConstant.GRAY, data.getGray(),isNewUserSp);
        SPUtils.putPreferenceByScope(context, UserConstant.MODE_STATUS, data.getModeStatus(),isNewUserSp);
        SPUtils.putPreferenceByScope(context, UserConstant.HAS_NEW_MSG, data.getHasNewMsg(),isNewUserSp);
        SPUtils.putPreferenceByScope(context, UserConstant.CALL_STATUS, data.getCallStatus(),isNewUserSp);
        SPUtils.putPreferenceByScope(context, UserConstant.CONTACT_STATUS, data.getContactStatus(),isNewUserSp);
        // Reloads every field, including marketLabel and the three keys written by
        // saveUnnecessaryUserStatusInfo, so the instance matches storage after this save.
        initInstance(context);
    }

}
