/*
 * Drives the SMS step of resetting the payment password: it shows the masked phone number,
 * requests a code on tap, checks the typed code with the server and then opens the next screen.
 * initParams picks the phone number. Card data arrives later through
 * updateUserUnnecessaryInfoCallBack, and checkVerifyCode reads it to choose between
 * VerifyAuthActivity and ResetPayPwdActivity. sendVerifyCode starts a TimeCount whose callbacks
 * toggle the button's selected state and countingDown. The activity registers with EventBus in
 * getLayoutId, unregisters in onDestroy and closes itself on RestPayPwdSuccess, while a
 * picture-code dialog and its loader callback share graphDialog, graphImage and graphImageView.
 */
package com.callazo.wanka.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.callazo.wanka.model.bean.PicCodeBean;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.user.UserUnnecessaryInfoCallBack;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.ui.widget.TimeCount;
import com.callazo.wanka.ui.widget.VerificationCodeInputView;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.StringUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  重置支付密码 输入验证码的页面
 */

public class VerifyCodeResetPayPwdActivity extends BaseActivity implements VerificationCodeInputView.Listener ,UserUnnecessaryInfoCallBack {

    /**
     * Hidden after each successful code check in checkVerifyCode.
     */
    @BindView(R.id.point_layout)
    LinearLayout pointLayout;
    @BindView(R.id.ll_get_verify_code)
    LinearLayout GetVerifyCode;   //获取验证码布局

    @BindView(R.id.edit_yanzhengcode)
    VerificationCodeInputView editVerifycode;   //输入验证码
    @BindView(R.id.user_phone)
    TextView userPhone;  //手机号码
    @BindView(R.id.reset_pay_verify_code)
    TextView btVerifyCode; //获得验证码button
    @BindView(R.id.reset_pay_verify_code_tip)
    TextView errorVerifyCodeTip;

    /**
     * Replaced with a new instance on every successful send; onDestroy cancels whichever one is
     * current.
     */
    private TimeCount timeCount;  //计时器

    private String phone;   //电话号码
    private String verifyCode;  //验证码

    /** 判断是否开始倒计时 */
    private boolean countingDown=false;


    /**
     * Null until the first showGraphCodeDialog call; PicCodeCallback.onAfter checks for null or
     * not-showing to decide whether to build a fresh dialog.
     */
    AlertDialog graphDialog;
    /**
     * Set by PicCodeCallback from the base64 data in a successful response; a failed or
     * unsuccessful request leaves the previous image in place.
     */
    Drawable graphImage;  //图形验证码
    private String graphCode;
    private EditText graphCodeInput; //输入的图形验证码
    private LinearLayout graphPointLayout;
    private TextView graphErrorTip;
    ImageView graphImageView;
    /**
     * Stays false until updateUserUnnecessaryInfoCallBack runs, which initParams requests only
     * when the user is logged in; while it is false, a verified code leads to ResetPayPwdActivity.
     */
    private boolean bindCard;  //是否有没有已经绑定过的卡,true:不是未绑卡的,false:是未绑卡的
    private String cardNo;
    private String bankName;


    private void updateUserPhone(){
        // Shows the number through StringUtil.maskPhoneNumber rather than in full; phone must
        // already be chosen, which is why initParams calls this last.
        userPhone.setText(StringUtil.maskPhoneNumber(phone));
    }

    /**
     * Sets a tip's text and colour: gray_dark_color when isClickable is true, forget_pwd
     * otherwise; checkVerifyCode passes false for the wrong-code message.
     */
    private void setTipStyle(TextView tipTv, int strResId, boolean isClickable) {
        tipTv.setText(strResId);
        if (isClickable) {
            tipTv.setTextColor(ContextCompat.getColor(this, R.color.gray_dark_color));
        } else {
            tipTv.setTextColor(ContextCompat.getColor(this, R.color.forget_pwd));
        }
    }

    /**
     * 显示图形验证码
     */
    final void showGraphCodeDialog() {

        // Each call builds a new dialog and rebinds the view fields below, so earlier references
        // pointed at the old dialog's views are replaced.
        graphDialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_graph_code, null);

        graphDialog.setView(new EditText(getApplicationContext()));
        graphDialog.show();
        graphDialog.getWindow().setContentView(view);
        graphDialog.setCancelable(false);

        graphImageView = (ImageView) view.findViewById(R.id.bt_graph);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        graphCodeInput =(EditText) view.findViewById(R.id.et_graphcode);
        graphPointLayout = (LinearLayout) view.findViewById(R.id.point_layout);
        graphErrorTip = (TextView) view.findViewById(R.id.point_text);

        // The image may not have arrived yet; PicCodeCallback.onAfter puts it on graphImageView
        // once it loads.
        if (graphImage != null)
            graphImageView.setImageDrawable(graphImage);

