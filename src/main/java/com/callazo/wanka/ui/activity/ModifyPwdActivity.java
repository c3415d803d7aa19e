/*
 * Lets a signed-in user change their password through three fields: old, new and repeated new. The
 * activity is itself the TextWatcher for all three, so any edit re-evaluates isFormFilled and
 * marks the confirm button selected once none is empty. The confirm click validates the trimmed
 * values in a fixed order, shows the first failure in the tip view, and only then calls
 * sendModifyPwd. That method posts the three values Base64-encoded and keeps a loading dialog up
 * for the life of the request. Each eye toggle switches masking for its own field.
 */
package com.callazo.wanka.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.base.Constants;
import com.callazo.wanka.databinding.ActivityModifypwdBinding;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.utils.Base64Utils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * View binding created in initLayout; all view access goes through it.
     */
    private ActivityModifypwdBinding binding;

    /**
     * Trimmed field values captured by the confirm click just before validation; sendModifyPwd
     * reads them, so it must run only after that capture.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    /**
     * Records the result of the last eye toggle tapped. Each toggle decides from its own field's
     * current masking.
     */
    private boolean passwordVisible = false;

    /**
     * Each value is encoded with Base64Utils under the keys oldPwd, pwd and pwdAgain; only the key
     * set is logged, not the values.
     */
    private void sendModifyPwd() {
        HashMap<String, String> params = new HashMap<>();
        params.put("oldPwd", Base64Utils.encodeStringNoBreaks(oldPassword));
        params.put("pwd", Base64Utils.encodeStringNoBreaks(newPassword));
        params.put("pwdAgain", Base64Utils.encodeStringNoBreaks(confirmPassword));
        LogUtil.logDebug(params.keySet() + "");
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.modifyPasswordUrl, TAG)
                .params(params)
                .build()
                .execute(new GenericsCallback<CommonBean>() {
                    // Loading dialog created in onBefore and dismissed in onAfter, so onAfter
                    // depends on onBefore having run first.
                    private BaseDialog.Builder builder;

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        View dialogView = LayoutInflater.from(ModifyPwdActivity.this).inflate(R.layout.dialog_loading, null);
                        builder = new BaseDialog.Builder(ModifyPwdActivity.this, 3);
                        builder.setContentView(dialogView).create();
                        builder.setCancelable(false);
                    }

                    @Override
                    public void onResponse(CommonBean response, int id) {
                        // When handleErrorCode returns false, the response is dropped here and any
                        // handling is left to that helper.
                        if (!CommonUtils.handleErrorCode(response.getStatus(), response.getMessage(), ModifyPwdActivity.this)) {
                            return;
                        }
                        // Success shows the server message and closes the screen; any other status
                        // keeps the screen open and also shows the message inline in the
                        // forget_pwd colour.
                        if (CommonUtils.isSuccessStatus(response.getStatus(), false, null)) {
                            Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                            binding.tvModifyLoginPswTip.setVisibility(View.VISIBLE);
                            binding.tvModifyLoginPswTip.setText(response.getMessage());
                            binding.tvModifyLoginPswTip.setTextColor(getResources().getColor(R.color.forget_pwd));
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        builder.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ModifyPwdActivity.this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                });


    }

    /**
     * Only emptiness is checked, on the raw untrimmed text, so the button can be selected for
     * input that onClick later rejects; a single space in each field trims to empty and fails the
     * first check.
     */
    private boolean isFormFilled() {
        boolean isValid = true;
        CharSequence oldPwd = binding.editPwdOld.getText();
        CharSequence newPwd = binding.editPwdOne.getText();
        CharSequence proPwd = binding.editPwdTwo.getText();
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(proPwd)) {
            isValid = false;
        }
        return isValid;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after every edit to any of the three fields.
     */
    @Override
    public void afterTextChanged(Editable s) {
        binding.btnConfirm.setSelected(isFormFilled());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modifypwd;
    }

    @Override
    protected boolean initLayout() {
        binding = ActivityModifypwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @Override
    protected void initParams() {
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true, R.drawable.houtou_icon, "", "", null, false, 0);//标题栏设置
        binding.editPwdOld.addTextChangedListener(this);
        binding.editPwdOne.addTextChangedListener(this);
        binding.editPwdTwo.addTextChangedListener(this);
        // The tip starts hidden, and each confirm click hides it again before validating.
        binding.tvModifyLoginPswTip.setVisibility(View.GONE);
        binding.btnConfirm.setOnClickListener(this);
        binding.rlOpenEyeOld.setOnClickListener(this);
        binding.rlOpenEyeOne.setOnClickListener(this);
        binding.rlOpenEyeTwo.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        // Checks stop at the first failure: old empty, new empty, new length outside 6 to 16
        // inclusive, new rejected by StringUtil.isValidPassword, repeat empty, repeat length,
        // repeat rejected, then new and repeat differing. Length and isValidPassword failures
        // share one message.
        if (i == R.id.btn_confirm) {
            binding.tvModifyLoginPswTip.setVisibility(View.GONE);
            oldPassword = binding.editPwdOld.getText().toString().trim();
            newPassword = binding.editPwdOne.getText().toString().trim();
            confirmPassword = binding.editPwdTwo.getText().toString().trim();

            if (oldPassword.isEmpty()) {
                binding.tvModifyLoginPswTip.setVisibility(View.VISIBLE);
                binding.tvModifyLoginPswTip.setText(R.string.toast_register_password_old);
                // Each early return tracks the click itself because the tracking call at the end
                // of the method is not reached.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if ("".equals(newPassword)) {
                binding.tvModifyLoginPswTip.setVisibility(View.VISIBLE);
                binding.tvModifyLoginPswTip.setText(R.string.toast_register_password_new);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (newPassword.length() < 6 || newPassword.length() > 16) {
                binding.tvModifyLoginPswTip.setVisibility(View.VISIBLE);
                binding.tvModifyLoginPswTip.setText(R.string.toast_register_password_length);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (!StringUtil.isValidPassword(newPassword)) {
                binding.tvModifyLoginPswTip.setVisibility(View.VISIBLE);
                binding.tvModifyLoginPswTip.setText(R.string.toast_register_password_length);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if ("".equals(confirmPassword)) {
                binding.tvModifyLoginPswTip.setVisibility(View.VISIBLE);
                binding.tvModifyLoginPswTip.setText(R.string.toast_register_password_again_empty);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (confirmPassword.length() < 6 || confirmPassword.length() > 16) {
                binding.tvModifyLoginPswTip.setVisibility(View.VISIBLE);
                binding.tvModifyLoginPswTip.setText(R.string.toast_register_password_length);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (!StringUtil.isValidPassword(confirmPassword)) {
                binding.tvModifyLoginPswTip.setVisibility(View.VISIBLE);
                binding.tvModifyLoginPswTip.setText(R.string.toast_register_password_length);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // For example, new "abc123" with repeat "abc124" passes the length checks and, if
            // isValidPassword accepts both, stops here.
            if (!newPassword.equals(confirmPassword)) {
                binding.tvModifyLoginPswTip.setVisibility(View.VISIBLE);
                binding.tvModifyLoginPswTip.setText(R.string.toast_register_password_inequable);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            sendModifyPwd();
        } else if (i == R.id.tv_forget_pwd) {
            // Sets the shared Constants.Common.isLogin flag before opening the reset screen.
            Constants.Common.isLogin = true;
            startActivity(ResetPwdActivity.class);

        } else if (i == R.id.rl_open_eye_old) {
            // The choice reads this field's own transformation method: a field shown in plain text
            // is masked again and any other field becomes plain, then the cursor moves to the end.
            // The other two toggles follow the same pattern.
            if (binding.editPwdOld.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                passwordVisible = false;
                binding.openEyeOld.setBackgroundResource(R.drawable.mine_eye_n);
                binding.editPwdOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordVisible = true;
                binding.openEyeOld.setBackgroundResource(R.drawable.mine_eye_h);
                binding.editPwdOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            binding.editPwdOld.setSelection(binding.editPwdOld.getText().toString().length());

        } else if (i == R.id.rl_open_eye_one) {
            if (binding.editPwdOne.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                passwordVisible = false;
                binding.openEyeOne.setBackgroundResource(R.drawable.mine_eye_n);
                binding.editPwdOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordVisible = true;
                binding.openEyeOne.setBackgroundResource(R.drawable.mine_eye_h);
                binding.editPwdOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            binding.editPwdOne.setSelection(binding.editPwdOne.getText().toString().length());

        } else if (i == R.id.rl_open_eye_two) {
            if (binding.editPwdTwo.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                passwordVisible = false;
                binding.openEyeTwo.setBackgroundResource(R.drawable.mine_eye_n);
                binding.editPwdTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordVisible = true;
                binding.openEyeTwo.setBackgroundResource(R.drawable.mine_eye_h);
                binding.editPwdTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            binding.editPwdTwo.setSelection(binding.editPwdTwo.getText().toString().length());

        }
        // Tracks clicks on the paths that reach the end without returning early.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
