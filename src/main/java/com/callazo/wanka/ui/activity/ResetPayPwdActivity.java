/*
 * Screen that sets a new trade password through two entries on one VerificationCodeInputView. The
 * step field decides how each completed entry is read: step 1 checks the entry with
 * CommonUtils.isValidPayPwd, and any later step compares it with the first. A matching pair goes
 * to resetPayPwd, which posts it with the verifyCode, certId and cardNo taken from the Intent. The
 * top-left image, the back key and pay_pwd_reset each return the screen to step 1 and clear both
 * entries. Views are injected in initParams, which must run before any listener touches them.
 */
package com.callazo.wanka.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.model.RestPayPwdSuccess;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.ui.widget.VerificationCodeInputView;
import com.callazo.wanka.utils.Base64Utils;
import com.callazo.wanka.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 重置交易密码 页面
 */
public class ResetPayPwdActivity extends BaseActivity {

    // 1：首次输入，其他：再次输入确认
    private int step = 1;
    /**
     * Injected by ButterKnife.bind in initParams through ResetPayPwdActivity_ViewBinding; they
     * stay null before that call and after unbind.
     */
    @BindView(R.id.point_layout)
    LinearLayout pointLayout;
    @BindView(R.id.point_text)
    TextView pointText;
    @BindView(R.id.pay_pwd_input)
    VerificationCodeInputView mVerPwdInput;
    @BindView(R.id.pay_pwd_point)
    TextView payPonit;
    @BindView(R.id.pay_pwd_reset)
    LinearLayout reset;
    @BindView(R.id.iv_top_left)
    ImageView leftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_line)
    TextView titleLine;

    private String verifyCode;// 验证码
    private String firstPwd = "";// 第一次输入密码
    private String secondPwd = "";// 再次输入密码
    private String flag;
    private boolean pwdSet = false;
    /**
     * Start as "" and are reset to "" when the Intent lacks the extra, so resetPayPwd can call
     * cardNo.replace without a null check.
     */
    private String certId="";
    private String cardNo="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pay_pwd;
    }

    @Override
    protected void initParams() {
        // Must run first: every view used below, including titleLine, tvTitle and mVerPwdInput, is
        // null until binding.
        ButterKnife.bind(this);
        verifyCode = getIntent().getStringExtra("verifyCode");
        flag = getIntent().getStringExtra("flag");
        cardNo=getIntent().getStringExtra("cardNo");
        certId=getIntent().getStringExtra("certId");
        if (cardNo==null){
            cardNo="";
        }
        if (certId==null){
            certId="";
        }
        CommonUtils.setupTopBar(this, true, null, "",
                null, true, false, true, R.drawable.houtou_icon,
                "", "", null, false, 0);
        titleLine.setVisibility(View.GONE);
        tvTitle.setText(R.string.reset_pay_pwd);

        // From here, each completed entry reaches inputListener.onComplete, which drives the step
        // logic.
        mVerPwdInput.setOnInputListener(inputListener);

        flag = getIntent().getStringExtra("flag");

        // On step 1 this leaves the screen. On any later step it goes back to the first entry and
        // keeps the screen open.
        leftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (step == 1) {
                    ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    ResetPayPwdActivity.this.finish();
                }else {
                    // Same reset as onBackPressed and onClick: back to step 1, first prompt in the
                    // normal colour, code and both entries cleared.
                    step = 1;
                    reset.setVisibility(View.GONE);
                    setPointText(payPonit, R.string.pay_pwd_reset, true);
                    mVerPwdInput.clearCode();
                    pointLayout.setVisibility(View.GONE);
                    firstPwd = "";
                    secondPwd = "";
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * The back key follows the top-left button. It leaves only on step 1, and otherwise restarts
     * the entry.
     */
    @Override
    public void onBackPressed() {
        if (step == 1) {
            super.onBackPressed();
            ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            ResetPayPwdActivity.this.finish();
        }else {
            step = 1;
            reset.setVisibility(View.GONE);
            setPointText(payPonit, R.string.pay_pwd_reset, true);
            mVerPwdInput.clearCode();
            pointLayout.setVisibility(View.GONE);
            firstPwd = "";
            secondPwd = "";
        }
    }

    /**
     * On step 1 a valid entry, for example one passing isValidPayPwd, is stored, the prompt
     * changes to the confirm text and step becomes 2. An invalid entry shows the rule in the error
     * colour and stays on step 1. On step 2 a mismatch clears the code and shows an error. It
     * keeps step and firstPwd unchanged, so only the confirmation is retried. A match calls
     * resetPayPwd.
     */
    VerificationCodeInputView.Listener inputListener = new VerificationCodeInputView.Listener() {
        @Override
        public void onComplete(String input) {
            if (step == 1) {
                firstPwd = input;
                if (CommonUtils.isValidPayPwd(firstPwd)) {
                    pointLayout.setVisibility(View.GONE);
                    setPointText(payPonit, R.string.pay_password_sure, true);
                    reset.setVisibility(View.GONE);
                    mVerPwdInput.clearCode();
                    step++;
                }else {
                    setPointText(payPonit, R.string.paypwd_rule, false);
                    mVerPwdInput.clearCode();
                    step = 1;
                }
            } else {
                secondPwd = input;
                // firstPwd is never null here: it starts as "" and is set from input on step 1.
                if (!firstPwd.equals(secondPwd)) {
                    mVerPwdInput.clearCode();
                    setPointText(payPonit, R.string.pay_password_not, false);
                } else {
                    pointLayout.setVisibility(View.GONE);
                    resetPayPwd();
                }
            }
        }

        @Override
        public void onInput(TextView input) {

        }
    };
    /**
     * Package-visible so DismissDialogListener can reach and dismiss it.
     */
    AlertDialog dialog;

    /**
     * Sends the confirmed password as a form POST to RESET_TRADE_PWD, tagged with TAG. Success or
     * failure is reported only through the callback below.
     */
    private void resetPayPwd() {
        HashMap<String, String> params = new HashMap<>();
        // Both password fields carry the confirmed entry, each passed through Base64Utils.encodeString.
        params.put("tradePwd", Base64Utils.encodeString(secondPwd));
        params.put("tradePwd2", Base64Utils.encodeString(secondPwd));
        params.put("certId", certId);
        // Spaces are removed from the card number, for example "6222 0000 1111" becomes
        // "622200001111".
        params.put("cardNo", cardNo.replace(" ",""));
        params.put("verifyCode", verifyCode);
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.RESET_TRADE_PWD, TAG).params(params)
                .build().execute(new GenericsCallback<CommonBean>() {

            // Created in onBefore and dismissed in onAfter, so onAfter depends on onBefore having
            // run for the same request.
            private BaseDialog.Builder loadingDialog;

            @Override
            public void onResponse(CommonBean bean, int id) {
                // When handleErrorCode returns false, nothing more happens here; no toast and no
                // finish.
                if (!CommonUtils.handleErrorCode(bean.getStatus(),
                        bean.getMessage(), ResetPayPwdActivity.this)) {
                    return;
                }
                if (CommonUtils.isSuccessStatus(bean.getStatus(), false, null)) {
                    // Other subscribers get RestPayPwdSuccess before the toast and before this
                    // screen finishes.
                    EventBus.getDefault().post(new RestPayPwdSuccess());
                    Toast.makeText(getApplicationContext(), "重置交易密码成功", Toast.LENGTH_SHORT)
                            .show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), bean.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                loadingDialog.dismiss();
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                View view = LayoutInflater.from(ResetPayPwdActivity.this).inflate(R.layout.dialog_loading, null);
                (loadingDialog = new BaseDialog.Builder(ResetPayPwdActivity.this, 3))
                        .setContentView(view).create();
                // Not cancelable, so the user cannot dismiss it while the request is pending.
                loadingDialog.setCancelable(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the screen stays on the confirmation step with both entries
                // kept, so a new matching entry retries.
                Toast.makeText(ResetPayPwdActivity.this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Reached through the binding's debounced listener on pay_pwd_reset. The id check makes the
     * reset run only for that view, while the click is tracked for any view.
     */
    @OnClick(R.id.pay_pwd_reset)
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.pay_pwd_reset) {
            step = 1;
            reset.setVisibility(View.GONE);
            setPointText(payPonit, R.string.pay_pwd_reset, true);
            mVerPwdInput.clearCode();
            pointLayout.setVisibility(View.GONE);
            firstPwd = "";
            secondPwd = "";
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sets the text from a string resource id. isBlack true uses gray_dark_color for normal
     * prompts, and false uses forget_pwd for errors.
     */
    private void setPointText(TextView textView, int paypwdSet, boolean isBlack) {
        textView.setText(paypwdSet);
        if (isBlack) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.gray_dark_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.forget_pwd));
        }
    }

}
