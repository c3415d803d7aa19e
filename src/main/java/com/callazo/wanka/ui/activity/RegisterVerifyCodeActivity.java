/*
 * Verification-code screen that takes the phone number and a type from the intent, shows the
 * masked phone in a hint and starts a resend countdown. It sends a code as soon as the activity is
 * created. When six characters have been entered, it asks the inherited loginPresenter to check
 * the code, and showNotice then either continues with the type from the intent or shows an error.
 * showPasswordError, which showLoading also goes through, stops the countdown. Entry time, exit
 * time and time spent on the page are reported as analytics events.
 */
package com.callazo.wanka.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.callazo.wanka.R;
import com.callazo.wanka.databinding.ActivityRegisterVerifycodeBinding;
import com.callazo.wanka.ui.widget.TimeCount;
import com.callazo.wanka.ui.widget.codeview.VerificationCodeView;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class RegisterVerifyCodeActivity extends BaseLoginActivity {

    private ActivityRegisterVerifycodeBinding binding;

    /**
     * Entry time in milliseconds, set in initParams and used in onStop to compute the time spent.
     */
    private long startTime;

    String verifyInfo;

    /**
     * Type from the "type" extra, or -1 when the extra is absent. It is passed to
     * onLoginTypeSelected after a successful check.
     */
    private int codeType;
    /**
     * The masked phone shown in the hint. highlightPhoneInfo searches for it inside the formatted
     * string.
     */
    private String maskedPhone = "";

    @Override
    public void showLoading() {
        showPasswordError("网络异常，请检查网络后重试");
    }

    @Override
    public TextView getStatusView() {
        return binding.tvError;
    }

    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_register_verifycode;
    }

    @Override
    protected boolean initLayout() {
        binding = ActivityRegisterVerifycodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @Override
    protected void initParams() {
        startTime = System.currentTimeMillis();
        SensorUtils.trackEventWithProperty(RegisterVerifyCodeActivity.this, "wk_sc_logincode_view_page", "entertime", String.valueOf(startTime));
        CommonUtils.setupTopBar(this,
                true,
                null,
                "",
                v -> {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                },
                true,
                false,
                false,
                0,
                "",
                "",
                null, false, 0);

        binding.llTitle.tvTitleLine.setVisibility(View.GONE);

        // phone is an inherited field. Both presenter calls that send a code read it.
        phone = getIntent().getStringExtra("phoneNum");
        codeType = getIntent().getIntExtra("type", -1);
        verifyInfo = getResources().getString(R.string.register_verifycode_info);
        maskedPhone = StringUtil.maskPhoneNumberSafe(phone);
        verifyInfo = String.format(verifyInfo, maskedPhone);

        // The countdown drives binding.tvGetcode. showPasswordError cancels it.
        mTimeCount = new TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, binding.tvGetcode, 3);
        mTimeCount.start();

        highlightPhoneInfo();

        binding.verificationCodeInput.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Empty input, for example after clearing, restores the highlighted phone hint in
                // tvError. Only input of exactly 6 characters triggers the check; other lengths do
                // nothing.
                if (TextUtils.isEmpty(binding.verificationCodeInput.getInputContent())) {
                    highlightPhoneInfo();
                } else {
                    if (binding.verificationCodeInput.getInputContent().length() == 6) {
                        // The code is stored in the inherited token field before the check is
                        // requested.
                        token = binding.verificationCodeInput.getInputContent();
                        loginPresenter.checkVerifyCode(phone, token, "2018");
                    }
                }
            }
        });

        binding.tvGetcode.setOnClickListener(this::onGetCodeClick);
    }

    /**
     * Colors the hint in two parts: the text before the masked phone in translucent black and the
     * phone itself in solid black, while text after it gets no span. For example, if the phone
     * starts at index 8 and is 11 characters long, the spans cover 0–8 and 8–19. This relies on
     * maskedPhone appearing in the formatted string.
     */
    private void highlightPhoneInfo() {
        String info = getString(R.string.register_verifycode_info, maskedPhone);

        // 创建SpannableString对象
        SpannableString spannableString = new SpannableString(info);

        // 设置maskedPhone部分的颜色为#000000
        int startIndex = info.indexOf(maskedPhone);
        int endIndex = startIndex + maskedPhone.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置maskedPhone之前部分的颜色为#66000000
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#66000000"));
        spannableString.setSpan(colorSpan2, 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将SpannableString设置到TextView中
        binding.tvError.setText(spannableString);
    }

    @SensorsDataInstrumented
    private void onGetCodeClick(View v) {
        loginPresenter.sendVerifyCode(phone, 1, "", binding.tvGetcode);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * tvError's selected state is set equal to isNormal, and then its text is replaced.
     */
    private void setErrorState(boolean isNormal, String info) {
        if (isNormal) {
            binding.tvError.setSelected(true);
        } else {
            binding.tvError.setSelected(false);
        }
        binding.tvError.setText(info);
    }

    @Override
    public void showNotice(String title) {
        // On success, the flow continues through the inherited methods with the phone and the type
        // from the intent. Any other status shows the verify-code error text.
        if (CommonUtils.isSuccessStatus(title, false, null)) {
            showPhoneError(phone);
            onLoginTypeSelected(codeType);
        } else {
            setErrorState(true, getResources().getString(R.string.toast_register_verify_code));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses binding and phone, so both must already be set by the time super.onCreate returns.
        loginPresenter.sendVerifyCode(phone, 1, "", binding.tvGetcode);
        // Posting delays the keyboard request until queued view work has run.
        binding.verificationCodeInput.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(binding.verificationCodeInput.editText);
            }
        });
    }

    @Override
    protected synchronized void onDestroy() {
        // Removes the EventBus registration made in getLayoutId before the base teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Example: a startTime of 1000 and a stop at 61000 give an intervaltime of "60000". Each
        // event reads the clock separately, so the values can differ slightly. startTime is set
        // only once, so each later onStop measures from the first entry.
        SensorUtils.trackEventWithProperty(RegisterVerifyCodeActivity.this, "wk_sc_logincode_view_page", "leavetime", String.valueOf(System.currentTimeMillis()));
        SensorUtils.trackEventWithProperty(RegisterVerifyCodeActivity.this, "wk_sc_logincode_view_page", "intervaltime", System.currentTimeMillis() - startTime + "");
    }

    @Override
    public void showPasswordError(String msg) {
        super.showPasswordError(msg);
        // Cancels the ticks and calls onFinish directly so the countdown's finishing step happens
        // at once. Dropping the reference makes a second error skip this block.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount.onFinish();
            mTimeCount = null;
        }
    }
}
