/*
 * Drives a phone-plus-password login screen built on BaseLoginActivity. One TextWatcher on both
 * fields copies their trimmed text into the inherited phone and accountNum and refreshes the
 * confirm button. The confirm click validates the input locally, then asks loginPresenter for the
 * phone's register status. That answer arrives in showCaptchaDialog, which either submits the
 * password login or opens a dialog that sends the user to the SMS login screen, and the login
 * result arrives in showAlert. EventBus registration in getLayoutId is paired with unregistration
 * in onDestroy, and a FinishActivity event closes the screen.
 */
package com.callazo.wanka.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.callazo.wanka.R;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.databinding.ActivityLoginBinding;
import com.callazo.wanka.model.FinishActivity;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.ClickUtils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.utils.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginByPwdActivity extends BaseLoginActivity implements View.OnClickListener {

    /**
     * View binding created in initLayout; every other member reads its views through it, so
     * nothing that touches it may run before initLayout.
     */
    private ActivityLoginBinding binding;

    /**
     * True when neither the saved last account nor the phoneNum extra gave a value; set in
     * initParams and read in onResume to decide which field gets the keyboard.
     */
    private boolean accountEmpty;
    /**
     * Whether the password field currently shows plain text; only the eye toggle in onClick flips
     * it.
     */
    private boolean passwordVisible = false;
    /**
     * While true, confirm clicks are tracked and otherwise ignored; showPasswordError sets it back
     * to false.
     */
    private boolean requesting;

    /**
     * Loads the string resource and passes it to the inherited setStatusView, with a flag that is
     * true when either the phone or the password side is blamed.
     */
    private void showErrorToast(boolean isPhone, boolean isPwd, int toastRes) {
        boolean isSet = isPhone || isPwd;
        String error = getResources().getString(toastRes);
        setStatusView(isSet, error);
    }

    /**
     * Takes the message text directly instead of a resource; initParams and updateConfirmButton
     * call it with both flags false and the inherited token to reset the status line.
     */
    private void showErrorMessage(boolean isPhone, boolean isPwd, String toastRes) {
        boolean isSet = isPhone || isPwd;
        setStatusView(isSet, toastRes);
    }

    /**
     * Supplies the error TextView to the base class.
     */
    @Override
    public TextView getStatusView() {
        return binding.tvError;
    }

    /**
     * 错误弹框
     */
    private void showAccountDialog(int type) {
        String title;
        String content;
        String actionText;
        // Type 2 builds the dialog saying the account has no password set, offering SMS login; any
        // other value, including the 1 passed from showCaptchaDialog, builds the dialog saying the
        // phone number is not registered, offering registration.
        if (type == 2) {
            title = "账号未设置密码";
            content = "请您使用短信验证登录本账号";
            actionText = "短验登录";
        } else {
            title = "手机号未注册";
            content = "当前手机号未注册，请使用手机号去注册一个新账号";
            actionText = "去注册";
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(this, 16);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_common_btn2, null);
        Dialog dialog = builder.setContentView3(dialogView)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("暂不", view1 -> {
                    onChangeMobileClick(builder, view1);
                })
                .setPositiveButton(actionText, view1 -> {
                    onAccountLoginClick(builder, view1);
                }).create();
        // Neither back nor a tap outside closes it, so the user must press one of the two buttons,
        // and each of them dismisses the builder itself.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The "not now" button closes the dialog and moves focus back to the phone field so a
     * different number can be entered.
     */
    @SensorsDataInstrumented
    private void onChangeMobileClick(CommonDialog.Builder builder, View view1) {
        SensorUtils.trackEvent(this, "wk_sc_loginpasswordpop_click_changemobile");
        builder.dismiss();
        binding.iphoneNumb.requestFocus();
        SensorsDataAutoTrackHelper.trackViewOnClick(view1);
    }

    /**
     * Both dialog variants lead here: it opens the SMS login screen, passes phone only if
     * StringUtil accepts it as a phone number, then finishes this screen with no transition
     * animation.
     */
    @SensorsDataInstrumented
    private void onAccountLoginClick(CommonDialog.Builder builder, View view1) {
        SensorUtils.trackEvent(this, "wk_sc_loginpasswordpop_click_account");
        builder.dismiss();
        authStarted = 0;
        Bundle bundle = new Bundle();
        if (StringUtil.isPhoneNumber(phone)) {
            bundle.putSerializable("phoneNum", phone);
        }
        ActivityRouterUtils.startLogin(LoginByPwdActivity.this, bundle, true);
        finish();
        overridePendingTransition(0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view1);
    }

    /**
     * Login result: a success status selects login type 4 and requests pre-credit info for the
     * same phone; any other status shows the server message in the status line with the password
     * side flagged.
     */
    @Override
    public void showAlert(String status, String message) {
        super.showAlert(status, message);

        if (CommonUtils.isSuccessStatus(status, false, null)) {
            onLoginTypeSelected(4);
            loginPresenter.requestPreCreditInfo(phone);
        } else {
            showErrorMessage(false, true, message);
        }
    }

    /**
     * Besides the base loading behaviour, routes a network-error message through
     * showPasswordError, which also clears requesting.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        showPasswordError("网络异常，请检查网络后重试");
    }

    /**
     * Registration is a side effect of supplying the layout id; onDestroy undoes it, so the two
     * must move together.
     */
    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_login;
    }

    @Override
    protected boolean initLayout() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @Override
    protected void initParams() {

        binding.llTitle.tvTitleLine.setVisibility(View.GONE);
        binding.tvBigtitle.setText("欢迎登录示例应用");
        showErrorMessage(false, false, token);
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, false, 0, "", "", null, false, 0);//标题栏设置
        binding.iphoneNumb.setmClearDrawable(getResources().getDrawable(R.drawable.ic_clear_text));
        binding.etPsdNumb.setmClearDrawable(getResources().getDrawable(R.drawable.ic_clear_text));
        binding.iphoneNumb.setPhoneNumber(true);//是否格式化成手机号格式
        CommonUtils.setDefaultHintSize(binding.iphoneNumb);
        CommonUtils.setDefaultHintSize(binding.etPsdNumb);
        // One watcher serves both fields, so an edit in either rereads both and keeps phone and
        // accountNum in step with the screen.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phone = binding.iphoneNumb.getText().toString().trim();
                accountNum = binding.etPsdNumb.getText().toString().trim();
                //手机号
                if (binding.iphoneNumb.isPhoneNumber()) {
                    // The phone field formats its text with spaces; stripping them turns "138 0013
                    // 8000" into "13800138000", whose length of 11 is what updateConfirmButton and
                    // onClick check.
                    phone = phone.replaceAll(" ", ""); //取出空格
                }
                updateConfirmButton(true);
                // The eye toggle is shown only while the trimmed password is non-empty.
                if (!TextUtils.isEmpty(accountNum)) {
                    binding.openEye.setVisibility(View.VISIBLE);
                } else {
                    binding.openEye.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        };
        binding.iphoneNumb.addTextChangedListener(textWatcher);
        binding.etPsdNumb.addTextChangedListener(textWatcher);

        // The prefill comes from the saved last login account unless the launching intent carries
        // a non-empty phoneNum, which takes precedence.
        String account = (String) SPUtils.getPreference(this, "last_login_account", "");
        pendingPhone = getIntent().getStringExtra("jumpLoginSourceFlag");
        String phoneNum = getIntent().getStringExtra("phoneNum");
        if (!TextUtils.isEmpty(phoneNum)) {
            account = phoneNum;
        }

        // With a prefilled account, focus goes straight to the password field.
        accountEmpty = TextUtils.isEmpty(account);
        binding.iphoneNumb.setText(accountEmpty ? "" : account);
        if (!accountEmpty) {
            binding.etPsdNumb.requestFocus();
        }

        binding.btnConfirm.setVisibility(View.VISIBLE);
        ToastUtils.showNetworkErrorToast(this);
        binding.llTitle.ivTopLeft.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.openEye.setOnClickListener(this);
        binding.tvForgot.setOnClickListener(this);
        binding.tvLoginBySms.setOnClickListener(this);
        binding.tvLoginByOnekey.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // These globals are set on every click, including the back arrow, before the view id is
        // dispatched.
        UserConstant.gToken = "token";
        UserConstant.IS_MUTIL = 0;
        int i = view.getId();
        if (i == R.id.btn_confirm) {
            authStarted = 0;
            SensorUtils.trackEvent(this, "wk_sc_loginpassword_click_login");
            // This early return must track the click itself because the tracking call at the end
            // of the method is skipped.
            if (requesting) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // Checks run in order and stop at the first failure: empty phone, length other than
            // 11, rejected phone format, empty password, then password length outside 6 to 16
            // inclusive. For example phone "13800138000" with password "12345" passes the phone
            // checks and fails on length 5. Only when all pass and ClickUtils allows the click is
            // the register status requested, and its answer comes back in showCaptchaDialog.
            if (TextUtils.isEmpty(phone)) {
                showErrorToast(true, false, R.string.toast_register_phone_empty);
            } else if (phone.length() != 11) {
                showErrorToast(true, false, R.string.toast_phone_length_error);
            } else if (!StringUtil.isPhoneNumber(phone)) {
                showErrorToast(true, false, R.string.toast_register_phone_error);
            } else if (TextUtils.isEmpty(accountNum)) {
                showErrorToast(false, true, R.string.toast_register_password_empty);
            } else if (accountNum.length() < 6 || accountNum.length() > 16) {
                showErrorToast(false, true, R.string.toast_login_error);
            } else if (ClickUtils.INSTANCE.isClickAllowed()) {
                loginPresenter.checkRegisterStatus(phone);
            }
        } else if (i == R.id.tv_login_by_onekey) {
            SensorUtils.trackEvent(this, "wk_sc_loginpassword_click_onelogin");
            KeyboardUtils.hideSoftInput(this);
            startOneKeyLogin();

        } else if (i == R.id.tv_login_by_sms) {
            SensorUtils.trackEvent(this, "wk_sc_loginpassword_click_message");
            authStarted = 0;
            // Same hand-off as the dialog's action button: phone is forwarded only when it passes
            // the phone-number check.
            Bundle bundle = new Bundle();
            if (StringUtil.isPhoneNumber(phone)) {
                bundle.putSerializable("phoneNum", phone);
            }
            ActivityRouterUtils.startLogin(LoginByPwdActivity.this, bundle, true);
            finish();
            overridePendingTransition(0, 0);

        } else if (i == R.id.tv_forgot) {
            SensorUtils.trackEvent(this, "wk_sc_loginpassword_click_forget");
            Intent intent = new Intent(LoginByPwdActivity.this, ResetPwdActivity.class);
            if (StringUtil.isPhoneNumber(phone)) {
                intent.putExtra("phoneNum", phone);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.anim_down_to_up, R.anim.anim_overrid);

        } else if (i == R.id.open_eye) {
            // Switches between masked and plain display, then moves the cursor to the end so
            // typing continues after the last character.
            if (passwordVisible) {
                passwordVisible = false;
                binding.openEye.setImageResource(R.drawable.ic_close_eye);
                binding.etPsdNumb.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordVisible = true;
                binding.openEye.setImageResource(R.drawable.ic_open_eye);
                binding.etPsdNumb.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            binding.etPsdNumb.setSelection(binding.etPsdNumb.getText().toString().length());

        } else if (i == R.id.iv_top_left) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Marks the confirm button selected only when phone has exactly 11 characters and the password
     * at least 6; the 16-character cap is checked only in onClick. When both hold and isCheckPwd
     * is true, the status line is reset through showErrorMessage. Nothing is updated once the
     * screen is finishing.
     */
    private void updateConfirmButton(boolean isCheckPwd) {
        if (isFinishing()) {
            return;
        }
        boolean isValid = true;
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            isValid = false;
        }
        if (!TextUtils.isEmpty(accountNum) && accountNum.length() >= 6) {
            if (isCheckPwd && isValid) {
                showErrorMessage(false, false, token);
            }
        } else {
            isValid = false;
        }
        binding.btnConfirm.setSelected(isValid);
    }

    /**
     * Creation time in milliseconds, set in onCreate and used by onStop to report time spent on
     * the screen.
     */
    private long enterTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterTime = System.currentTimeMillis();
        SensorUtils.trackEventWithProperty(this, "wk_sc_loginpassword_view_page", "entertime", String.valueOf(enterTime));
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivity integer) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Clearing the fields fires the shared watcher, which resets phone and accountNum to
        // empty.
        binding.iphoneNumb.setText("");
        binding.etPsdNumb.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The posted task runs from the message queue after the current resume work, opening the
        // keyboard on the password field when an account was prefilled and on the phone field
        // otherwise.
        binding.iphoneNumb.post(new Runnable() {
            @Override
            public void run() {
                if (!accountEmpty) {
                    KeyboardUtils.showSoftInput(binding.etPsdNumb);
                } else {
                    KeyboardUtils.showSoftInput(binding.iphoneNumb);
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // intervaltime counts from onCreate, so a later stop still measures from first entry;
        // entering at 1000 and stopping at 6000 reports 5000. The clock is read separately for
        // each event, so the two values can differ by a few milliseconds.
        SensorUtils.trackEventWithProperty(this, "wk_sc_loginpassword_view_page", "leavetime", String.valueOf(System.currentTimeMillis()));
        SensorUtils.trackEventWithProperty(this, "wk_sc_loginpassword_view_page", "intervaltime", String.valueOf(System.currentTimeMillis() - enterTime));
    }

    /**
     * Handles the register-status answer. With authStarted 0 (set by the confirm, SMS and dialog
     * paths), captchaError "1" plus mobileHasAccount "Y" submits the password login, "N" opens the
     * no-password dialog, and anything else shows a retry toast; any captchaError other than "1"
     * opens the not-registered dialog. With authStarted 1 it selects login type 1. captchaError
     * must be non-null because equals is called on it.
     */
    @Override
    public void showCaptchaDialog(String captchaError, String mobileHasAccount, String status) {
        super.showCaptchaDialog(captchaError, mobileHasAccount, status);

        if (authStarted == 0) {
            if (captchaError.equals("1")) {
                if ("Y".equals(mobileHasAccount)) {
                    loginPresenter.submitPasswordLogin(phone, accountNum);
                } else if ("N".equals(mobileHasAccount)) {
                    showAccountDialog(2);
                } else {
                    ToastUtils.showToast("网络异常，请稍后重试");
                }
            } else {
                showAccountDialog(1);
            }
        } else if (authStarted == 1) {
            onLoginTypeSelected(1);
        }
    }

    /**
     * Clears requesting so the confirm button accepts clicks again.
     */
    @Override
    public void showPasswordError(String msg) {
        super.showPasswordError(msg);
        requesting = false;
    }
}
