/*
 * Password-reset entry screen where the user types a phone number, which can be prefilled from the
 * "phoneNum" extra. A TextWatcher keeps phoneNum free of spaces and keeps the confirm button's
 * selected state in step with validity. Tapping confirm validates the number before asking
 * loginPresenter for its registration status. showCaptchaDialog then branches on the phone and
 * password states. It either sends a verification code, offers SMS login through a dialog, or
 * reports an unregistered number or a network error. Status text reaches tvError through the
 * inherited setStatusView.
 */
package com.callazo.wanka.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.callazo.wanka.R;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.databinding.ActivityResetpwdPhoneBinding;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.utils.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ResetPwdActivity extends BaseLoginActivity implements View.OnClickListener {

    private ActivityResetpwdPhoneBinding binding;

    /**
     * Copy of the input without spaces, kept current by the TextWatcher. It is null until the
     * first text change.
     */
    String phoneNum;

    @Override
    public TextView getStatusView() {
        return binding.tvError;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resetpwd_phone;
    }

    @Override
    protected boolean initLayout() {
        binding = ActivityResetpwdPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @Override
    protected void initParams() {

        CommonUtils.setupTopBar(this,
                                true,
                                null,
                                "",
                                null,
                                true,
                                false,
                                false,
                                0,
                                "",
                                "",
                null, false, 0);

        binding.llTitle.tvTitleLine.setVisibility(View.GONE);

        binding.iphoneNumb.setmClearDrawable(getResources().getDrawable(R.drawable.ic_clear_text));
        // 设置手机号样式
        binding.iphoneNumb.setPhoneNumber(true);
        CommonUtils.setDefaultHintSize(binding.iphoneNumb);

        TextWatcher watch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change first resets the status line to the reset-info hint. It then strips
                // spaces in phone-number mode, so "123 4567 8901" becomes "12345678901".
                phoneNum = binding.iphoneNumb.getText().toString().trim();
                showErrorRes(false, R.string.resetpwd_info);
                if (binding.iphoneNumb.isPhoneNumber()) {
                    phoneNum = phoneNum.replaceAll(" ", "");
                }
                // onClick repeats these checks itself, so the selected state does not decide
                // whether submission happens.
                boolean phoneCheck = !TextUtils.isEmpty(phoneNum) && StringUtil.isPhoneNumber(phoneNum);
                if (phoneCheck) {
                    SensorUtils.trackWithProperties(ResetPwdActivity.this, "register_mobile", new String[]{"register_mobile_style", "忘记密码页"}, new String[]{"register_mobile_check", "是"});
                    showErrorRes(false, R.string.resetpwd_info);
                    binding.btnConfirm.setSelected(true);
                } else {
                    binding.btnConfirm.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        binding.iphoneNumb.addTextChangedListener(watch);

        // Set after the watcher is attached so that a prefilled number also fills phoneNum and
        // updates the button.
        String stringExtra = getIntent().getStringExtra("phoneNum");
        if (!TextUtils.isEmpty(stringExtra)) {
            binding.iphoneNumb.setText(stringExtra);
        }

        binding.llTitle.ivTopLeft.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        // Posted so the keyboard is requested after the queued view work has run.
        binding.iphoneNumb.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(binding.iphoneNumb);
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Every click, whichever branch it takes, ends with the analytics call after the switch.
        switch (v.getId()) {
            case R.id.iv_top_left: {
                SensorUtils.trackWithProperties(this, "register_return", new String[]{"register_return_style", "忘记密码页"}, new String[]{"register_return_check", "是"});
                finish();
                break;
            }
            case R.id.btn_confirm: {
                // 空判断
                if (TextUtils.isEmpty(phoneNum)) {
                    showErrorRes(true, R.string.toast_register_phone_empty);
                } else {
                    // 字符判断
                    if (phoneNum.length() != 11) {
                        showErrorRes(true, R.string.toast_phone_length_error);
                    } else {
                        // 判断号码合法性
                        if (!StringUtil.isPhoneNumber(phoneNum)) {
                            showErrorRes(true, R.string.toast_register_phone_error);
                        } else {
                            loginPresenter.checkRegisterStatus(phoneNum);
                        }
                    }
                }
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void showCaptchaDialog(String phoneState, String pwdState, String desc) {
        super.showCaptchaDialog(phoneState, pwdState, desc);
        // Any phoneState other than "1" takes the unregistered branch. With "1", a pwdState of "Y"
        // sends the code at once. "N" sends it only when the user is logged in and otherwise
        // offers SMS login. Any other value shows a network-error toast.
        if ("1".equals(phoneState)) {
            if ("Y".equals(pwdState)) {
                SensorUtils.trackWithProperties(this, "register_code_next", new String[]{"register_next_style", "忘记密码页"}, new String[]{"register_next_check", "下一步"});
                loginPresenter.sendVerifyCode(phoneNum, 4, null, binding.btnConfirm);
            } else if ("N".equals(pwdState)) {
                if (UserController.isLogin()) {
                    loginPresenter.sendVerifyCode(phoneNum, 4, null, binding.btnConfirm);
                } else {
                    showPasswordNotSetDialog();
                }
            } else {
                ToastUtils.showToast("网络异常，请稍后重试");
            }
        } else {
            ToastUtils.showToast("手机号未注册，请重新输入");
            showPasswordError("手机号未注册，请重新输入");
        }
        // The keyboard is hidden in every branch.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void showPasswordError(String msg) {
        super.showPasswordError(msg);
    }

    /**
     * Resolves the string resource and passes it, with the same flag, to the inherited
     * setStatusView.
     */
    private void showErrorRes(boolean isNormal, int res) {
        setStatusView(isNormal, getResources().getString(res));
    }

    @SensorsDataInstrumented
    private void openSmsLogin(CommonDialog.Builder builder, View v) {
        builder.dismiss();
        // Resets the inherited authStarted field to 0 before switching screens.
        authStarted = 0;
        Bundle bundle = new Bundle();
        // The number is passed on only when it is valid, so partial input does not prefill the
        // login screen.
        if (StringUtil.isPhoneNumber(phoneNum)) {
            bundle.putSerializable("phoneNum", phoneNum);
        }
        ActivityRouterUtils.startLogin(this, bundle, true);
        // finish plus overridePendingTransition(0, 0) replaces this screen with login and shows no
        // transition animation.
        finish();
        overridePendingTransition(0, 0);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void closeDialog(CommonDialog.Builder builder, View v) {
        builder.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so one of its two buttons
     * must close it.
     */
    private void showPasswordNotSetDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this, 16);
        Dialog dialog = builder.setContentView3(LayoutInflater.from(this).inflate(R.layout.dialog_common_btn2, null))
                .setTitle("账号未设置密码")
                .setMessage("请您使用短信验证登录本账号")
                .setNegativeButton("暂不", v -> closeDialog(builder, v))
                .setPositiveButton("短验登录", v -> openSmsLogin(builder, v))
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
