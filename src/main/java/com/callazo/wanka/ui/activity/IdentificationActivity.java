/*
 * Collects a real name and ID number, checks them locally, and posts them as a form request with
 * type code 1030 to the real-name validation endpoint, with this activity as the callback.
 * onBefore shows a non-cancelable loading dialog for code 1030, and onAfter dismisses it and
 * finishes the screen once verificationPassed is set. A status of "2050" opens a license dialog
 * whose row resubmits with isContract taken from its checkbox. Other failures raise retryCount,
 * and past 3 an alert offers a call to customer service while a handler runnable resets the count
 * to 1 every 180000 ms. Two text watchers keep realName and idCardNo in step with the fields and
 * toggle the submit button's selected state.
 */
package com.callazo.wanka.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.databinding.ActivityIdentificationBinding;
import com.callazo.wanka.model.RefreshUserInfo;
import com.callazo.wanka.model.bean.VerifyIdentify;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.ui.widget.MyClickableSpan;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.http.okhttp.callback.CustomCallback;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过填写用户资料设置去认证页面
 */

public class IdentificationActivity extends BaseActivity implements CustomCallback, View.OnClickListener {

    /**
     * Starts at 1 and is incremented before the check in onResponse, so the alert appears on the
     * third failed response: 1→2, 2→3, then 3→4, which is greater than 3.
     */
    private int retryCount = 1;
    private String realName;
    private String idCardNo;
    /**
     * Set true only on a successful response without multiple accounts; onAfter reads it to decide
     * whether to finish.
     */
    private boolean verificationPassed;
    /**
     * Sent as isContract "1" or "0"; showLicenseDialog resets it to false each time it builds the
     * dialog.
     */
    private boolean contractAgreed = false;
    private ActivityIdentificationBinding binding;
    /**
     * Non-null only from onBefore for code 1030 until onAfter clears it.
     */
    private CommonDialog.Builder loadingDialog;
    /**
     * Carries retryRunnable; onDestroy sets it to null after removing the runnable.
     */
    private Handler handler = new Handler();
    private Dialog licenseDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identification;
    }

    @Override
    protected boolean initLayout() {
        binding = ActivityIdentificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @Override
    protected void initParams() {
        // Refreshes stored user info only for a logged-in user; the masking below reads whatever
        // UserBaseInfo holds at this point.
        if (UserController.isLogin())
            UserInfo.updateInfo(null, this, TAG, false);
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, false, 0, "", "", null, false, 0);
        //设置用户名和身份证号
        if (UserBaseInfo.getInstance().userName!=null && !UserBaseInfo.getInstance().userName.isEmpty()){
            // Keeps the first character and replaces each remaining one with "*", so a
            // three-character name shows its first character followed by "**".
            int length = UserBaseInfo.getInstance().userName.length();
            String firstString=UserBaseInfo.getInstance().userName.substring(0,1);
            StringBuilder nameStr=new StringBuilder(firstString);
            for (int i=1;i<length;i++){
                nameStr.append("*");
            }
            String identification_idcard;
            String idcard_start = "";
            String idcard_end = "";
            // IDs longer than 7 characters keep their first 4 and last 4 characters around eight
            // stars, so an 18-character ID shows as 16 characters; shorter IDs show only the eight
            // stars.
            if (UserBaseInfo.getInstance().certId.length()>7){
                idcard_start = UserBaseInfo.getInstance().certId.substring(0,4);
                idcard_end = UserBaseInfo.getInstance().certId.substring(UserBaseInfo.getInstance().certId.length()-4,UserBaseInfo.getInstance().certId.length());
            }
            identification_idcard = idcard_start + "********" + idcard_end;
            binding.identificationName.setText(nameStr.toString());
            binding.identificationIdcard.setText(identification_idcard);
        }
        View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        };
        // Type 1 watches the name field and type 2 the ID field; only type 2 triggers the
        // lowercase-x correction in onTextChanged.
        binding.etRealNameName.addTextChangedListener(new MyTextWather(1));
        binding.etRealNameIdNumber.addTextChangedListener(new MyTextWather(2));
        binding.identificationNext.setOnClickListener(this);
    }

    @Override
    public void onAfter(int id, int requestCode) {
        // The dialog is cleared whatever the outcome, while the screen closes only when
        // verificationPassed is true.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (verificationPassed) {
            finish();
        }
    }

    @Override
    public void onBefore(Request request, int id, int requestCode) {
        // Only code 1030, the type code submitVerification sets, gets the loading dialog.
        if (requestCode == 1030) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            loadingDialog = new CommonDialog.Builder(this, 3);
            loadingDialog.setContentView3(view).create();
            loadingDialog.show();
            loadingDialog.setCancelable(false);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Checks run in order: an empty name first, then StringUtil.validateIdCard. Each early
        // return reports the click itself, because the trackViewOnClick call at the end is
        // skipped.
        if (view.getId() == R.id.identification_next) {

            SensorUtils.trackWithProperties(this, "credit1_submit_sf_ylc", new String[][]{{"Credit1_submit_click_sf", "是"}});

            realName = binding.etRealNameName.getText().toString().trim();
            idCardNo = binding.etRealNameIdNumber.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                binding.tvError.setText(R.string.toast_auth_name_error);
                binding.tvError.setSelected(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // validateIdCard is handed tvError; this branch only marks the error view selected and
            // writes no message itself.
            if (!StringUtil.validateIdCard(idCardNo, binding.tvError)) {
                binding.tvError.setSelected(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            SensorUtils.trackRealNameStatus(this,realName,true,true);
            // Clears any earlier error before the request is sent.
            resetErrorHint();

            submitVerification();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected synchronized void onDestroy() {
        // The removal must come before nulling the field: run() reposts through handler, so a run
        // after this point would dereference null.
        if (null != handler) {
            handler.removeCallbacks(retryRunnable);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onError(Call call, Exception e, int id, int requestCode) {
        // A network error only shows a toast; it neither changes retryCount nor sets
        // verificationPassed.
        Toast.makeText(this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * A new non-cancelable dialog is built on each "2050" response, anchored to the bottom center
     * and lifted 40 pixels.
     */
    private void showLicenseDialog() {
        licenseDialog = new Dialog(this, R.style.style_register_authorize_dialog);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_identification_license, null);
        licenseDialog.setContentView(view);
        licenseDialog.setCancelable(false);
        licenseDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = licenseDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.y = 40;

        dialogWindow.setAttributes(lp);

        LinearLayout agreeAuthorize = view.findViewById(R.id.ll_agree_authorize);
        final ImageButton agreeBtn = view.findViewById(R.id.btn_dialog_check);
        TextView agreeKeyTv = view.findViewById(R.id.tv_credit_authorize);

        agreeBtn.setSelected(false);
        agreeAuthorize.setSelected(false);
        // The row starts disabled, so it can only be clicked after the checkbox enables it, which
        // also sets contractAgreed to true and sends isContract "1".
        agreeAuthorize.setEnabled(false);
        contractAgreed = false;
        appendAgreementLink(agreeKeyTv);
        agreeAuthorize.setOnClickListener(v -> onLicenseCancelClick(v));
        agreeBtn.setOnClickListener(v -> onContractCheckClick(agreeBtn, agreeAuthorize, v));
        licenseDialog.show();
    }

    private void appendAgreementLink(TextView agreeKeyTv) {
        // The span covers the whole bracketed title from 0 to its length and is appended after the
        // plain prefix; LinkMovementMethod is needed for the span to receive taps.
        String contractKey = "《征信及信息披露授权书》";
        SpannableString spannableString = new SpannableString(contractKey);
        MyClickableSpan span = new MyClickableSpan(IdentificationActivity.this, contractKey);
        int end = contractKey.length();
        spannableString.setSpan(span, 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        agreeKeyTv.append("我已查看同意并遵守");
        agreeKeyTv.append(spannableString);
        agreeKeyTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SensorsDataInstrumented
    private void onLicenseCancelClick(View view) {
        // Resubmits with the realName and idCardNo last stored by onClick or the text watchers.
        if (licenseDialog != null) licenseDialog.dismiss();
        submitVerification();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onContractCheckClick(ImageButton agreeBtn, LinearLayout agreeAuthorize, View v) {
        // Toggles the flag, and the row's selected and enabled states always mirror it.
        if (contractAgreed) {
            contractAgreed = false;
            agreeBtn.setSelected(false);
            agreeAuthorize.setSelected(false);
            agreeAuthorize.setEnabled(false);
        } else {
            contractAgreed = true;
            agreeBtn.setSelected(true);
            agreeAuthorize.setSelected(true);
            agreeAuthorize.setEnabled(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * realName and idCardNo come from the fields set in onClick or the watchers; type code 1030 is
     * what onBefore matches to show the loading dialog.
     */
    private void submitVerification() {
        HashMap<String, String> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCardNo", idCardNo);
        if (contractAgreed) {
            params.put("isContract", "1");
        } else {
            params.put("isContract", "0");
        }
        CustomOkHttpUtils.newPostFormBuilder()
                .setParams(params)
                .setTag(TAG)
                .setUrl(WankaApiUrls.realNameValidateUrl)
                .setTypeCode(1030)
                .setResponseClass(VerifyIdentify.class)
                .setCallback(this)
                .build();
    }

    @Override
    public void onResponse(Object object, int id, int requestCode) {
        // The unconditional cast relies on setResponseClass(VerifyIdentify.class) in
        // submitVerification.
        VerifyIdentify verifyIdentify = (VerifyIdentify) object;
        if (CommonUtils.isSuccessStatus(verifyIdentify.getStatus(), false, null)) {
            EventBus.getDefault().post(new RefreshUserInfo());
            VerifyIdentify.DataBean data = verifyIdentify.getData();
            // With multiple accounts, the user goes to ConfirmSelectionActivity with the name and
            // account data, and this screen finishes here; verificationPassed stays false so
            // onAfter does not finish it a second time.
            if (data != null) {
                VerifyIdentify.DataBean.MutilAccountBean mutilAccountBean = data.getMutilAccount();
                if (mutilAccountBean != null && mutilAccountBean.isMulti()) {
                    verificationPassed = false;
                    Intent intent = new Intent(this, ConfirmSelectionActivity.class);
                    intent.putExtra("userName", realName);
                    intent.putExtra("mutilAccountBean", mutilAccountBean);
                    startActivity(intent);
                    finish();
                    return;
                }
            }
            verificationPassed = true;
        } else if(verifyIdentify.getStatus().equals("2050")){ // 提供协议
            showLicenseDialog();
        } else if (verifyIdentify.getStatus().equals("0")) {
            retryCount++;
            if (retryCount > 3) {
                new AlertView("温馨提示！", "对不起，您的身份验证未通过请联系客服解决", "取消", new String[]{"确定"},
                        null, this, AlertView.Style.Alert, (o, position) -> onCustomerServiceDialogResult(o, position))
                        .setCancelable(true).show();
                // Every failure past the limit restarts the single reset, 180 000 ms (3 minutes)
                // later.
                handler.removeCallbacks(retryRunnable);
                handler.postDelayed(retryRunnable, 180000);
            } else {
                binding.tvError.setText(verifyIdentify.getMessage());
                binding.tvError.setSelected(true);
            }
        } else {
            retryCount++;
            if (retryCount > 3) {
                new AlertView("温馨提示！", "对不起，您的身份验证未通过请联系客服解决", "取消", new String[]{"确定"},
                        null, this, AlertView.Style.Alert, (o, position) -> onCustomerServiceAlertResult(o, position))
                        .setCancelable(true).show();
                // Same single-reset scheduling as the status "0" branch above.
                handler.removeCallbacks(retryRunnable);
                handler.postDelayed(retryRunnable, 180000);
            } else {
                binding.tvError.setText(verifyIdentify.getMessage());
                binding.tvError.setSelected(true);
            }
        }
    }

    /**
     * Resets retryCount to 1 and posts itself again every 180000 ms, so after the first scheduling
     * it keeps resetting until onDestroy removes it.
     */
    Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            retryCount = 1;
            handler.postDelayed(this, 180000);
        }
    };

    private class MyTextWather implements TextWatcher {
        private int type;

        public MyTextWather(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String idNumber;

            resetErrorHint();

            // When an 18-character ID ends in lowercase "x", it is rewritten with "X" and the
            // cursor is moved to the end. The setText call re-enters this watcher, which then sees
            // "X" and does not rewrite again.
            if (type == 2 && s.toString().length() == 18 && s.toString().substring(17, 18).equals("x")) {
                String temp = binding.etRealNameIdNumber.getText().toString().substring(0, 17) + "X";
                binding.etRealNameIdNumber.setText(temp);
                binding.etRealNameIdNumber.setSelection(18);
            }
            realName = binding.etRealNameName.getText().toString().trim();
            idCardNo = binding.etRealNameIdNumber.getText().toString().trim();
            idNumber = idCardNo;
            // The button is selected only for a non-empty name and an ID of 15 or 18 characters; a
            // 17-character ID leaves it unselected. onClick still validates in full either way.
            boolean isIdNumValid = !TextUtils.isEmpty(idNumber) && (idNumber.length() == 15 || idNumber.length() == 18);
            boolean isNameValid = !TextUtils.isEmpty(realName);
            if (isIdNumValid && isNameValid) {
                binding.identificationNext.setSelected(true);
            } else {
                binding.identificationNext.setSelected(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void onCustomerServiceDialogResult(Object o, int position) {
        // Any choice other than cancel dials the customer-service number from string resources.
        if (position != AlertView.CANCELPOSITION) {
            CommonUtils.dialPhone(getResources().getString(R.string.mine_custom_phone), this);
        }
    }

    private void onCustomerServiceAlertResult(Object o, int position) {
        if (position != AlertView.CANCELPOSITION) {
            CommonUtils.dialPhone(getResources().getString(R.string.mine_custom_phone), this);
        }
    }

    /**
     * Restores the default hint and clears the error's selected state; it runs on every text
     * change and before each submission.
     */
    public void resetErrorHint() {
        binding.tvError.setText(R.string.identify_info);
        binding.tvError.setSelected(false);
    }
}
