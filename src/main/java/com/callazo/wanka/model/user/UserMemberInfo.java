/*
 * Keeps the signed-in user's membership and prime-card state in one process-wide singleton whose
 * fields mirror values persisted through SPUtils. updateInfo requests the member endpoint. On a
 * successful response for a logged-in user, updateStorage writes the returned card and prime data
 * to storage, and initInstance then reloads every field from storage, so storage is where the
 * fields are read back from. Listeners learn of the refresh through the supplied
 * UserMemberCallBack or, when none is given, through an EventBus post of the singleton. clear()
 * resets the fields in memory to the defaults initInstance uses for missing keys, and does not
 * touch storage.
 */
package com.callazo.wanka.model.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.model.bean.MemberCardLevelInfoBean;
import com.callazo.wanka.model.bean.MemberInfoBean;
import com.callazo.wanka.model.bean.PrimeInfoBean;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.SPUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户会员信息封装
 * */

public class UserMemberInfo {

    /**
     * Application context rather than an Activity, used for every SPUtils write in updateStorage
     * and for the reload that follows it.
     */
    private Context context = CustomApplication.getInstance();

    // 当前pop弹窗状态
    public String popFrameStatus;
    public String primeFaceColor;

    public String primeABStatus;
    public String quotaLoanAmtCash;
    public String cashQuotaContext;
    // 每日利率
    public String interestPerDiem;
    public String onThatDay;
    public String atAnyMoment;

    public int id;

    public int customerId;

    // 用户分数
    public int score;

    // 彩虹等级的档位数值
    public int rainbowLevelCode;

    // 彩虹等级档位名称
    public String rainbowLevelName;

    // 会员等级code
    public int cardLevelCode;

    // 会员等级名称
    public String cardLevelName;

    // 会员卡状态
    public int cardStatus;
    public String cardStatusDes;

    // 会员截止时间
    public long endTime;
    public String memberSwitch;
    public String rem;
    /**
     * Set only in memory from the prime response; it is not written to storage, initInstance does
     * not reload it, and clear() leaves it as it was.
     */
    public List<PrimeInfoBean.PrimeDocInfo> primeDocLists;

    @SuppressLint("StaticFieldLeak")
    private static volatile UserMemberInfo instance;

    public static void clear() {
        instance.id = 0;
        instance.customerId = 0;
        instance.score = 0;
        instance.rainbowLevelCode = 0;
        instance.rainbowLevelName = "";
        // cardLevelCode resets to 1, not 0, matching the default initInstance passes for a missing
        // "cardLevelCode" key.
        instance.cardLevelCode = 1;
        instance.cardLevelName = "";
        instance.cardStatus = 0;
        instance.cardStatusDes = "";
        instance.endTime = 0;
        instance.rem = "";
        // "close" is the same default initInstance reads for memberSwitch.
        instance.memberSwitch = "close";
        instance.popFrameStatus = "";
        instance.primeFaceColor = "";
        instance.primeABStatus = "";
        instance.quotaLoanAmtCash = "";
        instance.cashQuotaContext = "";
        instance.interestPerDiem = "";
        instance.onThatDay = "";
        instance.atAnyMoment = "";
    }

