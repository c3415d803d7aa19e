/*
 * Fetches user data from the server and spreads it into per-area singletons (base, status, quota,
 * auth, partner quota and other info), each of which persists to preferences through SPUtils.
 * updateInfo and updateUnnecessaryUserInfo post an empty form with the user token and can show a
 * loading dialog. They write the response into the stores only while the user is still logged in.
 * They then report a success flag to the given callback, or, when none is given, post a UserInfo
 * event on the default EventBus. getCardInfo is a lighter request that hands back only the list of
 * bound cards, while init loads the singletons from preferences and clear resets them.
 */
package com.callazo.wanka.model.newuser;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.model.bean.CustomerInfoBean;
import com.callazo.wanka.model.bean.CustomerInfoBeanXX;
import com.callazo.wanka.model.user.UserInfoCallBack;
import com.callazo.wanka.model.user.UserUnnecessaryInfoCallBack;
import com.callazo.wanka.model.userbean.UserAuthInfoBean;
import com.callazo.wanka.model.userbean.UserBaseInfoBean;
import com.callazo.wanka.model.userbean.UserInfoBean;
import com.callazo.wanka.model.userbean.UserQuotaInfoBean;
import com.callazo.wanka.model.userbean.UserStatusInfoBean;
import com.callazo.wanka.model.userbean.UserUnnecessaryInfoBean;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.SPUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class UserInfo {

    /**
     * Calling getInstance on each store makes it load its fields from preferences now instead of
     * on first use; UserAuthInfo is reset in clear but is not loaded here.
     */
    public static void init() {
        UserBaseInfo.getInstance();
        UserStatusInfo.getInstance();
        UserQuotaInfo.getInstance();
        UserOtherInfo.getInstance();
    }

    /**
     * The in-memory stores are reset only while logged in, but the preference call below runs in
     * every case, so a logged-out caller still wipes the scope selected by false.
     */
    public static void clear(Context context) {
        if (UserController.isLogin()){
            UserBaseInfo.clear();
            UserStatusInfo.clear();
            UserQuotaInfo.clear();
            UserAuthInfo.clear();
            UserOtherInfo.clear();
        }
        SPUtils.clearPreferenceByScope(context, false);
    }


    /**
     * Failures are swallowed because onError does nothing. The callback fires only when the user
     * is still logged in, the status check passes and the bound-card list is non-null and
     * non-empty, so a caller gets no call at all for an empty list or a network error.
     */
    public static void getCardInfo(final CustomerInfoCallBack callBack, final String userToken) {
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.customerInfoUrl, userToken).build().execute(new GenericsCallback<CustomerInfoBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(CustomerInfoBean customerInfoBean, int id) {
                if (!UserController.isLogin()) {//接口切回来的时候用户已经登出
                    return;
                }
                if (CommonUtils.isSuccessStatus(customerInfoBean.getStatus(), true, customerInfoBean.getData())) {
                    if (customerInfoBean.getData().getBindCards() != null && customerInfoBean.getData().getBindCards().size() > 0) {
                        callBack.infoCallBack(customerInfoBean.getData().getBindCards());
                    }
                }
            }
        });
    }
    /**
     * Refreshes the required user data, and the caller learns the outcome once, from onAfter. It
     * arrives through infoCallBack.updateUserInfo(isSuccess) when a callback is given, or as a
     * posted UserInfo event when it is null; if the user logged out in the meantime, neither
     * happens.
     */
    public static void updateInfo(final UserInfoCallBack infoCallBack, final Activity activity, final String userToken,
                                  final boolean isShowDialog) {

        // No extra form fields are sent; the request is identified by the URL and the token passed
        // to postFormBuilder.
        HashMap<String, String> paramsMap = new HashMap<>();

        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.necessaryIndexUrl, userToken).params(paramsMap).build().execute(new GenericsCallback<UserInfoBean>() {

            // Per-request state on the anonymous callback: builder exists only when isShowDialog
            // is true, and isSuccess is cleared in onBefore, so onAfter reports true only if
            // onResponse reached its success branch.
            private BaseDialog.Builder builder;
            private boolean isSuccess = true;

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                isSuccess = false;
                // The dialog is built here and dismissed in onAfter under the same final flag, so
                // onAfter only dismisses a builder that this callback created.
                if (isShowDialog) {
                    View dialogLoadingView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
                    builder = new BaseDialog.Builder(activity, 3);
                    builder.setContentView(dialogLoadingView).create();
                    builder.setCancelable(true);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (isShowDialog) {
                    builder.dismiss();
                }
                if (!UserController.isLogin()) {//接口切回来的时候用户已经登出
                    return;
                }
                // A null callback means the caller listens on the bus instead; the posted object
                // has no fields of its own, so subscribers read the refreshed stores themselves.
                if (infoCallBack == null) {
                    EventBus.getDefault().post(new com.callazo.wanka.model.newuser.UserInfo());
                    return;
                }
                infoCallBack.updateUserInfo(isSuccess);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // This only shows a toast; isSuccess stays false from onBefore, so onAfter still
                // reports failure.
                Toast.makeText(activity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(UserInfoBean userInfo, int id) {
                LogUtil.logDebugWithTag("UserInfo", "updateInfo--->userInfo = " + userInfo.getData());
                // When handleErrorCode returns false, the response is dropped here with isSuccess
                // still false, and nothing is stored.
                if (!CommonUtils.handleErrorCode(userInfo.getStatus(), userInfo.getMessage(), activity)) {
                    return;
                }
                if (!UserController.isLogin()) {//接口切回来的时候用户已经登出
                    return;
                }
                if (CommonUtils.isSuccessStatus(userInfo.getStatus(), true, userInfo.getData())) {

                    UserBaseInfoBean userBaseInfoBean = userInfo.getData().getUserInfo();
                    UserStatusInfoBean userStatusInfoBean = userInfo.getData().getUserStatusInfo();
                    UserQuotaInfoBean userQuotaInfoBean = userInfo.getData().getUserQuotaInfo();
                    UserAuthInfoBean authStatus = userInfo.getData().getAuthStatus();//获取认证信息

                    // Each part goes into its own store; the partner quota is optional and is
                    // saved only when present.
                    UserBaseInfo.saveUserBaseInfo(userBaseInfoBean);
                    UserStatusInfo.saveUserStatusInfo(userStatusInfoBean);
                    UserQuotaInfo.saveUserQuotaInfo(userQuotaInfoBean);
                    UserAuthInfo.saveUserAuthInfo(authStatus);

                    if (userInfo.getData().getPartnerQuotaInfo() != null) {
                        PartnerQuotaInfo.savePartnerQuotaInfo(userInfo.getData().getPartnerQuotaInfo());
                    }

                    UserOtherInfo otherInfo = UserOtherInfo.getInstance();
                    // authVerify mirrors the local real-name flag: 1 gives 1, and any other value,
                    // such as 0 or 2, gives 0. save then persists it and reloads the other-info
                    // singleton from preferences.
                    if (userStatusInfoBean.getIsLocalRealNamed() == 1) {
                        otherInfo.authVerify = 1;
                    } else {
                        otherInfo.authVerify = 0;
                    }
                    UserOtherInfo.save(otherInfo);

                    isSuccess = true;
                } else {
                    isSuccess = false;
                    Toast.makeText(CustomApplication.getInstance(), userInfo.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Follows the same request flow, dialog handling and success reporting as updateInfo, but
     * against the optional-data endpoint, and reports through updateUserUnnecessaryInfoCallBack.
     */
    public static void updateUnnecessaryUserInfo(final UserUnnecessaryInfoCallBack infoCallBack,
                                                 final Activity activity,
                                                 final String userToken,
                                                 final boolean isShowDialog) {

        HashMap<String, String> paramsMap = new HashMap<>();

        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.unnecessaryIndexUrl, userToken).params(paramsMap).build().execute(new GenericsCallback<UserUnnecessaryInfoBean>() {

            private BaseDialog.Builder builder;
            private boolean isSuccess = true;

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                isSuccess = false;
                if (isShowDialog) {
                    View dialogLoadingView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
                    builder = new BaseDialog.Builder(activity, 3);
                    builder.setContentView(dialogLoadingView).create();
                    builder.setCancelable(true);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (isShowDialog) {
                    builder.dismiss();
                }
                if (!UserController.isLogin()) {//接口切回来的时候用户已经登出
                    return;
                }
                if (infoCallBack == null) {
                    EventBus.getDefault().post(new com.callazo.wanka.model.newuser.UserInfo());
                    return;
                }
                infoCallBack.updateUserUnnecessaryInfoCallBack(isSuccess);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(activity, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(UserUnnecessaryInfoBean userInfo, int id) {
                LogUtil.logDebugWithTag("UserInfo", "updateUnnecessaryUserInfo-->userInfo = " + userInfo.getData());
                if (!CommonUtils.handleErrorCode(userInfo.getStatus(), userInfo.getMessage(), activity)) {
                    return;
                }
                if (!UserController.isLogin()) {//接口切回来的时候用户已经登出
                    return;
                }
                // Only the base, status and quota parts are stored, each through its Unnecessary
                // save variant; unlike updateInfo, a failed status shows no toast and
                // UserOtherInfo is not touched.
                if (CommonUtils.isSuccessStatus(userInfo.getStatus(), true, userInfo.getData())) {
                    UserUnnecessaryInfoBean.DataBean.UserInfoBean userBaseInfoBean = userInfo.getData().getUserInfo();
                    UserUnnecessaryInfoBean.DataBean.UserStatusInfoBean userStatusInfoBean = userInfo.getData().getUserStatusInfo();
                    UserUnnecessaryInfoBean.DataBean.UserQuotaInfoBean userQuotaInfoBean = userInfo.getData().getUserQuotaInfo();

                    UserBaseInfo.saveUnnecessaryUserBaseInfo(userBaseInfoBean);
                    UserStatusInfo.saveUnnecessaryUserStatusInfo(userStatusInfoBean);
                    UserQuotaInfo.saveUnnecessaryUserQuotaInfo(userQuotaInfoBean);

                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
            }
        });

    }

    /**
     * Receives the bound-card list from getCardInfo, which calls it only with a non-empty list.
     */
    public interface CustomerInfoCallBack {
        void infoCallBack(List<CustomerInfoBeanXX> customerInfoBean);
    }
}
