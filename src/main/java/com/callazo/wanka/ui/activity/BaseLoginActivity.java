/*
 * Base screen for the sign-in flows: it starts one-key, token and phone-number logins through a
 * LoginPresenterImpl, takes the presenter's callbacks, and carries a successful login through to
 * the home screen. onLoginSuccess saves the temporary token and device flag, sets up analytics and
 * push for the account, and then either closes the login screens at once or fetches user info.
 * When user info comes back, updateUserInfo runs finishLoginFlow, which may stop at a
 * multi-account or security dialog before it saves the token and closes the login screens.
 * loginPresenter is created in onCreate, so every login call needs onCreate to have run first. The
 * inner RegisterRequest runs the SMS-code registration steps against the same presenter and state.
 */
package com.callazo.wanka.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.callazo.wanka.R;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.base.Constants;
import com.callazo.wanka.controller.HomeEntranceController;
import com.callazo.wanka.event.OtherLoginEvent;
import com.callazo.wanka.model.EventNotice;
import com.callazo.wanka.model.RefreshPage;
import com.callazo.wanka.model.RefreshUserInfo;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.model.bean.Login;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.model.newuser.UserQuotaInfo;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.model.user.UserInfoCallBack;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.presenter.login.LoginContract;
import com.callazo.wanka.presenter.login.LoginPresenterImpl;
import com.callazo.wanka.ui.widget.TimeCount;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.ConverterUtils;
import com.callazo.wanka.utils.GestureUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.RecordDeviceUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.ShanYanUIConfigUtils;
import com.callazo.wanka.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Subclasses supply the status TextView and start the login modes; this class holds the shared
 * login state and reacts to presenter results.
 */
public abstract class BaseLoginActivity extends BaseActivity implements UserInfoCallBack, LoginContract.View {

    protected String mPhoneNum;

    /**
     * Token sent by the token-mode login in handleLoginMode.
     */
    protected String token;

    /**
     * Holds whatever showPhoneError last received, or the phone of a registration whose code was
     * accepted; getInputPassword returns it and the face-detect screen receives it.
     */
    protected String phone;

    /**
     * Number sent by the phone-mode login in handleLoginMode.
     */
    protected String accountNum;

    //记录跳转至首页的标识  tokenEffect  需跳转至首页
    protected String launchFlag;

    /**
     * Each qualifying startCountdown call replaces this with a fresh timer.
     */
    protected TimeCount mTimeCount;

    /**
     * Built in onCreate. Every login, code request and one-key token goes through it, and
     * onDestroy cancels its timer.
     */
    protected LoginPresenterImpl loginPresenter;

    protected final RegisterRequest registerRequest = new RegisterRequest();

    /**
     * Null until bindMutilAccount stores it from a login response; finishLoginFlow only runs the
     * multi-account and device-flag checks when it is set.
     */
    protected Login.DataBean.MutilAccountBean mutilAccountBean;

    /**
     * Set by onLoginSuccess and never null afterwards, because a missing flag becomes "". The
     * value "3" makes finishLoginFlow show the security warning instead of finishing.
     */
    public String checkDeviceFlag;

    protected String pendingPhone;

    /**
     * The three mode values are used both as request codes in onActivityResult and as internal ids
     * from onLoginTypeSelected. Changing them changes which activity results start a login.
     */
    protected final int ONE_KEY_LOGIN_MODE = 4;

    protected final int TOKEN_LOGIN_MODE = 6;

    protected final int PHONE_LOGIN_MODE = 7;

    /**
     * Set to 1 when the one-key auth page is requested; nothing in this class resets it.
     */
    protected int authStarted = 0;

    /**
     * May return null; setStatusView checks for that before writing.
     */
    public abstract TextView getStatusView();

    /**
     * Created in startOneKeyLoginWithConfig and closed by onAuthPageResult or by the other-login
     * event.
     */
    private CommonDialog.Builder authLoadingDialog;

    /**
     * These presenter callbacks do nothing here unless a subclass overrides them.
     */
    @Override
    public void showAlert(String code, String message) {

    }

    @Override
    public void showCaptchaDialog(String token, String key, String url) {

    }

    @Override
    public void showNotice(String message) {

    }

    /**
     * Answer of registerRequest.register(phone, verifyCode, type): the status of the code's check.
     */
    public void onVerifyCodeResult(String status) {
    }

