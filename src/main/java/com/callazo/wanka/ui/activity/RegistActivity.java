/*
 * Runs a phone-number sign-up screen. A text watcher on the phone field keeps phoneNumber current
 * with spaces removed and toggles the confirm button's selected state. The confirm click checks
 * that number, then either calls registerRequest.register directly when there is no invite code,
 * or posts an encrypted register request through submitRegister. If the server answers with a
 * mobile number, an in-page SMS overlay (mShowDialog) appears; its send, ok and cancel buttons
 * share the mobile field and the timeCount countdown, and a validated code ends in the same
 * registerRequest.register call. onCreate also queries a grayscale switch that can hand off to
 * one-key login.
 */
package com.callazo.wanka.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bangcle.CryptoTool;
import com.callazo.wanka.R;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.model.bean.CheckIsOneKeyLoginBean;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.model.bean.Regist;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.network.url.WankaWxUrls;
import com.callazo.wanka.ui.widget.TimeCount;
import com.callazo.wanka.ui.widget.clear_edit_text.ClearEditText;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.GrayscaleUtils;
import com.callazo.wanka.utils.PermissionUtil;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.utils.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * registerRequest, TAG, startActivity(Class), startOneKeyLogin and setStatusView are used here
 * without being declared, so they come from BaseLoginActivity or its ancestors; getStatusView
 * tells those helpers to write into tvError.
 */
