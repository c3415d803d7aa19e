/*
 * Presenter for the login screen that builds the request bodies for password login, encrypted
 * login, SMS code sending and checking, one-key token login and registration lookup, and posts
 * each one through CustomOkHttpUtils under the view's tag. Each request's callbacks report back to
 * the LoginContract.View. The token field links oneKeyLogin, which stores the SDK token, to a
 * later submitLogin with type 4, which sends it. The timeCount field links sendVerifyCode, which
 * may start a countdown, to cancelTimer, which stops it. After a successful login, flags held in
 * Constants.Common decide whether an event is posted and which activity opens next.
 */
package com.callazo.wanka.presenter.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.bangcle.CryptoTool;
import com.callazo.wanka.base.Constants;
import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.controller.HomeEntranceController;
import com.callazo.wanka.event.PushAndHrefEvent;
import com.callazo.wanka.h5.hotfix.utils.MD5Util;
import com.callazo.wanka.model.EventNotice;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.model.bean.Login;
import com.callazo.wanka.model.bean.OneKeyLoginBean;
import com.callazo.wanka.model.bean.PreCreditInfo;
import com.callazo.wanka.model.bean.UserRegisterStatus;
import com.callazo.wanka.model.userbean.JsHandlerTokenEvent;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.ui.activity.AuthenticationActivity;
import com.callazo.wanka.ui.activity.IdentificationActivity;
import com.callazo.wanka.ui.activity.ResetPwdCodeActivity;
import com.callazo.wanka.ui.widget.TimeCount;
import com.callazo.wanka.utils.AESUtils;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.AppUtil;
import com.callazo.wanka.utils.Base64Utils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.PermissionUtil;
import com.callazo.wanka.utils.RsaUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.SignUtil;
import com.callazo.wanka.utils.ToastUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements LoginContract.Presenter {

    /**
     * Used by every method for the activity, request tag and all UI feedback, so the presenter
     * depends on a live view for as long as any request is in flight.
     */
    private LoginContract.View view;
    /**
     * Set only by sendVerifyCode on the reset-password screen and cleared by cancelTimer; it stays
     * null for countdowns that view.startCountdown handles.
     */
    private TimeCount timeCount;
    /**
     * Holds the token from the last oneKeyLogin call and is null before it; submitLogin sends it
     * as sdkToken when loginType is 4.
     */
    private String token;

    public LoginPresenterImpl(LoginContract.View loginView) {
        this.view = loginView;
    }

    /**
     * 跳转下一个页面
     */
    private void navigateAfterLogin() {
        // Constants.Common.token serves here as a one-shot flag: only the value "1" triggers the
        // event and the redirect, and it is reset at once so a later login does not trigger them
        // again.
        if ("1".equals(Constants.Common.token)) {
            // 恢复跳转状态，并Event通知各页面
            Constants.Common.token = "";
            // userId is reused as a source-page marker: when it holds "BaseWebFragment" the event
            // is tagged with that page and the marker is cleared, otherwise the event goes out
            // with no source page.
            JsHandlerTokenEvent jsHandlerTokenEvent = new JsHandlerTokenEvent();
            if ("BaseWebFragment".equals(Constants.Common.userId)) {
                jsHandlerTokenEvent.setSourcePage("BaseWebFragment");
                Constants.Common.userId = "";
            }
            EventBus.getDefault().post(jsHandlerTokenEvent);
            // The redirect happens only when the home tab "0" is selected; sub-tab "0" opens
            // AuthenticationActivity and any other sub-tab opens IdentificationActivity. On other
            // tabs only the event is posted.
            if (HomeEntranceController.getInstance().selectedTabId.equals("0")) {
                if (HomeEntranceController.getInstance().selectedSubTabId.equals("0")) {
                    Intent intent = new Intent(view.getActivity(),
                            AuthenticationActivity.class);
                    view.getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(view.getActivity(),
                            IdentificationActivity.class);
                    view.getActivity().startActivity(intent);
                }
            }
        }
    }

    /**
     * Signs and posts a phone and password login; the response status and message go to
     * view.showAlert.
     */
    @Override
    public void submitPasswordLogin(final String phone, String pwd) {

        // Despite its name this is the device clock. The same value goes into the ticket, the form
        // field t and the header t, so all three match.
        long serverTime = System.currentTimeMillis();
        PackageInfo packageInfo;
        try {
            packageInfo = view.getActivity().getPackageManager().getPackageInfo(
                    view.getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        // Fallback version name used when the package lookup fails; otherwise the installed
        // versionName goes into both the ticket and certSign.
        String version = "4.2.9";
        if (packageInfo != null) {
            version = packageInfo.versionName;
        }
        // The ticket is hashed twice: first MD5 of "android" + phone + time + version, then MD5 of
        // that digest with the time appended. For phone P, time T and version V it is
        // MD5(MD5("androidPTV") + "T").
        String ticket = "android" + phone + serverTime + version;
        ticket = MD5Util.encode(ticket);
        // certSign uses the same unhashed source string as the first hash, but it goes through
        // RsaUtils instead of MD5.
        String certSignSource = "android" + phone + serverTime + version;
        ticket = MD5Util.encode(ticket + serverTime);

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("t", String.valueOf(serverTime));
        map.put("ticket", ticket);
        map.put("pwd", Base64Utils.encodeString(pwd));

        // If RSA encryption throws, certSign is left out of the map and the request is still sent
        // without it.
        try {
            map.put("certSign", RsaUtils.encrypt(certSignSource));
        } catch (Exception e) {
            e.printStackTrace();
        }

        PostFormBuilder postReq = CustomOkHttpUtils.postFormBuilder(WankaApiUrls.registerLoginUrl, view.getTag());
        postReq.addHeader("t", String.valueOf(serverTime));
        postReq.params(map)
                .build()
                .execute(
                        new GenericsCallback<CommonBean>() {
                            @Override
                            public void onResponse(CommonBean response, int id) {
                                view.showAlert(response.getStatus(), response.getMessage());
                            }

                            @Override
                            public void onAfter(int id) {
                                super.onAfter(id);
                                view.navigateToHome();
                            }

                            @Override
                            public void onBefore(Request request, int id) {
                                super.onBefore(request, id);
                                view.dismissLoading();
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                view.showLoading();
                            }
                        });
    }

    /**
     * Posts the phone, code type and code for checking; only the returned status reaches the view,
     * through showNotice.
     */
    @Override
    public void checkVerifyCode(final String phone, String verifyCode, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", type);
        params.put("verifyCode", verifyCode);
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.validateSmsUrl, view.getTag())
                .params(params)
                .build()
                .execute(new GenericsCallback<CommonBean>() {
                    @Override
                    public void onResponse(CommonBean response, int id) {
                        view.showNotice(response.getStatus());
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        view.navigateToHome();
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showLoading();
                    }
                });
    }

    /**
     * The null check makes repeated calls harmless. onFinish is run explicitly after cancel so its
     * end-of-countdown handling also runs on a manual stop, and the field is cleared so the next
     * send creates a fresh TimeCount.
     */
    @Override
    public void cancelTimer() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount.onFinish();
            timeCount = null;
        }
    }

    /**
     * Entry point without extra data: passing a null dataMap makes submitLogin build one that
     * holds only the isContract flag.
     */
    @Override
    public void login(int loginType, String checkPrivacyPolicy, String pwd, String
            verifyCode, String inpVitcode) {
        this.submitLogin(loginType, checkPrivacyPolicy, pwd, verifyCode, inpVitcode, null);
    }

    /**
     * Builds one JSON object, encrypts it with CryptoTool and posts it as the single form field
     * encryptedInfo. The fields present depend on loginType.
     */
    @Override
    public void submitLogin(int loginType, String check, String password, String verifyCode, String inpVitcode, JSONObject dataMap) {
        // view.getInputPassword() is used throughout this method as the phone number: it is
        // uploaded here, tracked as Loginphone and sent as mobile.
        PermissionUtil.uploadPermissionStatus(view.getActivity(), view.getInputPassword(), "login");

        String loginTypeLabel;
        // Maps the type to an analytics label. Only 1 and 4 have their own labels; every other
        // value, 5 included, gets the verification-code label.
        switch (loginType) {
            case 1:
                loginTypeLabel = "密码登录";
                break;
            case 4:
                loginTypeLabel = "闪验一键登录";
                break;
            default:
                loginTypeLabel = "验证码登录";
                break;
        }
        SensorUtils.trackWithProperties(view.getActivity(), "Login", new String[]{"Loginphone", view.getInputPassword()},
                new String[]{"LoginType", loginTypeLabel});

        String registrationId = JPushInterface.getRegistrationID(view.getActivity());
        String userData = CommonUtils.buildRiskStubJson();
        HashMap<String, String> params = new HashMap<>();
        // isContract is added only when the caller gives no dataMap and check is non-empty. A
        // caller-supplied dataMap is sent unchanged, and check is then ignored.
        if (dataMap == null) {
            dataMap = new JSONObject();
            try {
                if (!TextUtils.isEmpty(check)) {
                    dataMap.put("isContract", check);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", view.getInputPassword());
            json.put("registrationId", registrationId);
            json.put("userData", userData);
            json.put("securityType", "owner");
            json.put("loginType", String.valueOf(loginType));
            json.put("system_environment", "1");
            json.put("dataMap", dataMap);
            // Both privacy-policy flags are sent as "1" whatever check holds.
            json.put("checkPrivacyPolicy", "1");
            json.put("hasReadPrivacyPolicy", "1");
            json.put("privacyPolicyName", "");
            // Type 1 adds user and pwd; type 4 adds the stored token; type 5 adds device id and
            // openId; any other type, for example 2, adds the code, channel, invite code, openId
            // and device id.
            if (loginType == 1) {
                //密码登录
                json.put("user", view.getInputPassword());
                json.put("pwd", Base64Utils.encodeString(password));
            } else if (loginType == 4) {
                //闪验一键登陆
                json.put("sdkToken", token);
            } else if (loginType == 5) {
                json.put("udid", AppUtil.getDeviceId(CustomApplication.getInstance()));
                json.put("openId", Constants.Common.userName);
            } else {
                json.put("verifyCode", verifyCode);
                json.put("channel", "WEB");
                json.put("inviteCode", inpVitcode);
                json.put("openId", Constants.Common.userName);
                json.put("udid", AppUtil.getDeviceId(CustomApplication.getInstance()));
                // In the code branch, Constants.Common.userName is cleared after being sent as
                // openId, so it reaches the server only once. The type 5 branch sends it without
                // clearing it.
                if (!Constants.Common.userName.isEmpty()) {
                    Constants.Common.userName = "";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encryptedInfo = CryptoTool.encrypt(json.toString());
        params.put("encryptedInfo", encryptedInfo);

        postLogin(params);
    }

    /**
     * Shared login post used by submitLogin. Subclasses can override it to change how the
     * encrypted params are sent.
     */
    protected void postLogin(HashMap<String, String> params) {
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.loginUrl, view.getTag())
                .params(params)
                .build()
                .execute(new GenericsCallback<Login>() {
                    @Override
                    public void onResponse(Login response, int id) {
                        // A null response or null status is ignored entirely, with no UI message.
                        if (response != null && response.getStatus() != null) {
                            // handleErrorCode returning false means it has already dealt with the
                            // status, so processing stops here.
                            if (!CommonUtils.handleErrorCode(response.getStatus(), response.getMessage(), view.getActivity())) {
                                return;
                            }
                            // On success the order is: analytics, onLoginSuccess, push-type-1
                            // event, saving the account, the possible redirect in
                            // navigateAfterLogin, and finally the login timestamp.
                            if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {
                                String[][] properties = new String[][]{{"login_success_record", "用户登录成功"}};
                                SensorUtils.trackWithProperties(view.getActivity(), "login_success", properties);
                                view.onLoginSuccess(response);
                                PushAndHrefEvent pushAndHrefEvent = new PushAndHrefEvent();
                                pushAndHrefEvent.setPushType(1);
                                EventBus.getDefault().post(pushAndHrefEvent);
                                //写入成功登录的手机号
                                SPUtils.putPreference(view.getActivity(), "last_login_account", view.getInputPassword());

                                navigateAfterLogin();

                                SPUtils.putPreference(view.getActivity(), "last_login_time", System.currentTimeMillis());
                            } else {
                                // If handleErrorDialog shows its own dialog for this status, the
                                // inline password error is skipped; otherwise the server message,
                                // if any, is shown.
                                if (CommonUtils.handleErrorDialog(view.getActivity(), response.getStatus(),
                                        response.getMessage(), view.getInputPassword())) {
                                    return;
                                }
                                // 显示错误信息
                                if (response.getMessage() != null) {
                                    view.showPasswordError(response.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        view.navigateToHome();
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures all share one generic network message, whatever the
                        // exception.
                        view.showPasswordError("网络异常，请检查网络后重试");
                    }
                });
    }

    /**
     * Exchanges the one-key SDK token for a phone number. isShouldShow controls fallback: when it
     * is false, any failure opens the regular login screen with the flag set to true.
     */
    @Override
    public void oneKeyLogin(JSONObject data, boolean isShouldShow) {
        // The token is stored before the request is sent, so a later type 4 submitLogin sends it
        // even if this exchange fails.
        token = data.optString("token");
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", token);
        params.put("packageName", "wanka");
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.sdkTokenLoginUrl, view.getTag())
                .params(params)
                .build()
                .execute(new GenericsCallback<OneKeyLoginBean>() {
                    @Override
                    public void onResponse(OneKeyLoginBean response, int id) {
                        if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {
                            String mobile = null;
                            try {
                                // The returned mobile is AES-encrypted. If decryption throws, the
                                // chain stops and, when isShouldShow is false, the user is sent to
                                // the regular login screen.
                                mobile = AESUtils.decrypt(response.getData().getMobile(), "YOUR_AES_KEY");
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (!isShouldShow) {
                                    ActivityRouterUtils.startLoginWithFlag(view.getActivity(), true);
                                }
                                return;
                            }
                            // The decrypted number goes to view.showPhoneError, then two
                            // independent requests start: registration lookup and pre-credit info.
                            // Their responses can arrive in either order.
                            view.showPhoneError(mobile);
                            checkRegisterStatus(mobile);
                            requestPreCreditInfo(mobile);
                        } else {
                            if (!isShouldShow) {
                                ActivityRouterUtils.startLoginWithFlag(view.getActivity(), true);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("您的移动数据网络强度较弱，已为您自动跳转其他方式登录");
                        if (!isShouldShow) {
                            ActivityRouterUtils.startLoginWithFlag(view.getActivity(), true);
                        }
                    }
                });
    }

    @Override
    public void requestPreCreditInfo(final String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);

        // Posts only the phone number to the pre-credit endpoint.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.dataLakeWhiteListUrl, view.getTag())
                .params(params)
                .build()
                .execute(new GenericsCallback<PreCreditInfo>() {
                    @Override
                    public void onResponse(PreCreditInfo response, int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Builds a signed SMS request. On success it decides between a countdown owned by the view and
     * one run by this presenter.
     */
    @Override
    public void sendVerifyCode(final String phone, final int type, final String mTag, final TextView tvSendMsg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("proId", AppUtil.getChannelKey());
        // _t is added before signing, so the sign covers the current time, the channel key, the
        // mobile, the type if present and verifyCodeType.
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        params.put("mobile", phone);

        // Types 4 and 5 share a server type. Any type outside 1, 4, 5 and 6, for example 2, sends
        // no type field, and the sign is built from the four remaining fields.
        if (type == 1) {
            params.put("type", "2018");
        } else if (type == 4) {
            params.put("type", "2");
        } else if (type == 5) {
            params.put("type", "2");
        } else if (type == 6) {
            params.put("type", "2021");
        }

        params.put("verifyCodeType", "SM06");
        // The sign is computed before it is put into the map, so the sign field never covers
        // itself.
        String sign = SignUtil.generateSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        LogUtil.logDebug(params + "");
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.sendAndroidSmsUrl, view.getTag())
                .params(params)
                .build()
                .execute(new GenericsCallback<CommonBean>() {
                    @Override
                    public void onResponse(CommonBean response, int id) {
                        if (CommonUtils.isSuccessStatus(response.getStatus(), false, null)) {
                            SensorUtils.trackWithProperties(view.getActivity(), "registerNext",
                                    new String[]{"registerNextPhone", phone},
                                    new String[]{"registerNextInvitation", ""},
                                    new String[]{"registerStatus", "否"});
                            Toast.makeText(view.getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                            EventNotice eventNotice = new EventNotice();
                            eventNotice.setType(1);
                            eventNotice.setNodeType("smsCode");
                            eventNotice.setMobile(phone);
                            EventBus.getDefault().post(eventNotice);
                            // 当天已发送过验证码时直接交给页面倒计时
                            Date date = new Date();
                            // Stores today's date as yyyy-MM-dd in preferences. On a second
                            // successful send the same day, the dates match and the view's
                            // countdown is used; the first send of a day falls through to the
                            // per-screen choice below.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String time_now = simpleDateFormat.format(date);
                            if (time_now.equals(SPUtils.getPreference(view.getActivity(), "sms_date", ""))) {
                                view.startCountdown(phone, type, mTag, tvSendMsg);
                            } else {
                                SPUtils.putPreference(view.getActivity(), "sms_date", time_now);
                                // On the reset-password screen, type 1 runs a TimeCount in mode 1,
                                // type 5 runs one in mode 3, type 4 opens ResetPwdCodeActivity
                                // with the number, and any other type does nothing. Every other
                                // screen uses view.startCountdown.
                                if ("ResetPwdActivity".equals(view.getTag())) {
                                    if (type == 1) {
                                        timeCount = new TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, tvSendMsg, type);
                                        timeCount.start();
                                    } else if (type == 4) {
                                        Intent intent = new Intent(view.getActivity(), ResetPwdCodeActivity.class);
                                        intent.putExtra("phoneNum", phone);
                                        view.getActivity().startActivity(intent);
                                    } else if (type == 5) {
                                        timeCount = new TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, tvSendMsg, 3);
                                        timeCount.start();
                                    }
                                } else {
                                    view.startCountdown(phone, type, mTag, tvSendMsg);
                                }
                            }

                        } else {
                            if (response.getMessage() != null) {
                                view.showPasswordError(response.getMessage());
                            }
                            // On a failed status, any running presenter countdown is stopped so
                            // the button can be used again.
                            cancelTimer();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // The send button is disabled in onBefore and enabled again here, so only
                        // one send is in flight at a time from this button.
                        tvSendMsg.setClickable(true);
                        view.navigateToHome();
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        tvSendMsg.setClickable(false);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showPasswordError("网络异常，请检查网络后重试");
                    }
                });
    }

    /**
     * Looks up whether the phone is registered, has a password and has read the privacy policy,
     * and passes the three flags to view.showCaptchaDialog.
     */
    @Override
    public void checkRegisterStatus(final String phone) {
        long serverTime = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // The sign is MD5 of "android" + phone + time + salt. The same time is sent in the t
        // header, so the server can rebuild the sign only from that header.
        String encodedSign = MD5Util.encode("android" + phone + serverTime + "YOUR_SIGN_SALT");
        params.put("sign", encodedSign);

        PostFormBuilder postReq = CustomOkHttpUtils.postFormBuilder(WankaApiUrls.selectUserByMobileUrl, view.getTag());
        postReq.addHeader("t", String.valueOf(serverTime));
        postReq.params(params)
                .build()
                .execute(new GenericsCallback<UserRegisterStatus>() {
                    @Override
                    public void onResponse(UserRegisterStatus response, int id) {
                        // Only a success status with data opens the dialog. Other statuses show
                        // nothing, and network errors show a toast.
                        if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {
                            view.showCaptchaDialog(response.getData().isRegist(), response.getData().getHavePwd(), response.getData().isReadPrivacyPolicy());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        view.navigateToHome();
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        view.dismissLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("网络异常，请检查网络后重试");
                    }
                });

    }

}