        // findViewById on a view matches the view itself, so the listener lands on graphImageView;
        // a tap only redraws the stored graphImage and does not fetch a new one.
        graphImageView.findViewById(R.id.bt_graph).setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (graphImage != null)
                    graphImageView.setImageDrawable(graphImage);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        cancel.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Dismissing keeps graphDialog non-null, so a later load rebuilds the dialog only
                // when graphImage is set.
                graphDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ok.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                graphCode = graphCodeInput.getText().toString().trim();
                // The trimmed input is checked by length: empty shows picture_code_empty, 1 to 3
                // characters shows picture_code_error, and 4 or more (for example "a7k2") calls
                // sendVerifyCode; the error row is shown but never hidden again here.
                if (graphCode.length() == 0) {
                    graphErrorTip.setText(R.string.picture_code_empty);
                    graphPointLayout.setVisibility(View.VISIBLE);
                } else if (graphCode.length() < 4 && graphCode.length() > 0) {
                    graphErrorTip.setText(R.string.picture_code_error);
                    graphPointLayout.setVisibility(View.VISIBLE);
                } else {
                    sendVerifyCode();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //校验短信验证码
    private void checkVerifyCode() {

        // Uses the same type value "3" that sendVerifyCode sends; phone and verifyCode must be set
        // before this runs.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",phone);
        params.put("type","3");
        params.put("verifyCode",verifyCode);
        LogUtil.logDebug(""+params.keySet());

        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.validateSmsUrl, TAG).params(params).build().execute(new GenericsCallback<CommonBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(VerifyCodeResetPayPwdActivity.this,"网络异常，请检查网络后重试",Toast.LENGTH_SHORT).show();
                // The input is cleared so the user can type the code again after a failed request.
                editVerifycode.clearCode();
            }

            @Override
            public void onResponse(CommonBean bean, int id) {
                // When CommonUtils.handleErrorCode returns false, the response is dropped and the
                // input is left untouched.
                if (!CommonUtils.handleErrorCode(bean.getStatus(), bean.getMessage(), VerifyCodeResetPayPwdActivity.this)) {
                    return;
                }
                if (CommonUtils.isSuccessStatus(bean.getStatus(), false, null)) {
                    if (bindCard) {
                        String subBankCard = "";
                        // Only the last four digits are forwarded, so "6222020000001234" gives
                        // "1234"; with four or fewer digits an empty string is sent.
                        if (cardNo.length() > 4) {
                            subBankCard = cardNo.substring(cardNo.length() - 4, cardNo.length());
                        }
                        Intent intent = new Intent(VerifyCodeResetPayPwdActivity.this, VerifyAuthActivity.class);
                        intent.putExtra("verifyCode",verifyCode);
                        intent.putExtra("bankCard", subBankCard);
                        intent.putExtra("bankName", bankName);
                        startActivity(intent);
                        LogUtil.logDebug("" + bankName);
                        editVerifycode.clearCode();
                        pointLayout.setVisibility(View.GONE);
                    }else {
                        //跳转到 重置支付密码
                        Intent intent=new Intent(VerifyCodeResetPayPwdActivity.this,ResetPayPwdActivity.class);
                        intent.putExtra("verifyCode",verifyCode);
                        startActivity(intent);
                        editVerifycode.clearCode();
                        pointLayout.setVisibility(View.GONE);
                    }
                } else {
                    // On a wrong code the phone line is hidden and the tip row shows the error in
                    // forget_pwd colour; only initParams makes the phone line visible again.
                    userPhone.setVisibility(View.GONE);
                    setTipStyle(errorVerifyCodeTip, R.string.veryfy_code_error_message, false);
                    editVerifycode.clearCode();
                }
            }
        });
    }

    @Override
    public void onVerifyCodeInput(String inputCode) {
        // Empty input is only logged; a non-empty code is stored and sent for checking at once.
        if(!TextUtils.isEmpty(inputCode)){
            verifyCode = inputCode;
            checkVerifyCode();
        }else{
            LogUtil.logErrorWithTag("VerifyCodeResetPayPwdActivity","verifyCode is empty");
        }
    }

    @Override
    public void onInputError(TextView tipView) {
    }


    @Override
    protected int getLayoutId() {
        // Registration here is paired with the unregister in onDestroy, so that a
        // RestPayPwdSuccess event can finish this screen.
        EventBus.getDefault().register(this);
        return R.layout.activity_verifycoderesetpaypwd;
    }

    @Override
    protected void initParams() {
        ButterKnife.bind(this);
        CommonUtils.setupTopBar(this,true,null,"",null,true,false,true,R.drawable.houtou_icon,"","",null,false,0);
        errorVerifyCodeTip.setText("我们将发送验证码到您的手机");
        userPhone.setVisibility(View.VISIBLE);
        editVerifycode.setOnInputListener(this);
        // countingDown starts false, so the send button begins selected; a running countdown
        // deselects it.
        if(!countingDown){
            btVerifyCode.setSelected(true);
        }
        getIntent().getStringExtra("flag");
        // The auth mobile is used when it is set; otherwise the login mobile is used.
        String authMobile = UserBaseInfo.getInstance().authMobile;
        String phoneNumber = UserBaseInfo.getInstance().loginMobile;
        if (TextUtils.isEmpty(authMobile)) {
            phone=phoneNumber;
        }else {
            phone=authMobile;
        }

        if (UserController.isLogin()) {
            // The result arrives in updateUserUnnecessaryInfoCallBack, which fills bindCard,
            // cardNo and bankName.
            UserInfo.updateUnnecessaryUserInfo(this,this,TAG,false);
        }
        updateUserPhone();
    }


    @OnClick(R.id.reset_pay_verify_code)
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.reset_pay_verify_code) {
            sendVerifyCode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    @Override
    protected synchronized void onDestroy() {
        // Cancelling stops tick callbacks from reaching this activity's views after it is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RestPayPwdSuccess event) {
        // Delivered on the main thread; removes this step as soon as a RestPayPwdSuccess event is
        // posted.
        VerifyCodeResetPayPwdActivity.this.finish();
    }

    /** 获取验证码 */
    public void sendVerifyCode() {
        // Sends only mobile and type "3"; a failed network call shows a toast and leaves the
        // button and countdown state unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile",phone);
        params.put("type","3");
        LogUtil.logDebug(""+params);

        //获取验证码
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.sendSmsUrl, TAG).params(params).build().execute(new GenericsCallback<CommonBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(VerifyCodeResetPayPwdActivity.this,"网络异常，请检查网络后重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(CommonBean bean, int id) {
                if (!CommonUtils.handleErrorCode(bean.getStatus(), bean.getMessage(), VerifyCodeResetPayPwdActivity.this)) {
                    return;
                }
                if (CommonUtils.isSuccessStatus(bean.getStatus(), false, null)) {
                    // Deselected while counting down. onCountFinished selects it again and resets
                    // countingDown.
                    btVerifyCode.setSelected(false);
                    // Each successful send builds a new TimeCount on btVerifyCode from the
                    // TimeCount.totalMillis and intervalMillis constants.
                    timeCount = new TimeCount(TimeCount.totalMillis, TimeCount.intervalMillis, btVerifyCode);
                    timeCount.start();
                    timeCount.setOnTimeFinishListener(new TimeCount.OnTimeFinishListener() {
                        @Override
                        public void onCountFinished() {
                            if (btVerifyCode != null) {
                                btVerifyCode.setSelected(true);
                            }
                            countingDown=false;
                        }

                        @Override
                        public void onCountTick() {
                            // The null checks cover ticks that arrive after the button field has
                            // been cleared.
                            if (btVerifyCode != null) {
                                btVerifyCode.setSelected(false);
                            }
                            countingDown=true;
                        }
                    });
                    Toast.makeText(VerifyCodeResetPayPwdActivity.this,bean.getMessage(),Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(VerifyCodeResetPayPwdActivity.this,bean.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    @Override
    public void updateUserUnnecessaryInfoCallBack(boolean isSuccess) {
        // isSuccess is not checked; the values are read from UserController and UserBaseInfo
        // whatever the outcome.
        bindCard = UserController.isBindCard();
        cardNo = UserBaseInfo.getInstance().cardNo;
        bankName = UserBaseInfo.getInstance().cardName;
    }

    /**
     * Loads the picture code and drives the dialogs around it. onBefore builds a loading dialog
     * and resets requestFailed, onResponse decodes the image into activity.graphImage, and onAfter
     * closes the loader and then shows or refreshes the picture dialog. activity must be assigned
     * before the request starts, since every callback reads it.
     */
    static class PicCodeCallback extends GenericsCallback<PicCodeBean> {
        private BaseDialog.Builder dialogBuilder;
        private boolean requestFailed;
        VerifyCodeResetPayPwdActivity activity;
        @Override
        public void onError(Call call, Exception e, int id) {
            // Makes onAfter close the loader but leave the picture dialog alone.
            requestFailed = true;
            Toast.makeText(activity.getApplicationContext(),"网络异常，请检查网络后重试",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(PicCodeBean bean, int id) {
            if (!CommonUtils.handleErrorCode(bean.getStatus(), bean.getMessage(), activity)) {
                return;
            }
            if (CommonUtils.isSuccessStatus(bean.getStatus(), true, bean.getData())) {
                activity.graphImage = CommonUtils.decodeBase64Drawable(bean.getData().getVerifyCode());
            } else {
                Toast.makeText(activity.getApplicationContext(),bean.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            dialogBuilder.dismiss();
            if (requestFailed) {
                return;
            }
            // There are three cases: with no dialog yet, one is built; a hidden dialog plus an
            // image builds a new one; otherwise the open dialog's image view gets the current
            // graphImage.
            if (activity.graphDialog == null) {
                activity.showGraphCodeDialog();
            } else if (!activity.graphDialog.isShowing() && activity.graphImage != null) {
                activity.showGraphCodeDialog();
            } else {
                activity.graphImageView.setImageDrawable(activity.graphImage);
            }
        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            requestFailed = false;
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
            // The loader is made non-cancelable, so it stays up until onAfter dismisses it.
            dialogBuilder = new BaseDialog.Builder(activity, 3);
            dialogBuilder.setContentView(view).create();
            dialogBuilder.setCancelable(false);
        }
    }
}
