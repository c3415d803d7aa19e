/*
 * Phone-number entry screen for the verification login flow. After ButterKnife binds the views, a
 * text watcher copies the typed number, with spaces removed, into mPhoneNum and marks the confirm
 * button selected when it has exactly 11 characters. Confirm checks the number again and asks
 * loginPresenter for its registration status. The answer comes back through showCaptchaDialog,
 * which opens either the verify-code screen or the quick-register screen. The activity registers
 * with EventBus in getLayoutId, unregisters in onDestroy, and records page enter, leave and
 * interval times for analytics.
 */
package com.callazo.wanka.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callazo.wanka.R;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.utils.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证码登录界面
 */

public class VerificationLoginActivity extends BaseLoginActivity {

    /**
     * These fields stay null until ButterKnife.bind runs in initParams.
     */
    @BindView(R.id.iphone_numb)
    ClearEditText iphoneNumb;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.iphone_numb_focus_line)
    ImageView iphoneNumbFocusLine;
    @BindView(R.id.iv_top_left)
    ImageView iv_top_left;

    /**
     * This is set in onCreate and is the start point for the interval reported in onStop.
     */
    private long enterTime;

    @Override
    protected int getLayoutId() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_login_verification;
    }

    /**
     * Resolves the string resource and then behaves like showErrorMessage. setStatusView receives
     * true when either flag is set.
     */
    private void showErrorResource(boolean isFocus, boolean isError, int resource) {
        setFocusLineState(isFocus, isError);
        setStatusView(isFocus || isError, getResources().getString(resource));
    }

    private void showErrorMessage(boolean isFocus, boolean isError, String error) {
        setFocusLineState(isFocus, isError);
        setStatusView(isFocus || isError, error);
    }

    /**
     * The focus line's selected state follows isFocus alone.
     */
    private void setFocusLineState(boolean isFocus, boolean isError) {
        iphoneNumbFocusLine.setSelected(isFocus);
    }

    @Override
    protected void initParams() {
        //获取不同的跳转登录界面flag
        pendingPhone = getIntent().getStringExtra("jumpLoginSourceFlag");
        // Binding must come before any field is used below, including the setText that fires the
        // watcher.
        ButterKnife.bind(this);
        token = "为了您的账户安全，请验证一个手机号";
        // Both flags are false, so the status view shows the prompt in token rather than an error.
        showErrorMessage(false, false, token);
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, false, 0, "", "", null, false, 0);
        // The back arrow logs its event and finishes the activity, which also runs the first_login
        // write in finish.
        iv_top_left.setOnClickListener((v) -> {
            SensorUtils.trackEvent(this, "wk_sc_loginqq_click_return");
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        iphoneNumb.setmClearDrawable(getResources().getDrawable(R.drawable.ic_clear_text));
        iphoneNumb.setPhoneNumber(true);
        CommonUtils.setDefaultHintSize(iphoneNumb);
        TextWatcher mTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit resets the status view to the prompt, clearing any error from the
                // last confirm attempt.
                showErrorMessage(false, false, token);
                // Example: "123 4567 8901" is trimmed, spaces are removed in phone-number mode,
                // and the result "12345678901" has 11 characters, so the button becomes selected.
                mPhoneNum = iphoneNumb.getText().toString().trim();
                if (iphoneNumb.isPhoneNumber()) {
                    mPhoneNum = mPhoneNum.replaceAll(" ", "");
                }
                // Only the selected state changes, so the button stays clickable and onClick
                // repeats the checks.
                boolean enable = !TextUtils.isEmpty(mPhoneNum) && mPhoneNum.length() == 11;
                if (enable) {
                    btnConfirm.setSelected(true);
                } else {
                    btnConfirm.setSelected(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        iphoneNumb.addTextChangedListener(mTextWatcher);

        // The number passed in as phoneNum wins; otherwise the stored last_login_account is used,
        // with "" as the default. Setting the text runs the watcher, so mPhoneNum and the button
        // state are filled in before the user types.
        String requestPhone = getIntent().getStringExtra("phoneNum");
        String passwdPhone;
        passwdPhone = TextUtils.isEmpty(requestPhone) ? (String) SPUtils.get(this, "last_login_account", "") : requestPhone;
        iphoneNumb.setText(passwdPhone);

        // ToastUtils is initialised here before onActivityResult can show a toast.
        ToastUtils.init(this);
    }

    @OnClick(R.id.btn_confirm)
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only btn_confirm is handled here; the top-left arrow has its own lambda.
        switch (v.getId()) {
            case R.id.btn_confirm:
                SensorUtils.trackEvent(this, "wk_sc_loginqq_click_next");
                // The checks run in order: empty, length other than 11, then format. The first one
                // that fails shows its message with the focus line selected; for example, "1234"
                // fails the length check.
                if (TextUtils.isEmpty(mPhoneNum)) {
                    showErrorResource(true, false, R.string.toast_register_phone_empty);
                } else if (mPhoneNum.length() != 11) {
                    showErrorResource(true, false, R.string.toast_phone_length_error);
                } else if (!StringUtil.isPhoneNumber(mPhoneNum)) {
                    showErrorResource(true, false, R.string.toast_register_phone_error);
                } else {
                    // The result of this check arrives asynchronously through showCaptchaDialog.
                    loginPresenter.checkRegisterStatus(mPhoneNum);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public TextView getStatusView() {
        // Returning tvError makes it the view that setStatusView and the base error handling write
        // to.
        return tvError;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result, whatever the requestCode, shows the privacy prompt.
        if (resultCode == RESULT_CANCELED) {
            ToastUtils.showToast("请先同意隐私政策完成登录");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing or empty phoneNum clears the field. Either setText call runs the watcher again
        // and updates mPhoneNum.
        String phone = intent.getStringExtra("phoneNum");
        if (TextUtils.isEmpty(phone)){
            iphoneNumb.setText("");
        }else{
            iphoneNumb.setText(phone);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showCaptchaDialog(String type, String havePwd, String agreeStatus) {
        super.showCaptchaDialog(type, havePwd, agreeStatus);
        // type is dereferenced on every call, and agreeStatus is dereferenced when type is "1", so
        // neither may be null on those paths. Type "1" opens the verify-code screen with type 3
        // and the isQQLogin flag.
        if (type.equals("1")) {
            Intent intent = new Intent(this, RegisterVerifyCodeActivity.class);
            intent.putExtra("phoneNum", mPhoneNum);
            intent.putExtra("type", 3);
            intent.putExtra("isQQLogin", true);
            startActivity(intent);
            // Only "0" stores false; any other value stores true as the privacy agreement state.
            if (agreeStatus.equals("0")) {
                SPUtils.put(this, "privacy_dialog_agree_status", false);
            } else {
                SPUtils.put(this, "privacy_dialog_agree_status", true);
            }
        } else {
            //去完成注册界面
            Intent intent = new Intent(this, QuickRegisterActivity.class);
            intent.putExtra("phoneNum", mPhoneNum);
            startActivity(intent);
        }
    }

    @Override
    public void showPasswordError(String errorCode) {
        super.showPasswordError(errorCode);
        // After the base class handles the error, the focus line is marked selected.
        setFocusLineState(true, true);
    }

    @Override
    public void finish() {
        // Every path through finish, including the back arrow, sets first_login to false before
        // the activity closes.
        SPUtils.put(this, "first_login", false);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterTime = System.currentTimeMillis();
        SensorUtils.trackEventWithProperty(this, "wk_sc_loginqq_view_page", "entertime", String.valueOf(enterTime));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop can run more than once, and each interval is measured from onCreate. For example,
        // if the activity was created at 1000 ms and stopped at 6000 ms, the interval is 5000.
        SensorUtils.trackEventWithProperty(this, "wk_sc_loginqq_view_page", "leavetime", String.valueOf(System.currentTimeMillis()));
        SensorUtils.trackEventWithProperty(this, "wk_sc_loginqq_view_page", "intervaltime", String.valueOf(System.currentTimeMillis() - enterTime));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The return event is logged after super.onBackPressed has already handled the press.
        SensorUtils.trackEvent(this, "wk_sc_loginqq_click_return");
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // This pairs with the register in getLayoutId so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