    /**
     * The message is stored in phone rather than shown, so a later getInputPassword returns it.
     */
    @Override
    public void showPhoneError(String message) {
        this.phone = message;
    }

    /**
     * Shows the message as an error on the status view; registration also uses it for network
     * failures.
     */
    @Override
    public void showPasswordError(String message) {
        setStatusView(true, message);
    }

    /**
     * bizTypes 1, 2, 3 and 6 start a countdown on the button under their own bizType. bizType 5
     * starts one under bizType 3, so a 5 counts down exactly like a 3. bizType 4 does not count
     * down; it opens ResetPwdCodeActivity with the phone. Any other bizType does nothing.
     */
    @Override
    public void startCountdown(String phone, int bizType, String ticket, TextView button) {
        switch (bizType) {
            case 1:
                mTimeCount = new TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, button, bizType);
                mTimeCount.start();
                break;
            case 2:
                mTimeCount = new TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, button, bizType);
                mTimeCount.start();
                break;
            case 3:
                mTimeCount = new TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, button, bizType);
                mTimeCount.start();
                break;
            case 6:
                mTimeCount = new TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, button, bizType);
                mTimeCount.start();
                break;
            case 4:
                Intent intent = new Intent(BaseLoginActivity.this, ResetPwdCodeActivity.class);
                intent.putExtra("phoneNum", phone);
                startActivity(intent);
                break;
            case 5:
                mTimeCount = new TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, button, 3);
                mTimeCount.start();
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Maps the picker's type to a login mode: 1 to one-key, 3 to token, 4 to phone. It always
     * passes RESULT_OK, so the login starts at once. Any other type is ignored.
     */
    public void onLoginTypeSelected(int loginType) {
        switch (loginType) {
            case 1:
                handleLoginMode(ONE_KEY_LOGIN_MODE, Activity.RESULT_OK);
                break;
            case 3:
                handleLoginMode(TOKEN_LOGIN_MODE, Activity.RESULT_OK);
                break;
            case 4:
                handleLoginMode(PHONE_LOGIN_MODE, Activity.RESULT_OK);
                break;
        }
    }

    /**
     * The request code is read as a login mode, so a result for request 4, 6 or 7 that comes back
     * RESULT_OK starts that login. Other request codes fall through harmlessly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleLoginMode(requestCode, resultCode);
    }

    /**
     * The presenter is created after super.onCreate; any login method called before this point
     * would hit a null presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // launchFlag is null when the intent has no "flag" extra; finishLoginFlow only reopens
        // MainActivity when it is "tokenEffect".
        launchFlag = getIntent().getStringExtra("flag");
        loginPresenter = new LoginPresenterImpl(this);
    }

    /**
     * Logs the click to analytics and starts the matching login, but only on RESULT_OK. A
     * cancelled result, or an unknown mode, does nothing.
     */
    private void handleLoginMode(int loginMode, int resultCode) {

        switch (loginMode) {
            case ONE_KEY_LOGIN_MODE:
                if (resultCode == Activity.RESULT_OK) {
                    SensorUtils.trackWithProperties(this, "Click_Login", new String[][]{{"login_mode", "本机号码一键登录"}});
                    loginByOneKey();
                }
                break;
            case PHONE_LOGIN_MODE:
                if (resultCode == Activity.RESULT_OK) {
                    SensorUtils.trackWithProperties(this, "Click_Login", new String[][]{{"login_mode", ""}});
                    loginByPhone(accountNum, "", "");
                }
                break;
            case TOKEN_LOGIN_MODE:
                if (resultCode == Activity.RESULT_OK) {
                    SensorUtils.trackWithProperties(this, "Click_Login", new String[][]{{"login_mode", ""}});
                    // Sends the stored token with softToken "0" and an empty number.
                    loginByToken(token, "", "0");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Login type 2. The presenter receives softToken first, then an empty string, then the token
     * and the number, so the argument order differs from this method's own.
     */
    protected void loginByToken(String token, String number, String softToken) {
        loginPresenter.login(2, softToken, "", token, number);
    }

    /**
     * Login type 4 sends no fields; the credentials of a one-key login come later through
     * oneKeyLogin in handleTokenResult.
     */
    protected void loginByOneKey() {
        loginPresenter.login(4, "", "", "", "");
    }

    /**
     * Hands this activity over as the UserInfoCallBack, so updateUserInfo below continues the
     * login once user info is loaded.
     */
    protected void fetchUserInfo() {
        UserInfo.updateInfo(BaseLoginActivity.this, this, TAG, false);
    }

    /**
     * Login type 1 sends only num, in the third presenter slot; pwd and phone are not passed on.
     */
    protected void loginByPhone(String num, String pwd, String phone) {
        loginPresenter.login(1, "", num, "", "");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Built once on first use and reused after that; loadingCount tracks how many shows are still
     * open.
     */
    private BaseDialog.Builder loadingDialog;
    private int loadingCount = 0;

    /**
     * Despite its name, this shows the shared loading dialog and raises loadingCount;
     * navigateToHome lowers the count and hides the dialog. Nothing is shown once the activity is
     * destroyed.
     */
    @Override
    public void dismissLoading() {
        if (isDestroyed) {
            return;
        }
        if (loadingDialog == null) {
            View loadingView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            loadingDialog = new BaseDialog.Builder(this, 3);
            loadingDialog.setContentView(loadingView).create();
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
        loadingCount++;
    }


    @Override
    protected synchronized void onDestroy() {
        // The presenter's timer is cancelled before super.onDestroy so that it cannot call back
        // into a finished screen.
        loginPresenter.cancelTimer();
        super.onDestroy();
    }

    /**
     * 用户选择其他登录方式
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OtherLoginEvent event) {
        // Runs on the main thread via EventBus. It closes authLoadingDialog, which only
        // startOneKeyLoginWithConfig sets, so this handler expects a one-key auth to have been
        // started. errorCode 1 opens password login, 2 opens login with the flag true, and any
        // other code only closes the dialog.
        SensorUtils.trackEvent(this, "wk_sc_login_click_otherlogin");
        //关闭Loading框
        authLoadingDialog.dismiss();

        if (event.errorCode == 1) {
            ActivityRouterUtils.startPasswordLogin(BaseLoginActivity.this);
        } else if (event.errorCode == 2) {
            ActivityRouterUtils.startLoginWithFlag(BaseLoginActivity.this, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * error selects the view's error state; the text is replaced in both states.
     */
    protected void setStatusView(boolean error, String statusText) {
        TextView textView = getStatusView();
        if (textView != null) {
            textView.setSelected(error);
            textView.setText(statusText);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Pairs with dismissLoading. After two shows the count is 2: the first call here brings it to
     * 1 and keeps the dialog, the second brings it to 0 and hides it.
     */
    @Override
    public void navigateToHome() {
        loadingCount--;
        if (loadingDialog != null && loadingCount == 0) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoginSuccess(Login data) {
        // The token is stored only as temporary here; finishLoginFlow saves the lasting one once
        // every check has passed.
        UserOtherInfo.saveTempToken(data.getData().getToken());

        // recordBoom stays -1 until finishLoginFlow completes and sets it to 0.
        SPUtils.putPreference(BaseLoginActivity.this, "recordBoom", -1);

        //登录成功
        checkDeviceFlag = data.getData().getCheckDeviceFlag() == null ? "" : data.getData().getCheckDeviceFlag();

        SPUtils.putPreference(BaseLoginActivity.this, "checkDeviceFlag", checkDeviceFlag);

        // Any non-empty flag other than "3" starts the device check now; "3" is handled later in
        // finishLoginFlow with the security warning.
        if (!checkDeviceFlag.equals("") && !checkDeviceFlag.equals("3")) {
            RecordDeviceUtils.INSTANCE.recordDeviceCheck("", "", "");
        }

        // Ties both the analytics profile and the push alias to the account id.
        SensorsDataAPI.sharedInstance().login(data.getData().getAccountId());
        JPushInterface.setAlias(getApplicationContext(), 1, data.getData().getAccountId());

        UserOtherInfo userOtherInfo = UserOtherInfo.getInstance();
        userOtherInfo.authVerify = 0;
        // authVerify starts at 0. One branch sets it to 1, with home tab "1" and isOldUser 0. The
        // other selects tab "0" and decides isOldUser and the sub-tab from ucold and ucrealnamed.
        // The result is saved before any navigation happens.
        if (data.getData().getIsLocalRealNamed().equals("")) {
            userOtherInfo.authVerify = 1;
            HomeEntranceController.getInstance().selectedTabId = "1";
            userOtherInfo.isOldUser = 0;
        } else {
            HomeEntranceController.getInstance().selectedTabId = "0";
            if (data.getData().getUcold() != null && "".equals(data.getData().getUcold())) {
                userOtherInfo.isOldUser = 1;
                if (data.getData().getUcrealnamed() == null || !"".equals(data.getData().getUcrealnamed())) {
                    userOtherInfo.isOldUser = 0;
                    HomeEntranceController.getInstance().selectedSubTabId = "0";
                } else {
                    HomeEntranceController.getInstance().selectedSubTabId = "1";
                }
            } else {
                userOtherInfo.isOldUser = 0;
            }
        }
        UserOtherInfo.save(userOtherInfo);

        // 1 only when isNew is exactly "1"; a null or any other value gives 0.
        int registerDialog = (data.getData().getIsNew() != null && "1".equals(data.getData().getIsNew())) ? 1 : 0;

        boolean isLogin = ("1").equals(data.getData().getIsLogin());

        // New or already-logged-in accounts go through bindMutilAccount, then fetchUserInfo, then
        // updateUserInfo and finishLoginFlow. Every other account posts the register notice and
        // closes the login screens right here, without saving the lasting token.
        if (registerDialog != 0 || isLogin) {
            bindMutilAccount(data);
        } else {
            EventNotice eventNotice = new EventNotice();
            eventNotice.setType(1);
            eventNotice.setNodeType("register");
            eventNotice.setMobile(UserBaseInfo.getInstance().authMobile);
            EventBus.getDefault().post(eventNotice);
            EventBus.getDefault().post(new RefreshUserInfo());

            // A non-empty source sends the user to AuthenticationActivity before the login screens
            // close.
            if (!"".equals(UserBaseInfo.getInstance().source)) {
                startActivity(AuthenticationActivity.class);
            }
            ActivityStack.getInstance().finishByName("LoginActivity");
            ActivityStack.getInstance().finishByName("LoginByPwdActivity");
            OneKeyLoginManager.getInstance().finishAuthActivity();
            BaseLoginActivity.this.finish();
        }
    }

    /**
     * dynamicDiffQuota is cached only when it converts to a non-zero number, so a zero quota never
     * overwrites the cached one. The login flow finishes before the UserInfo and RefreshUserInfo
     * events are posted.
     */
    @Override
    public void updateUserInfo(boolean isChange) {

        if (ConverterUtils.toDouble(UserQuotaInfo.getInstance().dynamicDiffQuota) != 0) {
            UserOtherInfo userOtherInfo = UserOtherInfo.getInstance();
            userOtherInfo.cacheDynamicDiffQuota = UserQuotaInfo.getInstance().dynamicDiffQuota;
            UserOtherInfo.save(userOtherInfo);
        }

        finishLoginFlow();
        EventBus.getDefault().post(new UserInfo());
        EventBus.getDefault().post(new RefreshUserInfo());
    }

    /**
     * The order matters: the multi-account check and the device-flag check both return before the
     * token is saved, so those accounts stay unsaved until the follow-up screens finish. Any
     * Throwable ends the flow at that step with nothing shown.
     */
    private void finishLoginFlow() {
        try {
            ActivityStack.getInstance().finishByName("AppDialogActivity");
            // 是否多账户登录
            if (mutilAccountBean != null) {
                if (mutilAccountBean.isMulti()) {
                    //弹出多手机号弹框
                    Constants.Common.certStatus = 0;
                    UserConstant.IS_MUTIL = 1;
                    // IS_MUTIL is set to 1 so that later screens know a phone must still be bound.
                    showMultiAccountDialog("检测到您的账户已绑定多个手机号，为保障账户安全，请绑定唯一手机号", "");
                    return;
                } else {
                    if (checkDeviceFlag.equals("3")) {
                        Constants.Common.certStatus = 0;
                        showSecurityWarning();
                        return;
                    }
                }
            }
            // The global token is saved before it is overwritten; reversing these two lines would
            // save the replacement value instead.
            UserOtherInfo.saveToken(UserConstant.gToken);
            UserConstant.gToken = "token";
            UserConstant.IS_MUTIL = 0;

            SPUtils.putPreference(BaseLoginActivity.this, "recordBoom", 0);

            // Only a launch flagged "tokenEffect" reopens MainActivity and asks pages to refresh.
            if (!TextUtils.isEmpty(launchFlag) && "tokenEffect".equals(launchFlag)) {
                startActivity(new Intent(BaseLoginActivity.this, MainActivity.class));
                EventBus.getDefault().post(new RefreshPage());
            }

            // Closes the login screens by name, plus the one-key auth page, so that back
            // navigation cannot return to them.
            ActivityStack.getInstance().finishByName("LoginActivity");
            ActivityStack.getInstance().finishByName("LoginByPwdActivity");
            ActivityStack.getInstance().finishByName("RegisterVerifyCodeActivity");

            OneKeyLoginManager.getInstance().finishAuthActivity();
        } catch (Throwable e) {

        }

    }

    /**
     * Returns the phone field, which showPhoneError or a successful registration fills.
     */
    @Override
    public String getInputPassword() {
        return this.phone;
    }

    /**
     * Passing null makes startOneKeyLoginWithConfig use the password-login theme.
     */
    protected void startOneKeyLogin() {
        startOneKeyLoginWithConfig(null);
    }

    protected void startOneKeyLoginWithConfig(ShanYanUIConfig customConfig) {
        authStarted = 1;
        // A null customConfig falls back to the password-login theme built from the application
        // context.
        ShanYanUIConfig authThemeConfig = customConfig != null ? customConfig : ShanYanUIConfigUtils.createPasswordLoginConfig(getApplicationContext());
        OneKeyLoginManager.getInstance().setAuthThemeConfig(authThemeConfig, null);

        //获取Loading
        View dialog_loading = LayoutInflater.from(BaseLoginActivity.this).inflate(R.layout.dialog_loading, null);
        // A fresh non-cancelable loading dialog is built each time and stays up until
        // onAuthPageResult or the other-login event closes it.
        authLoadingDialog = new CommonDialog.Builder(BaseLoginActivity.this, 3);
        authLoadingDialog.setContentView3(dialog_loading);
        authLoadingDialog.create();
        authLoadingDialog.setCancelable(false);
        authLoadingDialog.show();

        // The first callback reports whether the auth page opened; the second reports what the
        // user did on it.
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, result) -> onAuthPageResult(code, result), (code, result) -> onOneKeyTokenResult(code, result));
    }

    /**
     * The loading dialog is closed for every outcome. Code 1000 only logs; code 1023 reads
     * innerCode from the JSON result to pick a toast.
     */
    private void onAuthPageResult(int code, String result) {
        authLoadingDialog.dismiss();

        if (1000 == code) {
            //拉起授权页成功
            LogUtil.logErrorWithTag("VVV", "拉起授权页成功： _code==" + code + "   _result==" + result);
        } else {
            LogUtil.logErrorWithTag("VVV", "拉起授权页失败： _code==" + code + "   _result==" + result);
            if (code == 1023) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String innerCode = jsonObject.optString("innerCode");
                    if (innerCode.equals("")) {
                        ToastUtils.showToast("");
                    } else if (innerCode.equals("")) {
                        ToastUtils.showToast("请打开蜂窝移动网络");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 1011 means the user pressed back, so it is only tracked. 1000 carries the token JSON into
     * handleTokenResult. Any other code toasts the "message" field of the result.
     */
    private void onOneKeyTokenResult(int code, String result) {
        if (1011 == code) {
            //用户点击返回按钮
            LogUtil.logErrorWithTag("VVV", "" + code + "   _result==" + result);
            SensorUtils.trackEvent(this, "wk_sc_login_click_return");

        } else if (1000 == code) {
            //用户点击登录按钮获取token成功
            LogUtil.logErrorWithTag("VVV", "用户点击登录获取token成功： _code==" + code + "   _result==" + result);
            handleTokenResult(result);

        } else {
            LogUtil.logErrorWithTag("VVV", "" + code + "   _result==" + result);
            //其它错误
            try {
                JSONObject jsonObject = new JSONObject(result);
                String message = jsonObject.optString("message");
                ToastUtils.showToast(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The whole result string is parsed as JSON and passed to the presenter's oneKeyLogin; a parse
     * failure is only logged, and no login follows.
     */
    private void handleTokenResult(String token) {
        SensorUtils.trackWithProperties(this, "sy_token", new String[][]{{"sy_token_result", ""}});
        try {
            JSONObject jsonObject = new JSONObject(token);
            loginPresenter.oneKeyLogin(jsonObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable, so the only way out is the button, which opens face detection.
     */
    public void showSecurityWarning() {
        View dialog_common = LayoutInflater.from(BaseLoginActivity.this).inflate(R.layout.dialog_common_btn1, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(BaseLoginActivity.this, 19);
        Dialog securityWarningDialog = builder.setContentView3(dialog_common)
                .setTitle("")
                .setMessage("发现您的账号存在风险，请进行安全验证")
                .setPositiveButton("", view -> onFaceDetectClick(builder, view))
                .create();
        securityWarningDialog.setCancelable(false);
        securityWarningDialog.show();
    }

    /**
     * Closes the dialog first, then opens FaceDetectActivity in one-to-one mode with the stored
     * phone.
     */
    private void onFaceDetectClick(CommonDialog.Builder builder, View view) {
        builder.dismiss();

        Intent intent = new Intent(BaseLoginActivity.this, FaceDetectActivity.class);
        intent.putExtra("isOneToOne", true);
        intent.putExtra("phone", phone);
        startActivity(intent);
    }

    /**
     * The button closes the dialog, opens ChooseBindPhoneActivity with mutilAccountBean and
     * finishes this screen; the dialog itself cannot be cancelled.
     */
    public void showMultiAccountDialog(String message, String title) {
        View dialog_common = LayoutInflater.from(BaseLoginActivity.this).inflate(R.layout.dialog_common_1, null);
        BaseDialog.Builder builder = new BaseDialog.Builder(this, 5);
        builder.setContentView(dialog_common)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("", (v) -> {
                    builder.dismiss();
                    Intent multiAccountIntent = new Intent(BaseLoginActivity.this, ChooseBindPhoneActivity.class);
                    multiAccountIntent.putExtra("mutilAccountBean", mutilAccountBean);
                    startActivity(multiAccountIntent);
                    finish();
                })
                .create();
        builder.setCancelable(false);
    }

    /**
     * The bean must be stored before fetchUserInfo, because finishLoginFlow reads it when user
     * info returns.
     */
    private void bindMutilAccount(Login data) {
        mutilAccountBean = data.getData().getMutilAccount();
        fetchUserInfo();
    }

    /**
     * The register steps of the register screens (QuickRegisterActivity, RegistActivity): the register
     * SMS code, the registration with it, and the gesture lock of the new account.
     */
    public class RegisterRequest {

        /**
         * Delegates to the presenter, which calls startCountdown when the code is sent.
         */
        public void getValidateCode(String phone, int type, String tag, TextView button) {
            loginPresenter.sendVerifyCode(phone, type, tag, button);
        }

        /**
         * Checks the register code (its status goes to onVerifyCodeResult); a good code then signs the
         * phone in with it, which makes the account of a new phone.
         */
        public void register(final String phone, final String verifyCode, String type) {
            // Posts mobile, type and verifyCode as a form to the SMS validation URL.
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("type", type);
            params.put("verifyCode", verifyCode);
            CustomOkHttpUtils.postFormBuilder(WankaApiUrls.validateSmsUrl, TAG)
                    .params(params)
                    .build()
                    .execute(new GenericsCallback<CommonBean>() {
                        @Override
                        public void onResponse(CommonBean response, int id) {
                            // The status is always reported first. Only a success status goes on
                            // to sign in, with the verify code used as the token and softToken
                            // "0".
                            onVerifyCodeResult(response.getStatus());
                            if (CommonUtils.isSuccessStatus(response.getStatus(), false, null)) {
                                // the sign-in reads the phone through getInputPassword()
                                BaseLoginActivity.this.phone = phone;
                                loginByToken(verifyCode, "", "0");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network failures show on the status view; no sign-in is attempted.
                            showPasswordError("网络异常，请检查网络后重试");
                        }
                    });
        }

        /**
         * The phone of RegistActivity (its invite code already checked there) goes on to registration
         * at QuickRegisterActivity, which sends the register code (type 2) itself and carries no
         * invite code.
         */
        public void register(String phone, int type, String inviteCode, TextView button) {
            // Only the phone is passed on; type, inviteCode and button are not used here.
            Intent intent = new Intent(BaseLoginActivity.this, QuickRegisterActivity.class);
            intent.putExtra("phoneNum", phone);
            startActivity(intent);
        }

        public void openGesture(String phone) {
            // Resets the gesture lock's valid time to 0 for this phone.
            GestureUtils.resetValidTime(BaseLoginActivity.this, phone, 0);
        }
    }
}
