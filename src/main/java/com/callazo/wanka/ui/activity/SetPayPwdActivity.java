/*
 * Runs a two-step entry of a six-digit trade password: the first completed entry is checked by
 * CommonUtils.isValidPayPwd and saved, the second must match it, and only then is the password
 * encoded and posted to the set-trade-password API. The step field drives both the input callback
 * and handleBack, which either leaves the screen or resets to the first entry. A success status
 * triggers UserInfo.updateInfo with this activity as the callback; updateUserInfo then posts a
 * refresh event and shows a card result dialog whose text depends on card activation and quota.
 * Other statuses dismiss the loading dialog and either open an identity screen or show the server
 * message.
 */
package com.callazo.wanka.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.model.ControlMain;
import com.callazo.wanka.model.RefreshUserInfo;
import com.callazo.wanka.model.bean.OpenCard;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.newuser.UserQuotaInfo;
import com.callazo.wanka.model.user.UserInfoCallBack;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.network.url.WankaWxUrls;
import com.callazo.wanka.ui.widget.VerificationCodeInputView;
import com.callazo.wanka.utils.Base64Utils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.ConverterUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置交易密码页面
 */
public class SetPayPwdActivity extends BaseActivity implements UserInfoCallBack {

    @BindView(R.id.iv_top_left)
    ImageView          mIvTopLeft;
    @BindView(R.id.tv_title)
    TextView           mTvTitle;
    @BindView(R.id.tv_error)
    TextView           mTvError;
    @BindView(R.id.ll_default_login)
    LinearLayout       mLlDefaultLogin;
    @BindView(R.id.pay_pwd_input)
    VerificationCodeInputView mPayPwdInput;
    private Dialog dialog;

