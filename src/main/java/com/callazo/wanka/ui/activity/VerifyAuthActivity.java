/*
 * Collects a bank card number and an ID number, checks them on the device, and posts them to the
 * bank-card check endpoint. On a success status it opens ResetPayPwdActivity with the earlier
 * verify code and both numbers. Intent extras read in getLayoutId feed the header text and the
 * verify code. The two text fields feed bankCardNo and idCardNo through afterTextChanged, and
 * onClick validates those values before calling submitBankCardCheck. The activity stays registered
 * on the default EventBus from getLayoutId until onDestroy, and it closes itself when a
 * RestPayPwdSuccess event arrives.
 */
package com.callazo.wanka.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.callazo.wanka.ui.widget.BankCardEditTextWatcher;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyAuthActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.tv_bindcard)
    TextView mBindCard;
    @BindView(R.id.btn_verifynext)
    Button mVerifyNext;

    @BindView(R.id.edit_bankcard)
    ClearEditText mBankCard;
    @BindView(R.id.edit_idcard)
    ClearEditText mIdCard;

    @BindView(R.id.point_layout)
    LinearLayout pointLayout;
    @BindView(R.id.point_text)
    TextView pointText;
    @BindView(R.id.pay_pwd_point)
    TextView payPoint;

    /**
     * Created anew in each request's onBefore and dismissed by that request's callbacks; it is
     * null until the first submission starts.
     */
    private BaseDialog.Builder loadingDialog;
    /**
     * Trimmed copies of the two fields, refreshed on every edit by afterTextChanged; bankCardNo
     * can still hold inner spaces, which are removed only when the request parameters are built.
     */
    private String bankCardNo;
    private String idCardNo;
    /**
     * Passed through unchanged from the launching intent to ResetPayPwdActivity.
     */
    private String verifyCode;
    private String bankName;

    private String bankCardExtra;

    /**
     * Builds the header as name followed by the extra in brackets, so a bankName of X and a
     * bankCard extra of 1234 show as X(1234).
     */
    private void refreshBindCardText() {
        mBindCard.setText(bankName + "(" + bankCardExtra + ")");
    }

    @Override protected int getLayoutId() {
        bankCardExtra = getIntent().getStringExtra("bankCard");
        verifyCode = getIntent().getStringExtra("verifyCode");
        bankName = getIntent().getStringExtra("bankName");

        // Paired with the unregister call in onDestroy; while registered, a posted
        // RestPayPwdSuccess finishes this screen.
        EventBus.getDefault().register(this);
        return R.layout.activity_verify_auth;
    }

    @Override protected void initParams() {
        // Views must be bound before the listeners below are attached, because the fields stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true,
                R.drawable.houtou_icon, "", "", null, false, 0);
        // The bank field has two watchers, the formatting watcher and this activity, while the ID
        // field only has this activity.
        mBankCard.addTextChangedListener(new BankCardEditTextWatcher());
        mBankCard.addTextChangedListener(this);
        mIdCard.addTextChangedListener(this);
        refreshBindCardText();
    }

    @OnClick
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Checks run in a fixed order and stop at the first failure, so payPoint shows one message
        // at a time. Each early return still reports the click to the tracking helper, so every
        // path is counted exactly once.
        if (v.getId() == R.id.btn_verifynext) {

            if (TextUtils.isEmpty(bankCardNo)) {
                setTipText(payPoint, R.string.bind_card_empty, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // The length counts the field text as typed, spaces included, because spaces are
            // stripped only in submitBankCardCheck; for example, 16 digits in groups of four with
            // three spaces make 19 characters.
            if (bankCardNo.length() != 19 && bankCardNo.length() != 23) {
                setTipText(payPoint, R.string.bind_card_error, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (TextUtils.isEmpty(idCardNo)) {
                setTipText(payPoint, R.string.auth_id_card, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return ;
            }
            // Only ID values of exactly 15 or 18 characters pass; anything else shows the error
            // text and sends no request.
            if (idCardNo.length() != 15 && idCardNo.length() != 18) {
                setTipText(payPoint, R.string.toast_auth_idcard_error, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return ;
            }

            submitBankCardCheck();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * showIcon touches no icon; it only picks between the two text colours, and every call in this
     * class passes false.
     */
    private void setTipText(TextView text, int message, boolean showIcon) {
        text.setText(message);
        if (showIcon) {
            text.setTextColor(ContextCompat.getColor(this, R.color.gray_dark_color));
        } else {
            text.setTextColor(ContextCompat.getColor(this, R.color.forget_pwd));
        }
    }

    private void submitBankCardCheck() {
        HashMap<String, String> params = new HashMap<>();
        params.put("certId", idCardNo);
        // The ID number is sent trimmed as typed, while every space is removed from the card
        // number, so 1234 5678 9012 3456 is sent as 1234567890123456.
        params.put("cardNo", bankCardNo.replace(" ",""));
        // only the keys are logged, the values are identity and card numbers
        LogUtil.logDebug("" + params.keySet());
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.BANK_CARD_CHECK, TAG).params(params)
                .build()
                .execute(new GenericsCallback<CommonBean>() {
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override public void onResponse(CommonBean response, int id) {
                        loadingDialog.dismiss();
                        // On a success status the next screen receives the card number as held in
                        // bankCardNo; any other status shows the server message as a short toast
                        // and keeps the user here.
                        if (CommonUtils.isSuccessStatus(response.getStatus(), false, null)) {

                            Intent intent = new Intent(VerifyAuthActivity.this, ResetPayPwdActivity.class);
                            intent.putExtra("verifyCode", verifyCode);
                            intent.putExtra("certId", idCardNo);
                            intent.putExtra("cardNo", bankCardNo);

                            startActivity(intent);
                        } else {
                            Toast.makeText(VerifyAuthActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);

                        // The dialog is built and made non-cancelable before the request goes out;
                        // onAfter, onError and onResponse each dismiss it.
                        View view = LayoutInflater.from(VerifyAuthActivity.this).inflate(R.layout.dialog_loading, null);
                        loadingDialog = new BaseDialog.Builder(VerifyAuthActivity.this, 3);
                        loadingDialog.setContentView(view)
                                .create();
                        loadingDialog.setCancelable(false);
                    }
                });
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * Both fields share this watcher, so every edit re-reads both values. The next button is only
     * marked selected, not enabled or disabled, so onClick still repeats the full checks.
     */
    @Override public void afterTextChanged(Editable s) {
        bankCardNo = mBankCard.getText().toString().trim();
        idCardNo = mIdCard.getText().toString().trim();
        if (isInputValid()) {
            mVerifyNext.setSelected(true);
        } else {
            mVerifyNext.setSelected(false);
        }
    }


    /**
     * Only emptiness matters here; the length rules are applied on click.
     */
    private boolean isInputValid() {
        return !TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(bankCardNo);
    }


    @Override protected synchronized void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Finishes this screen when the later step reports success, so going back does not return
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(RestPayPwdSuccess event) {
        finish();
    }
}
