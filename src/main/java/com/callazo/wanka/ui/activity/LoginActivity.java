/*
 * Phone-number entry screen for the code-based login flow, using phone, token, authStarted,
 * pendingPhone and loginPresenter from BaseLoginActivity. A text watcher keeps phone current with
 * spaces removed. The confirm button checks it (non-empty, 11 characters,
 * StringUtil.isPhoneNumber, agreement ticked) before asking the presenter for the registration
 * status. showCaptchaDialog routes on authStarted: 0 opens RegisterVerifyCodeActivity with type 3,
 * and 1 calls onLoginTypeSelected(1). The activity registers with EventBus in getLayoutId,
 * unregisters in onDestroy and finishes on a FinishActivity event.
 */
package com.callazo.wanka.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.callazo.wanka.R;
import com.callazo.wanka.databinding.ActivityLoginBycodeBinding;
import com.callazo.wanka.model.FinishActivity;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.ui.widget.KeywordStyle;
import com.callazo.wanka.ui.widget.RichTextKt;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.ClickUtils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.utils.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseLoginActivity implements View.OnClickListener {

    private ActivityLoginBycodeBinding binding;
    private boolean requestInFlight = false;
    private long pageEnterTime;

    @Override
    protected int getLayoutId() {
        // Registration happens here and is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_login_bycode;
    }

    @Override
    protected boolean initLayout() {
        binding = ActivityLoginBycodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @Override
    public TextView getStatusView() {
        return binding.tvError;
    }

    @Override
    protected void initParams() {
        binding.llTitle.tvTitleLine.setVisibility(View.GONE);
        binding.tvBigtitle.setText("欢迎注册/登录万卡");
        // Both flags are false, so setStatusView receives false together with token as the
        // message.
        showErrorMessage(false, false, token);
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, false, 0, "", "", null, false, 0);
        binding.iphoneNumb.setmClearDrawable(getResources().getDrawable(R.drawable.ic_clear_text));
        binding.iphoneNumb.setPhoneNumber(true);
        CommonUtils.setDefaultHintSize(binding.iphoneNumb);
        TextWatcher iphoneNumbWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In phone-number mode, spaces are stripped after trimming, so "138 0013 8000"
                // becomes an 11-character phone and selects the confirm button.
                String temp = binding.iphoneNumb.getText().toString();
                phone=temp.trim();
                if(binding.iphoneNumb.isPhoneNumber()){
                    phone=phone.replaceAll(" ","");
                }
                boolean isValid = !TextUtils.isEmpty(phone) && phone.length() == 11;
                showErrorMessage(false, false, token);
                binding.btnConfirm.setSelected(isValid);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        binding.iphoneNumb.addTextChangedListener(iphoneNumbWatcher);

        // This local shadows the phone field. It is prefilled from the intent extra, falling back
        // to the stored last_login_account, and setText runs the watcher that fills the field.
        String phone = getIntent().getStringExtra("phoneNum");
        if (TextUtils.isEmpty(phone)) {
            phone = (String) SPUtils.getPreference(this, "last_login_account", "");
        }
        binding.iphoneNumb.setText(phone);
        ToastUtils.showNetworkErrorToast(this);
        binding.llTitle.ivTopLeft.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.tvLoginByPwd.setOnClickListener(this);
        binding.tvLoginCodeByOnekey.setOnClickListener(this);

        KeywordStyle styleAgreement = new KeywordStyle("《用户服务协议》", "#000000", false,
                () -> navigateToUserAgreement());
        KeywordStyle stylePrivacy = new KeywordStyle("《隐私保护政策》", "#000000", false,
                () -> navigateToPrivacyPolicy());
        SpannableString content = RichTextKt.buildRichText(binding.tvAgreement.getText().toString(),
                styleAgreement, stylePrivacy);
        binding.tvAgreement.setText(content);
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        // Ticking the box calls showPasswordError(""), whose override here also clears
        // requestInFlight.
        binding.cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showPasswordError("");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

    }

    private Unit navigateToUserAgreement() {
        ActivityRouterUtils.openWebPage(this);
        return null;
    }

    private Unit navigateToPrivacyPolicy() {
        ActivityRouterUtils.openPrivacyPolicy(this);
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SensorUtils.trackEvent(this, "wk_sc_logincode_click_return");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every click resets UserConstant.gToken and IS_MUTIL before the switch, including the
        // back arrow.
        UserConstant.gToken = "token";
        UserConstant.IS_MUTIL = 0;
        switch (v.getId()) {
            case R.id.iv_top_left:
                SensorUtils.trackEvent(this, "wk_sc_logincode_click_return");
                finish();
                break;
            case R.id.btn_confirm:
                // Setting 0 makes a later showCaptchaDialog open the verification-code screen.
                authStarted = 0;
                SensorUtils.trackEvent(this, "wk_sc_logincode_click_next");
                if (requestInFlight) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The first failing check shows its message in the status view; a missing
                // agreement also shows a toast.
                if (TextUtils.isEmpty(phone)) {
                    showErrorResource(true, false, R.string.toast_register_phone_empty);
                } else if (phone.length() != 11) {
                    showErrorResource(true, false, R.string.toast_phone_length_error);
                } else if (!StringUtil.isPhoneNumber(phone)) {
                    showErrorResource(true, false, R.string.toast_register_phone_error);
                } else if (!binding.cbAgreement.isChecked()) {
                    ToastUtils.showToast(getResources().getString(R.string.toast_register_privacy_select));
                    showErrorResource(true, false, R.string.toast_register_privacy_select);
                } else {
                    // The presenter call is made only when ClickUtils allows the click.
                    if (ClickUtils.INSTANCE.isClickAllowed()) {
                        loginPresenter.checkRegisterStatus(phone);
                    }
                }
                break;
            case R.id.tv_login_by_pwd:
                SensorUtils.trackEvent(this, "wk_sc_logincode_click_password");
                authStarted = 0;
                Bundle bd = new Bundle();
                // The phone and the source flag are forwarded only for a valid phone number;
                // otherwise the bundle stays empty.
                if (StringUtil.isPhoneNumber(phone)) {
                    bd.putString("phoneNum", phone);
                    bd.putString("jumpLoginSourceFlag", pendingPhone);
                }
                ActivityRouterUtils.startPasswordLoginWithBundle(this, bd);
                overridePendingTransition(0, 0);
                break;
            case R.id.tv_login_code_by_onekey:
                SensorUtils.trackEvent(this, "wk_sc_logincode_click_onelogin");
                KeyboardUtils.hideSoftInput(this);
                startOneKeyLogin();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded once at creation; onStop measures from this value.
        pageEnterTime = System.currentTimeMillis();
        SensorUtils.trackEventWithProperty(this, "wk_sc_login_view_page", "entertime", String.valueOf(pageEnterTime));
        // Kept for the password-login bundle built in onClick.
        pendingPhone = getIntent().getStringExtra("jumpLoginSourceFlag");
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance takes the new number or clears the field; either way the watcher
        // updates phone.
        final String phoneNum = intent.getStringExtra("phoneNum");
        if (TextUtils.isEmpty(phoneNum)) {
            binding.iphoneNumb.setText("");
        } else {
            binding.iphoneNumb.setText(phoneNum);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivity finishActivity) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers showing the keyboard until the field's queued work has run.
        binding.iphoneNumb.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(binding.iphoneNumb);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        SensorUtils.trackEventWithProperty(this, "wk_sc_login_view_page", "leavetime", String.valueOf(System.currentTimeMillis()));
        // intervaltime is the current time minus pageEnterTime, so a page created at 1000 ms and
        // stopped at 6000 ms reports "5000". Each onStop measures from creation, not from the last
        // resume.
        SensorUtils.trackEventWithProperty(this, "wk_sc_login_view_page", "intervaltime", String.valueOf(System.currentTimeMillis() - pageEnterTime));
    }

    @Override
    public void showPasswordError(String msg) {
        super.showPasswordError(msg);
        // Clears requestInFlight after the base class has handled the message.
        requestInFlight = false;
    }

    @Override
    public void showCaptchaDialog(String gt, String challenge, String success) {
        super.showCaptchaDialog(gt, challenge, success);
        // authStarted is 0 after a confirm or password-login click; 1 leads to
        // onLoginTypeSelected(1).
        if (authStarted == 0) {
            Intent intent = new Intent(this, RegisterVerifyCodeActivity.class);
            intent.putExtra("phoneNum", phone);
            intent.putExtra("type", 3);
            startActivity(intent);
        } else if (authStarted == 1) {
            onLoginTypeSelected(1);
        }
    }

    /**
     * The status is shown when either flag is true, with the text resolved from the resource id.
     */
    private void showErrorResource(boolean showError, boolean highLight, int id) {
        setStatusView(showError || highLight, getResources().getString(id));
    }

    private void showErrorMessage(boolean showError, boolean highLight, String errorMsg) {
        setStatusView(showError || highLight, errorMsg);
    }
}