    /**
     * Double-checked locking on the volatile field makes concurrent first calls create a single
     * instance. Fields are loaded from storage only when UserOtherInfo reports type 1. Otherwise
     * the new instance keeps Java defaults (0 and null), unlike the values clear() sets.
     */
    public static UserMemberInfo getInstance() {
        if (instance == null) {
            synchronized (UserMemberInfo.class) {
                if (instance == null) {
                    instance = new UserMemberInfo();
                    CustomApplication application = CustomApplication.getInstance();
                    if (UserOtherInfo.getInstance().type == 1) {
                        initInstance(application);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Overwrites every persisted field of the singleton with its stored value or the listed
     * default, creating the instance first if none exists.
     */
    private static void initInstance(Context activity) {
        if (instance == null) {
            instance = new UserMemberInfo();
        }
        instance.popFrameStatus = (String) SPUtils.get(activity, "popFrameStatus", "", true);
        instance.primeFaceColor = (String) SPUtils.get(activity, "primeFaceColor", "", true);
        instance.primeABStatus = (String) SPUtils.get(activity, "primeABStatus", "", true);
        instance.quotaLoanAmtCash = (String) SPUtils.get(activity, "quotaLoanAmtCash", "", true);
        instance.cashQuotaContext = (String) SPUtils.get(activity, "cashQuotaContext", "", true);
        instance.interestPerDiem = (String) SPUtils.get(activity, "interestPerDiem", "", true);
        instance.onThatDay = (String) SPUtils.get(activity, "onThatDay", "", true);
        instance.atAnyMoment = (String) SPUtils.get(activity, "atAnyMoment", "", true);

        instance.id = (int) SPUtils.get(activity, "id", 0, true);
        instance.customerId = (int) SPUtils.get(activity, "customerId", 0, true);
        instance.score = (int) SPUtils.get(activity, "score", 0, true);
        instance.rainbowLevelCode = (int) SPUtils.get(activity, "rainbowLevelCode", 0, true);
        instance.rainbowLevelName = (String) SPUtils.get(activity, "rainbowLevelName", "", true);
        instance.cardLevelCode = (int) SPUtils.get(activity, "cardLevelCode", 1, true);
        instance.cardLevelName = (String) SPUtils.get(activity, "cardLevelName", "", true);
        // The card status is read from the key "memberCardStatus", the same key updateStorage
        // writes, not from "cardStatus".
        instance.cardStatus = (int) SPUtils.get(activity, "memberCardStatus", 0, true);
        instance.cardStatusDes = (String) SPUtils.get(activity, "cardStatusDes", "", true);
        // The default is given as a long to match the long cast applied to the result.
        instance.endTime = (long) SPUtils.get(activity, "endTime", (long) 0, true);
        instance.rem = (String) SPUtils.get(activity, "rem", "", true);
        instance.memberSwitch = (String) SPUtils.get(activity, "memberSwitch", "close", true);
    }

    /**
     * Copies only non-null prime values into storage, so a value missing from the response leaves
     * the previously stored one in place; the document list is kept in memory instead.
     */
    private void initPrimCardInfo(PrimeInfoBean primeInfoBean) {
        if (primeInfoBean.getPopFrameStatus() != null)
            SPUtils.put(context, "popFrameStatus", primeInfoBean.getPopFrameStatus(), true);
        if (primeInfoBean.getPrimeFaceColor() != null)
            SPUtils.put(context, "primeFaceColor", primeInfoBean.getPrimeFaceColor(), true);
        if (primeInfoBean.getPrimeABStatus() != null)
            SPUtils.put(context, "primeABStatus", primeInfoBean.getPrimeABStatus(), true);
        if (primeInfoBean.getQuotaLoanAmtCash() != null)
            SPUtils.put(context, "quotaLoanAmtCash", primeInfoBean.getQuotaLoanAmtCash(), true);
        if (primeInfoBean.getPrimeText() != null)
            primeDocLists = primeInfoBean.getPrimeText();
    }

    /**
     * Prime data is stored first when present. The numeric card fields are written
     * unconditionally, so a response value of 0 overwrites the stored one. String fields are
     * written only when non-null and otherwise keep their last stored value.
     */
    private void updateStorage(MemberCardLevelInfoBean obj, PrimeInfoBean prime) {
        if (prime != null) {
            initPrimCardInfo(prime);
        }
        SPUtils.put(context, "id", obj.getId(), true);
        SPUtils.put(context, "customerId", obj.getCustomerId(), true);
        SPUtils.put(context, "score", obj.getScore(), true);
        SPUtils.put(context, "rainbowLevelCode", obj.getRainbowLevelCode(), true);
        SPUtils.put(context, "cardLevelCode", obj.getCardLevelCode(), true);
        SPUtils.put(context, "memberCardStatus", obj.getCardStatus(), true);
        SPUtils.put(context, "endTime", obj.getEndTime(), true);
        if (obj.getRainbowLevelName() != null)
            SPUtils.put(context, "rainbowLevelName", obj.getRainbowLevelName(), true);
        if (obj.getCardLevelName() != null)
            SPUtils.put(context, "cardLevelName", obj.getCardLevelName(), true);
        if (obj.getCardStatusDes() != null)
            SPUtils.put(context, "cardStatusDes", obj.getCardStatusDes(), true);
        if (obj.getRem() != null)
            SPUtils.put(context, "rem", obj.getRem(), true);
        if (obj.getMemberSwitch() != null)
            SPUtils.put(context, "memberSwitch", obj.getMemberSwitch(), true);
        // Reloads the static singleton from the values just written, so listeners notified
        // afterwards in onAfter see the new state.
        initInstance(context);
    }

    /**
     * Sends the member request tagged with the activity's simple class name, optionally showing a
     * cancelable loading dialog while it runs. The outcome is reported from onAfter, and only
     * while the user is logged in.
     */
    public void updateInfo(final UserMemberCallBack memberCallBack, final Activity activity, String tag, final boolean isShowDialog) {

        HashMap<String, String> paramsMap = new HashMap<>();
        CustomOkHttpUtils.getBuilder(WankaApiUrls.MEMBER_INFO_URL, activity.getClass().getSimpleName())
                .params(paramsMap)
                .build()
                .execute(new GenericsCallback<MemberInfoBean>() {
                    // Starts true. onError and the failing branches of onResponse set it to false,
                    // and onAfter reports it, so it reflects whichever of those ran before
                    // onAfter. If the user is not logged in when onResponse runs, it stays true.
                    private boolean isSuccess = true;
                    private BaseDialog.Builder builder;

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (isShowDialog) {
                            View dialogLoading = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
                            builder = new BaseDialog.Builder(activity, 3);
                            builder.setContentView(dialogLoading).show();
                            builder.setCancelable(true);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (isShowDialog) {
                            // builder is created in onBefore only when isShowDialog is true, so
                            // the same flag guards the dismiss.
                            builder.dismiss();
                        }
                        // With no callback, the singleton itself is posted as the event, so
                        // subscribers receive the refreshed object but no success flag.
                        if (UserController.isLogin()) {
                            if (memberCallBack == null) {
                                EventBus.getDefault().post(UserMemberInfo.getInstance());
                            } else {
                                memberCallBack.updateUserMember(isSuccess);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        isSuccess = false;
                    }

                    @Override
                    public void onResponse(MemberInfoBean response, int id) {
                        // A false result from handleErrorCode marks the call as failed and skips
                        // every storage update.
                        if (!CommonUtils.handleErrorCode(response.getStatus(), response.getMessage(), activity)) {
                            isSuccess = false;
                            return;
                        }
                        if (UserController.isLogin()) {
                            if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {
                                isSuccess = true;
                                if (UserController.isLogin()) {
                                    // A successful status without card-level data only reloads
                                    // from storage, leaving the stored values as they were rather
                                    // than clearing them.
                                    if (null != response.getData() && null != response.getData().getMemberCardLevelInfo()) {
                                        updateStorage(response.getData().getMemberCardLevelInfo(), response.getData().getPrime());
                                    } else {
                                        initInstance(context);
                                    }
                                }
                            } else {
                                isSuccess = false;
                            }

                        }

                    }
                });
    }


}