    /**
     * 1 while entering the new password and 2 while confirming it; no other value occurs, because
     * step only increments when it is 1 and handleBack sets it back to 1.
     */
    private int    step        = 1;
    /**
     * Holds the accepted first entry while step is 2; handleBack clears it to empty.
     */
    private String firstPwd    = "";
    private String confirmPwd  = "";//第二次输入的密码
    /**
     * Created anew in onBefore of each submit request and dismissed by whichever response path
     * ends that request, including updateUserInfo.
     */
    private BaseDialog.Builder loadingDialogBuilder;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    protected void initParams() {
        // Binding must happen before any listener is attached, because the fields used below are
        // filled by it.
        ButterKnife.bind(this);
        CommonUtils.setupTopBar(this, true, null, "", null,
                true, false, false, 0, "", "", null, false, 0);

        mIvTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                handleBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mPayPwdInput.setOnInputListener(new VerificationCodeInputView.Listener() {
            @Override
            public void onChange(TextView textView) {

            }

            @Override
            public void onComplete(String str) {
                // Every completed entry first resets the hint text and its selected (error) state,
                // so an old error does not linger after a retry.
                mTvError.setText(R.string.pay_pwd_reset);
                mTvError.setSelected(false);
                if (step == 1) {
                    // An entry that is empty or not exactly six characters is ignored, leaving
                    // step and firstPwd unchanged.
                    if (!TextUtils.isEmpty(str) && str.length() == 6) {
                        // An entry that fails the rule check is cleared and the user stays on step
                        // 1 with nothing stored in firstPwd.
                        if(!CommonUtils.isValidPayPwd(str)) {
                            mTvError.setText(R.string.paypwd_rule);
                            mTvError.setSelected(true);
                            mPayPwdInput.clear();
                            return;
                        }
                        mTvTitle.setText("确认交易密码");
                        firstPwd = str;
                        mPayPwdInput.clear();
                        // Moves to confirmation; the input was cleared first so the second entry
                        // starts empty.
                        step ++;
                    }
                } else {
                    if (!TextUtils.isEmpty(str) && str.length() == 6) {
                        // On a mismatch only the input is cleared, while step stays 2 and firstPwd
                        // is kept; e.g. 135790 followed by 135791 shows the mismatch hint and
                        // waits for another six digits to compare against 135790.
                        if (!firstPwd.equals(str)) {//两次密码不相同
                            mTvError.setText(R.string.pay_password_not);
                            mTvError.setSelected(true);
                            mPayPwdInput.clear();
                            return;
                        }
                        confirmPwd = str;
                        // The keyboard is toggled with HIDE_NOT_ALWAYS before submitting, so a
                        // keyboard the user did not force open is hidden before the loading and
                        // result dialogs appear.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        submitTradePwd();

                        // The set-password event is recorded with true as soon as the request is
                        // sent, before its result is known, since the request runs asynchronously.
                        SensorUtils.trackSetPayPwd(SetPayPwdActivity.this,true);

                    }
                }
            }
        });

        mPayPwdInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the input clears any error hint; returning false lets the view still
                // handle the touch itself.
                mTvError.setText(R.string.pay_pwd_reset);
                mTvError.setSelected(false);
                return false;
            }
        });
    }

    //隐藏了Activity中操作的键盘回退事件
    @Override
    public void onBackPressed() {
        // System back takes the same path as the top-left arrow, so from the confirmation step it
        // returns to the first entry instead of closing the screen.
        handleBack();
    }

    /**
     * 统一处理返回事件
     */
    private void handleBack() {
        if (step == 1) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when the input manager reports it active for the
            // password input, then the screen finishes.
            if (imm.isActive(mPayPwdInput)) {
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
            }
            finish();
        } else {//输入第二次密码之后的返回
            // Resets every piece of two-step state, so the next completed entry is treated as a
            // fresh first password.
            step = 1;
            mTvTitle.setText("设置交易密码");
            mTvError.setText(R.string.pay_pwd_reset);
            mTvError.setSelected(false);
            mPayPwdInput.clear();
            firstPwd = "";
            confirmPwd = "";
        }
    }

    /**
     * 提交交易密码
     */
    private void submitTradePwd() {
        // confirmPwd equals firstPwd at this point; it is encoded by Base64Utils.encodeString and
        // sent as the tradePwd form field.
        final String encodeTradePwd = Base64Utils.encodeString(confirmPwd);
        HashMap<String, String> params = new HashMap<>();
        params.put("tradePwd", encodeTradePwd);

        CustomOkHttpUtils
                .postFormBuilder(WankaApiUrls.SET_TRADE_PWD, TAG)
                .params(params)
                .build()
                .execute(new GenericsCallback<OpenCard>() {
                    @Override
                    public void onResponse(OpenCard response, int id) {
                        // When handleErrorCode returns false, this callback only closes the
                        // loading dialog and leaves any other handling to that method.
                        boolean r = CommonUtils.handleErrorCode(response.getStatus(), response.getMessage(), SetPayPwdActivity.this);
                        if (!r) {
                            loadingDialogBuilder.dismiss();
                        } else {
                            // On success the loading dialog stays open; updateUserInfo dismisses
                            // it once the user info refresh returns.
                            boolean res = CommonUtils.isSuccessStatus(response.getStatus(), false, null);
                            if (res) {
                                UserInfo.updateInfo(SetPayPwdActivity.this, SetPayPwdActivity.this, SetPayPwdActivity.this.TAG, false);
                            } else {
                                // A "1000" status opens IdentificationActivity for users that
                                // UserController reports as old and AuthenticationActivity
                                // otherwise; any other status shows the server message as a toast.
                                if ("1000".equals(response.getStatus())) {
                                    loadingDialogBuilder.dismiss();
                                    if (UserController.isOldUser()) {
                                        Intent intent = new Intent(SetPayPwdActivity.this, IdentificationActivity.class);
                                        startActivity(intent);
                                    } else{
                                        startActivity(AuthenticationActivity.class);
                                    }
                                } else {
                                    loadingDialogBuilder.dismiss();
                                    Toast.makeText(SetPayPwdActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The loading dialog is built before the request goes out, so each later
                        // callback has a builder to dismiss.
                        View loadingView = LayoutInflater.from(SetPayPwdActivity.this).inflate(R.layout.dialog_loading, null);
                        loadingDialogBuilder = new BaseDialog.Builder(SetPayPwdActivity.this, 3);
                        loadingDialogBuilder.setContentView(loadingView).create();
                        loadingDialogBuilder.setCancelable(false);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows a retry toast and closes the loading dialog,
                        // while step stays at 2.
                        Toast.makeText(SetPayPwdActivity.this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
                        loadingDialogBuilder.dismiss();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }
                });
    }

    @Override
    public void updateUserInfo(boolean success) {
        // The result dialog is shown only when the refresh succeeded, but the loading dialog is
        // dismissed either way.
        if (success) {
            EventBus.getDefault().post(new RefreshUserInfo());
            if (UserController.isActiveCard()) {
                // For an active card a positive quota gets a ￥ prefix, e.g. "3000" becomes
                // "￥3000", while null, the text "null" or a value not above zero gives an empty
                // string.
                String cardQuota = UserQuotaInfo.getInstance().cardQuota;
                showOpenCardDialog(1, ((cardQuota != null) && !cardQuota.equals("null") && (ConverterUtils.toDouble(cardQuota) > 0.0f)) ? "￥" + cardQuota : "");
            } else {
                // For an inactive card the same quota test applies, but the fallback text is the
                // open_card_un_activity string instead of an empty one.
                if ((UserQuotaInfo.getInstance().cardQuota != null) && !UserQuotaInfo.getInstance().cardQuota.equals("null") && (ConverterUtils.toDouble(UserQuotaInfo.getInstance().cardQuota) > 0.0f)) {
                    showOpenCardDialog(2, "￥" + UserQuotaInfo.getInstance().cardQuota);
                } else {
                    showOpenCardDialog(2, getString(R.string.open_card_un_activity));
                }
            }
        }
        loadingDialogBuilder.dismiss();
    }

    /**
     * 提示开通卡片成功
     */
    private void showOpenCardDialog(int type, String quato) {
        // The Dialog object is reused across calls, but its content view is inflated fresh each
        // time, so the listeners below attach to the new views.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.BottomDialog);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_opencard_succ, null);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // The content view is set on the dialog's window after show(), replacing whatever that
        // window held before.
        dialog.show();
        dialog.getWindow().setContentView(view);
        // Neither back nor an outside tap closes the dialog; it goes away through one of its
        // buttons or through onPause.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Button btBackMain = view.findViewById(R.id.bt_to_main);
        LinearLayout norLayout = view.findViewById(R.id.ll_quato_nor);
        Button btAcLookMainBorr = view.findViewById(R.id.bt_to_borrow);
        Button btAcLookMainQuato = view.findViewById(R.id.bt_to_quato);
        TextView shortHandQuatoTV = view.findViewById(R.id.card_num);

        //文本内容
        if (type == 1) {
            // Type 1 shows the quota layout and keeps the layout's own amount text when quato is
            // empty or "0"; type 2 always writes quato and reveals the borrow button.
            norLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(quato) && !"0".equals(quato)) {
                shortHandQuatoTV.setText(quato);
            }
        } else {
            shortHandQuatoTV.setText(quato);
            btAcLookMainBorr.setVisibility(View.VISIBLE);
        }
        btBackMain.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Returning to the main screen also posts a ControlMain event on the default
                // EventBus; unlike the other two buttons it does not finish this activity.
                startActivity(MainActivity.class);
                EventBus.getDefault().post(new ControlMain());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btAcLookMainBorr.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                // Both quota buttons open the same quotaUrl page in the web view screen and then
                // finish this activity.
                WebViewRouter.startWebViewActivity(SetPayPwdActivity.this, WankaWxUrls.quotaUrl);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btAcLookMainQuato.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                WebViewRouter.startWebViewActivity(SetPayPwdActivity.this, WankaWxUrls.quotaUrl);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The non-cancelable dialog is dismissed when the screen pauses; a later
        // showOpenCardDialog call shows the same Dialog object again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