public class RegistActivity extends BaseLoginActivity {


    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.imobileb)
    ClearEditText imobileb;
    @BindView(R.id.imobileb_focus_line)
    ImageView imobilebFocusLine;

    @BindView(R.id.et_invest_code)
    ClearEditText etInvestCode;
    @BindView(R.id.tv_isshowcode)
    TextView tvIsshowcode;
    @BindView(R.id.et_invest_numb_focus_line)
    ImageView etInvestNumbFocusLine;
    @BindView(R.id.ll_invitecode)
    LinearLayout llInvitecode;
    @BindView(R.id.tv_input_invitecode)
    TextView tvInputInvitecode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_default_login)
    LinearLayout llDefaultLogin;
    /**
     * Countdown on the send-code button, null until an SMS send succeeds. Cancel, a successful
     * code check and onDestroy each stop it and restore the button's text and clickability.
     */
    private TimeCount timeCount;
    @BindView(R.id.btn_verifycode)
    TextView mBtnVerifycode;
    @BindView(R.id.verifycode)
    EditText mVerifycode;
    @BindView(R.id.show_dialog)
    RelativeLayout mShowDialog;
    /**
     * Phone number with spaces removed, kept current by the text watcher. It stays null until the
     * first edit, which is why the confirm branch tests it with TextUtils.isEmpty before calling
     * length().
     */
    String phoneNumber;
    /**
     * Set only by a confirm click that passes phone validation, and reused later by the
     * SMS-validation and register callbacks.
     */
    String inviteCode;
    /**
     * Number from the register response that the SMS send and validate requests target; null until
     * submitRegister receives a response carrying one.
     */
    private String mobile;
    @BindView(R.id.point_verify_mobile)
    TextView pointVerifyMobile;
    @BindView(R.id.tv_title_line)
    TextView titleLine;
    @BindView(R.id.iv_top_left)
    ImageView iv_top_left;
    @BindView(R.id.al_loading_bg)
    LinearLayout al_loading_bg;


    /**
     * EventBus registration is done here, so the unregister call in onDestroy must stay paired
     * with it.
     */
    @Override
    protected int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.activity_register_phone;
    }

    @Override
    protected void initParams() {
        // Binding must happen before any bound field below is touched; every view field stays null
        // until then.
        ButterKnife.bind(this);
        // Configures the top bar with a right-hand action that logs an analytics event, opens
        // LoginActivity and closes this screen.
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, false, 0,
                "", "去登录", new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {

                        SensorUtils.trackWithProperties(RegistActivity.this, "register_code_login",
                                new String[][]{{"register_login_check", "去登录"}});

                        startActivity(LoginActivity.class);
                        finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, false, 0);
        // The back arrow logs a return event and simply finishes, with no navigation elsewhere.
        iv_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorUtils.trackWithProperties(RegistActivity.this, "register_return",
                        new String[]{"register_return_style", "注册页"},
                        new String[]{"register_return_check", "是"});
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleLine.setVisibility(View.GONE);

        imobileb.setmClearDrawable(getResources().getDrawable(R.drawable.ic_clear_text));
        // Phone mode makes isPhoneNumber() true, which lets the watcher strip grouping spaces
        // before validating.
        imobileb.setPhoneNumber(true);
        etInvestCode.setmClearDrawable(getResources().getDrawable(R.drawable.ic_clear_text));

        CommonUtils.setDefaultHintSize(imobileb);

        CommonUtils.setDefaultHintSize(etInvestCode);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every keystroke from the whole field, so phoneNumber never drifts
                // from what is displayed; for example, a value typed with grouping spaces is
                // stored without them.
                phoneNumber = imobileb.getText().toString().trim();
                if (imobileb.isPhoneNumber()) {
                    phoneNumber = phoneNumber.replaceAll(" ", "");
                }
                // Reads as "non-null, non-empty and a valid number". Only then is the error area
                // reset to the neutral hint and the button marked selected. The selected state is
                // only visual, because onClick validates again on its own.
                if (!(null == phoneNumber || TextUtils.isEmpty(phoneNumber) || !StringUtil.isPhoneNumber(phoneNumber))) {
                    SensorUtils.trackWithProperties(RegistActivity.this, "register_mobile",
                            new String[]{"register_mobile_style", "注册页"},
                            new String[]{"register_mobile_check", "是"});
                    showFieldError(false, false, R.string.register_info);
                    btnConfirm.setSelected(true);
                } else {
                    btnConfirm.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // Only the phone field is watched, so editing the invite code never changes the button
        // state.
        imobileb.addTextChangedListener(textWatcher);
        ToastUtils.init(RegistActivity.this);
    }

    /**
     * One handler for all seven bound click ids. Every path ends at the analytics click tracking
     * at the bottom; the two early returns in the ok branch call it themselves before leaving.
     */
    @OnClick({R.id.btn_verifycode, R.id.cancel, R.id.ok, R.id.tv_isshowcode,
            R.id.tv_input_invitecode, R.id.btn_confirm, R.id.tv_xieyi})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xieyi:
                // When grayscale is enabled, the agreement page URL comes from GrayscaleUtils;
                // otherwise the fixed registerArgUrl is used. Both open with the same slide-up
                // animation.
                if(GrayscaleUtils.INSTANCE.isGrayscaleEnabled()){
                    WebViewRouter.startWebViewActivity(this, GrayscaleUtils.INSTANCE.getRegistProtocolUrl());
                }else {
                    WebViewRouter.startWebViewActivity(this, WankaWxUrls.registerArgUrl);
                }
                overridePendingTransition(R.anim.anim_down_to_up, R.anim.anim_overrid);
                break;
            case R.id.btn_confirm:
                // Checks run in order: empty, exactly 11 characters, then pattern. Each failure
                // marks the phone focus line and shows its own message.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showFieldError(true, false, R.string.toast_register_phone_empty);
                } else if (phoneNumber.length() != 11) {
                    showFieldError(true, false, R.string.toast_phone_length_error);
                } else {
                    if (!StringUtil.isPhoneNumber(phoneNumber)) {
                        showFieldError(true, false, R.string.toast_register_phone_error);
                    } else {
                        SensorUtils.trackWithProperties(this, "registerPhoneChange",
                                new String[][]{{"registerPhone", phoneNumber}});
                        inviteCode = etInvestCode.getText().toString().trim();
                        // With no invite code, registration goes straight out. With one,
                        // submitRegister first sends the encrypted request, which may open the SMS
                        // overlay.
                        if (TextUtils.isEmpty(inviteCode)) {
                            registerRequest.register(phoneNumber, 2, inviteCode,
                                    btnConfirm);
                        } else {
                            submitRegister();
                        }
                    }
                }

                break;
            case R.id.tv_input_invitecode:
                // Both invite-code toggles clear the field, so a code that was typed and then
                // hidden is read back as empty on the next confirm click.
                llInvitecode.setVisibility(View.VISIBLE);
                tvInputInvitecode.setVisibility(View.GONE);
                etInvestCode.setText("");
                break;
            case R.id.tv_isshowcode:
                llInvitecode.setVisibility(View.GONE);
                tvInputInvitecode.setVisibility(View.VISIBLE);
                etInvestCode.setText("");

                break;
            case R.id.btn_verifycode:
                // Asks the server to send an SMS to mobile, which is null if submitRegister has
                // not yet received one.
                HashMap<String, String> params2 = new HashMap<>();
                params2.put("mobile", mobile);
                params2.put("type", "9");
                CustomOkHttpUtils.postFormBuilder(WankaApiUrls.sendSmsUrl, TAG)
                        .params(params2)
                        .build()
                        .execute(new GenericsCallback<CommonBean>() {
                            @Override
                            public void onResponse(CommonBean commonBean, int id) {
                                // The server message is shown for every response, whether or not
                                // it succeeded.
                                Toast.makeText(RegistActivity.this, commonBean.getMessage(), Toast.LENGTH_SHORT).show();
                                if (CommonUtils
                                        .isSuccessStatus(commonBean.getStatus(), false, null)) {
                                    // A success status starts a fresh countdown on the send
                                    // button; status 1008 clears the stored user info instead.
                                    timeCount = new TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, mBtnVerifycode);
                                    timeCount.start();
                                } else if (commonBean.getStatus().equals("1008")) {
                                    UserInfo.clear(RegistActivity.this);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(RegistActivity.this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.cancel:
                // Cancel stops any countdown, empties the code field and hides the overlay,
                // leaving the screen as it was before submitRegister opened it.
                if (timeCount != null) {
                    timeCount.cancel();
                    mBtnVerifycode.setText("获取验证码");
                    mBtnVerifycode.setClickable(true);
                }
                mVerifycode.getText().clear();
                mShowDialog.setVisibility(View.GONE);
                break;
            case R.id.ok:
                String verify = mVerifycode.getText().toString().trim();
                // The code must be non-empty and exactly 6 characters before any request is made.
                if ("".equals(verify)) {
                    Toast.makeText(this, R.string.toast_register_verify_empty, Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (verify.length() != 6) {
                    Toast.makeText(this, R.string.toast_register_verify_code, Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Uses the same mobile and type as the send request, plus the entered code.
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                params.put("type", "9");
                params.put("verifyCode", verify);
                CustomOkHttpUtils.postFormBuilder(WankaApiUrls.validateSmsUrl, TAG)
                        .params(params)
                        .build()
                        .execute(new GenericsCallback<CommonBean>() {
                            @Override
                            public void onResponse(CommonBean commonBean, int id) {
                                if (CommonUtils
                                        .isSuccessStatus(commonBean.getStatus(), false, null)) {
                                    // On success the overlay is torn down the same way as on
                                    // cancel. Registration then uses phoneNumber and inviteCode
                                    // from the confirm click, not mobile.
                                    if (timeCount != null) {
                                        timeCount.cancel();
                                        mBtnVerifycode.setText("获取验证码");
                                        mBtnVerifycode.setClickable(true);
                                    }
                                    if (mShowDialog != null) {
                                        mShowDialog.setVisibility(View.GONE);
                                    }
                                    mVerifycode.getText().clear();
                                    Toast.makeText(RegistActivity.this, commonBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    registerRequest.register(phoneNumber, 2,
                                            inviteCode, btnConfirm);
                                } else {
                                    // Every non-success status except 1008 shows the server
                                    // message; 1008 clears the stored user info without a message.
                                    if ("0".equals(commonBean.getStatus())) {
                                        Toast.makeText(RegistActivity.this, commonBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    } else if (commonBean.getStatus().equals("1008")) {
                                        UserInfo.clear(RegistActivity.this);
                                    } else {
                                        Toast.makeText(RegistActivity.this, commonBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Toast.makeText(RegistActivity.this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            default:
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Encrypted registration request with system_environment "1". Possible outcomes: SMS overlay,
     * direct register, redirect to login, or an error shown through handleErrorDialog or
     * showPasswordError.
     */
    private void submitRegister() {
        // Permission status is uploaded, tagged with "register", before the register request is
        // built.
        PermissionUtil.uploadPermissionStatus(this, phoneNumber, "register");
        String user = CommonUtils.buildRiskStubJson();
        // Passing isNew as true puts every field inside the encrypted encryptedInfo parameter;
        // system_environment is "1" and userData is the risk stub JSON.
        HashMap<String, String> params = buildRegisterParams(phoneNumber, JPushInterface.getRegistrationID(this), etInvestCode.getText().toString().trim(), "1", user, true);
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.REGISTER, TAG)
                .params(params)
                .build()
                .execute(new GenericsCallback<Regist>() {
                    // Created in onBefore and dismissed in onAfter, so it exists for the duration
                    // of the request; it is set as not cancelable.
                    private BaseDialog.Builder dialogBuilder;

                    @Override
                    public void onResponse(Regist regist, int id) {
                        if (CommonUtils
                                .isSuccessStatus(regist.getStatus(), false,
                                        regist.getData())) {
                            // The SMS step is needed only when the response data carries a
                            // non-empty mobile. That value, not phoneNumber, becomes the target of
                            // the send and validate requests.
                            boolean isSendSmsVerifyCode = false;
                            if (regist.getData() != null && !TextUtils.isEmpty(regist.getData().getMobile())) {
                                isSendSmsVerifyCode = true;
                            } else {
                                isSendSmsVerifyCode = false;
                            }

                            if (isSendSmsVerifyCode) {
                                //要验证发送短信验证
                                mobile = regist.getData().getMobile();
                                // The masked number is placed into the overlay prompt.
                                String back = StringUtil.maskPhoneNumber(mobile);
                                pointVerifyMobile.setText("输入认证手机号" + back + "验证码");
                                mShowDialog.setVisibility(View.VISIBLE);
                                SensorUtils.trackWithProperties(RegistActivity.this, "registerNext",
                                        new String[]{"registerNextPhone", mobile},
                                        new String[]{"registerNextInvitation", inviteCode},
                                        new String[]{"registerStatus", "否"});

                            } else {
                                // 如果不是短信验证
                                registerRequest.register(phoneNumber, 2,
                                        inviteCode, btnConfirm);
                            }

                        } else if (regist.getStatus().equals("2000") ||
                                "您已有万卡账号，请直接登录！".equals(regist.getMessage())) {
                            // Status 2000, or a message equal to the fixed account-exists text,
                            // routes to login with phoneNumber prefilled. It then closes this
                            // screen and RegisterVerifyCodeActivity by name through ActivityStack.
                            Intent intent = new Intent(RegistActivity.this, LoginActivity.class);
                            intent.putExtra("phoneNum", phoneNumber);
                            startActivity(intent);
                            ActivityStack.getInstance().finishByName("RegistActivity");
                            ActivityStack.getInstance().finishByName("RegisterVerifyCodeActivity");
                        } else {
                            // handleErrorDialog reports whether it dealt with the status itself;
                            // only statuses it leaves unhandled are shown inline and mark the
                            // phone focus line.
                            if (!CommonUtils.handleErrorDialog(RegistActivity.this, regist.getStatus(), regist.getMessage(),
                                    phoneNumber)) {
                                showPasswordError(regist.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Network failures use the same inline error path as unhandled server
                        // errors.
                        showPasswordError("网络异常，请检查网络后重试");

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dialogBuilder.dismiss();
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        View dialogView = LayoutInflater.from(RegistActivity.this).inflate(R.layout.dialog_loading, null);
                        dialogBuilder = new BaseDialog.Builder(RegistActivity.this, 3);
                        dialogBuilder.setContentView(dialogView).create();
                        dialogBuilder.setCancelable(false);
                    }
                });
    }


    /**
     * Builds the form for WankaApiUrls.REGISTER. With isNew, every field plus securityType "owner"
     * goes into one JSON object, and its string is encrypted by CryptoTool into the single
     * encryptedInfo parameter. Otherwise the same fields, without securityType, go out as plain
     * form parameters. submitRegister, the only caller shown, passes true.
     */
    private HashMap<String, String> buildRegisterParams(String phoneNumber, String registrationID, String inviteCode, String system_environment, String userData, boolean isNew) {
        HashMap<String, String> params = new HashMap<>();
        if (isNew) {
            // 加密 //
            JSONObject paramsNew = new JSONObject();
            try {
                paramsNew.put("registType", "2");
                paramsNew.put("mobile", phoneNumber);
                paramsNew.put("registrationId", registrationID);
                paramsNew.put("inviteCode", inviteCode);
                paramsNew.put("system_environment", system_environment);
                paramsNew.put("userData", userData);
                paramsNew.put("securityType", "owner");
            } catch (JSONException e) {
                // Ignore
            }
            params.put("encryptedInfo", CryptoTool.encrypt(paramsNew.toString()));

        } else {
            params.put("registType", "2");
            params.put("mobile", phoneNumber);
            params.put("registrationId", registrationID);
            params.put("inviteCode", inviteCode);
            params.put("system_environment", system_environment);
            params.put("userData", userData);
        }
        return params;
    }

    /**
     * 检查灰度用户是否是灰度用户
     */
    private void checkOneKeyLogin() {
        // Before the check, the loading background shows and a non-cancelable dialog appears;
        // afterwards both are hidden; on error only the background is hidden.
        GrayscaleUtils.INSTANCE.getGrayscaleSwitch(this, new GrayscaleUtils.OnGrayscaleCompleteListener() {
            CommonDialog.Builder dialogBuilder;

            @Override
            public void onGrayscaleError() {
                al_loading_bg.setVisibility(View.GONE);
            }

            @Override
            public void onGrayscaleAfter() {
                al_loading_bg.setVisibility(View.GONE);
                dialogBuilder.dismiss();
            }

            @Override
            public void onGrayscaleBefore() {

                al_loading_bg.setVisibility(View.VISIBLE);
                View dialogView = LayoutInflater.from(RegistActivity.this).inflate(R.layout.dialog_loading, null);
                dialogBuilder = new CommonDialog.Builder(RegistActivity.this, 3);
                dialogBuilder.setContentView3(dialogView).create();
                dialogBuilder.setCancelable(false);
                dialogBuilder.show();
            }

            @Override
            public void onGrayscaleComplete(CheckIsOneKeyLoginBean checkIsOneKeyLoginBean) {
                // One-key login starts only for a success status whose data has isOneClickLogin
                // equal to "1". Any other success value leaves the screen as it is, and a
                // non-success status hides the loading background.
                if (CommonUtils.isSuccessStatus(checkIsOneKeyLoginBean.getStatus(), true, checkIsOneKeyLoginBean.getData())) {
                    if (checkIsOneKeyLoginBean.getData().getIsOneClickLogin().equals("1")) {
                        SensorUtils.trackWithProperties(RegistActivity.this, "sy_transfer", new String[][]{{"sy_transfer_check", "是"}});
                        startOneKeyLogin();
                    }
                } else {
                    al_loading_bg.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Marks the focus lines of the touched fields and sends the message to the status view,
     * flagged as an error when either field is touched. With both flags false it gives the neutral
     * hint used once the phone number is valid.
     */
    private void showFieldError(boolean phoneTouched, boolean wankaNumberTouched, int messageResId) {
        setFocusLines(phoneTouched, wankaNumberTouched);
        setStatusView(phoneTouched || wankaNumberTouched, getResources().getString(messageResId));
    }

    private void setFocusLines(boolean phoneTouched, boolean wankaNumberTouched) {
        imobilebFocusLine.setSelected(phoneTouched);
        etInvestNumbFocusLine.setSelected(wankaNumberTouched);
    }

    /**
     * After the base class shows the message, the phone focus line is marked, because every caller
     * reports a phone or register failure.
     */
    @Override
    public void showPasswordError(String str) {
        super.showPasswordError(str);
        setFocusLines(true, false);
    }

    @Override
    public TextView getStatusView() {

        return tvError;
    }

    /**
     * The grayscale check runs each time this screen is created, after super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkOneKeyLogin();

    }

    @Override
    protected synchronized void onDestroy() {
        // Stops the countdown so it does not keep ticking after the screen is gone, then removes
        // the EventBus registration made in getLayoutId.
        if (timeCount != null) {
            timeCount.cancel();
            mBtnVerifycode.setText("获取验证码");
            mBtnVerifycode.setClickable(true);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
