/*
 * Second step of a password reset: it takes the phone number from the "phoneNum" extra, shows a
 * hint with the masked number, and lets the user resend the SMS code while a countdown runs on the
 * resend button. When the code view reports six characters, checkVerifyCode posts them with the
 * number to validateSmsAltUrl; on success it opens SetPwdActivity with both values, otherwise the
 * server message appears as an error. tvError holds both the hint and any error, and its selected
 * state marks an error. binding is set in initLayout and read by every later method, so it must
 * exist before initParams or getStatusView run.
 */
package com.callazo.wanka.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.databinding.ActivityResetpwdVerifycodeBinding;
import com.callazo.wanka.model.bean.Regist;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.ui.widget.TimeCount;
import com.callazo.wanka.ui.widget.codeview.VerificationCodeView;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码--验证码页面
 */
public class ResetPwdCodeActivity extends BaseLoginActivity {
    /**
     * Set in initLayout; every view access in this class goes through it.
     */
    private ActivityResetpwdVerifycodeBinding binding;
    /**
     * Raw, unmasked phone number; sent as "mobile" in the check request and passed on to
     * SetPwdActivity as "userPhone".
     */
    String phone2;
    /**
     * Plain hint text with the masked number filled in; the resend click puts it back into tvError
     * without the colour spans that showPhoneInfo adds.
     */
    String infoText;
    /**
     * Masked phone number; showPhoneInfo searches the hint for this text to know which range to
     * colour.
     */
    private String formatText = "";

    @Override
    public TextView getStatusView() {
        return binding.tvError;
    }

    @Override
    protected int getLayoutId() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep the two calls together.
        EventBus.getDefault().register(this);
        return R.layout.activity_resetpwd_verifycode;
    }

    @Override
    protected boolean initLayout() {
        binding = ActivityResetpwdVerifycodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @Override
    protected void initParams() {
        CommonUtils.setupTopBar(this, true, null, "", null, true,
                false, false, 0, "", "", null, false, 0);
        phone2 = getIntent().getStringExtra("phoneNum");
        binding.llTitle.tvTitleLine.setVisibility(View.GONE);

        //开始倒计时
        mTimeCount = new TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, binding.tvGetcode, 3);
        mTimeCount.start();

        binding.verificationCodeInput.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The event is tracked on every completion callback, before the content length is
                // checked.
                SensorUtils.trackWithProperties(ResetPwdCodeActivity.this, "register_code_number",
                        new String[]{"register_number_style", "忘记密码页"},
                        new String[]{"register_number_check", "是"});

                // Empty content restores the masked-number hint and replaces any earlier error;
                // only exactly 6 characters start a check, so for example 5 characters send
                // nothing.
                if (TextUtils.isEmpty(binding.verificationCodeInput.getInputContent())) {
                    showPhoneInfo();
                } else if (binding.verificationCodeInput.getInputContent().length() == 6) {
                    checkVerifyCode(binding.verificationCodeInput.getInputContent());
                }
            }

        });

        // The masked number is computed once and used both for the plain infoText and for
        // formatText, which showPhoneInfo colours.
        infoText = getResources().getString(R.string.register_verifycode_info);
        formatText = StringUtil.maskPhoneNumberSafe(phone2);
        infoText = String.format(infoText, StringUtil.maskPhoneNumberSafe(phone2));

        showPhoneInfo();
        // Resend resets tvError to the unselected plain hint, then asks loginPresenter to send
        // code type 5 to the same number and hands it tvGetcode.
        binding.tvGetcode.setOnClickListener(v -> {
            binding.tvError.setText(infoText);
            binding.tvError. setSelected(false);
            loginPresenter.sendVerifyCode(phone2, 5, "", binding.tvGetcode);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // post waits until the code view is attached before the soft keyboard is requested for its
        // inner editText.
        binding.verificationCodeInput.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(binding.verificationCodeInput.editText);
            }
        });
    }

    /**
     * Colours the hint in two parts: text before the masked number gets a translucent black (0x66
     * alpha) and the number itself solid black. If the number starts at index 8, for example,
     * characters 0 to 7 are translucent and 8 up to 8 plus its length are black; any later text
     * keeps the view's default colour.
     */
    private void showPhoneInfo() {
        String info = getString(R.string.register_verifycode_info, formatText);
        SpannableString spanStr = new SpannableString(info);
        int len = info.indexOf(formatText);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),
                len, len+formatText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#66000000")),
                0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvError.setText(spanStr);

    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration made in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts mobile, type "2" and the entered code as form fields, tagged with TAG.
     */
    private void checkVerifyCode(final String verifyCode) {
        final HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phone2);
        paramsMap.put("type", "2");
        paramsMap.put("verifyCode", verifyCode);
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.validateSmsAltUrl, TAG)
                .params(paramsMap).build().execute(new GenericsCallback<Regist>() {
            // Created in onBefore and dismissed in onAfter; the same callback object keeps it
            // between the two calls.
            private BaseDialog.Builder loadingBuilder;

            @Override
            public void onResponse(Regist regist, int id) {
                // On success both phone and code go to SetPwdActivity; this page is not finished,
                // so going back returns here.
                if (CommonUtils.isSuccessStatus(regist.getStatus(), false, regist.getData())) {
                    //跳到输入密码页
                    Intent intent = new Intent(ResetPwdCodeActivity.this, SetPwdActivity.class);
                    intent.putExtra("userPhone", phone2);
                    intent.putExtra("verifyCode", verifyCode);
                    startActivity(intent);
                } else {
                    // A failed check shows the server's message in the error (selected) state.
                    setErrorState(true, regist.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                loadingBuilder.dismiss();
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                View view = LayoutInflater.from(ResetPwdCodeActivity.this).inflate(R.layout.dialog_loading, null);
                // The loading dialog uses builder style 3 and is not cancelable.
                loadingBuilder = new BaseDialog.Builder(ResetPwdCodeActivity.this, 3);
                loadingBuilder.setContentView(view).create();
                loadingBuilder.setCancelable(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows a fixed message, and setSelected(true) marks it as an
                // error.
                binding.tvError.setText("网络异常，请检查网络后重试");
                binding.tvError.setSelected(true);
            }
        });
    }

    /**
     * isError=true shows message as an error and isError=false as a normal message. The text is
     * replaced either way.
     */
    private void setErrorState(boolean isError, String message) {
        if (isError) {
            binding.tvError.setSelected(true);
        } else {
            binding.tvError.setSelected(false);
        }
        binding.tvError.setText(message);
    }
}
