/*
 * Asks the user to redraw the stored unlock pattern and limits failed tries, persisting the
 * remaining count and a lockout time in the GestureVerify record. Intent extras choose what
 * happens after success: relaunch SplashActivity when coming from background, clear the pattern
 * when closing it, or open GestureEditActivity when resetting it. GestureContentView checks the
 * drawing against the stored psd and calls checkedSuccess or checkedFail, and both paths go
 * through the counter logic in onPatternError. Once tries run out, the session is cleared and a
 * non-cancelable dialog sends the user to login. The forget and other-account actions log out
 * through a network call. The static verifying flag is true from initParams until finish or
 * onDestroy.
 */
package com.callazo.wanka.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.callazo.wanka.R;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.base.Constants;
import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.databinding.ActivityGestureVerifyBinding;
import com.callazo.wanka.model.EventNotice;
import com.callazo.wanka.model.GestureVerify;
import com.callazo.wanka.model.RefreshUserInfo;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.userbean.ForgetGestureEventBean;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.ui.widget.gesture_lock.GestureContentView;
import com.callazo.wanka.ui.widget.gesture_lock.GestureDrawline;
import com.callazo.wanka.utils.AbScreenUtils;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.DeviceUtils;
import com.callazo.wanka.utils.GestureUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class GestureVerifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * A static flag that other classes can read. It is set in initParams and cleared in both
     * finish and onDestroy.
     */
    public static boolean verifying = false;
    private boolean fromBackground;
    private boolean closeGesture;
    private boolean resetGesture;
    private GestureContentView gestureContentView;
    private ActivityGestureVerifyBinding binding;
    GestureVerify verifyInfo;
    /**
     * The default of 4 is replaced by the stored countErrorNum only when the stored date is today.
     * From 4, failures show 4, 3, 2, 1 and then 0 with lockout, so the fifth failure locks.
     */
    private int remainingAttempts = 4;

    @Override
    public void finish() {
        // Clears the flag on every finish path, including the early finish when no pattern is
        // stored.
        verifying = false;
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        SensorUtils.trackWithProperties(this, "Credit1_gespw_in", new String[][]{{"Credit1_gespw_login", "是"}});
        return R.layout.activity_gesture_verify;
    }

    @Override
    protected boolean initLayout() {
        binding = ActivityGestureVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @Override
    protected void initParams() {
        binding.llTitle.llTopTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra defaults to false, so with no extras a success only posts the notice and
            // finishes.
            fromBackground = intent.getBooleanExtra("isBackground", false);
            closeGesture = intent.getBooleanExtra("isCloseGester", false);
            resetGesture = intent.getBooleanExtra("isResetGester", false);
        }
        verifying = true;
        verifyInfo = GestureUtils.getGestureVerify(this);
        // With no stored pattern there is nothing to verify, so the screen closes right after
        // verifying was set. finish() resets the flag.
        if (verifyInfo == null) {
            finish();
            return;
        }
        setupGestureView();
        // Close and reset modes show the top bar and the old-pattern prompt, and hide the
        // other-account option.
        if (closeGesture || resetGesture) {
            binding.llTitle.llTopTitle.setVisibility(View.VISIBLE);
            CommonUtils.setupTopBar(GestureVerifyActivity.this, true, null, "", null, true, false, true, R.drawable.houtou_icon,
                    "验证手势密码", "", null, false, 0);
            binding.textTip.setVisibility(View.VISIBLE);
            binding.textTip.setText("请输入原解锁密码");
            binding.tvFotgetDiv.setVisibility(View.GONE);
            binding.textOtherAccount.setVisibility(View.GONE);
            binding.textForgetGesture.setTextColor(Color.rgb(254, 102, 79));
            binding.textForgetGesture.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.f);
        }
        binding.llForgetGesture.setOnClickListener(this);
        binding.textOtherAccount.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing unless closing or resetting, so the lock screen cannot be dismissed in
        // its other modes.
        if (closeGesture || resetGesture) {
            GestureVerifyActivity.this.finish();
        }
    }

    private void setupGestureView() {
        // On a new day the count from yesterday is ignored and the default of 4 stays.
        if (TextUtils.equals(GestureUtils.getCurrentDate(), verifyInfo.getCurrentDate())) {
            remainingAttempts = verifyInfo.getCountErrorNum();
        }
        if (closeGesture || resetGesture) {
            binding.gestureTipLayout.setPadding(0, (int) (0.06f * AbScreenUtils.getScreenSize(this)[1]), 0, 0);
        } else {
            binding.gestureTipLayout.setPadding(0, (int) (0.12f * AbScreenUtils.getScreenSize(this)[1]), 0, 0);
        }
        binding.textPhoneNumber.setText(GestureUtils.maskMobile(verifyInfo.getMobile()));

        gestureContentView = new GestureContentView(this, true, verifyInfo.getPsd(), new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
            }

            @Override
            public void checkedSuccess() {
                // Locked for an hour after too many failures
                if ((System.currentTimeMillis() - verifyInfo.getValidTime() < 3600000L && verifyInfo.getValidTime() != 0) || remainingAttempts < 0) {
                    // Even a correct drawing is treated as a failure while the lockout runs. It is
                    // also treated as one after onPatternError has dropped remainingAttempts to -1
                    // in this run.
                    onPatternError();
                } else {
                    // Success stores a full count of 4 dated today, so the next verification
                    // starts fresh.
                    verifyInfo.setCountErrorNum(4);
                    verifyInfo.setCurrentDate(GestureUtils.getCurrentDate());
                    GestureUtils.saveGestureVerify(GestureVerifyActivity.this, verifyInfo);
                    gestureContentView.clearDrawline(0);
                    EventNotice notice = new EventNotice();
                    notice.setType(6);
                    // Posts an EventNotice of type 6 to EventBus subscribers before any
                    // navigation.
                    EventBus.getDefault().post(notice);
                    // These flags are checked separately, so every true one acts before the
                    // activity finishes.
                    if (fromBackground) {
                        Intent intent = new Intent(GestureVerifyActivity.this, SplashActivity.class);
                        intent.putExtra("isBackground", true);
                        startActivity(intent);
                    }
                    if (closeGesture) {
                        GestureUtils.clearGesture(GestureVerifyActivity.this);
                        ToastUtils.showToast("设置成功");
                    }
                    if (resetGesture) {
                        Intent intent = new Intent(GestureVerifyActivity.this, GestureEditActivity.class);
                        intent.putExtra("fromType", 2);
                        startActivity(intent);
                    }
                    GestureVerifyActivity.this.finish();
                }
            }

            @Override
            public void checkedFail() {
                onPatternError();
            }
        });
        gestureContentView.setParentView(binding.gestureContainer);
    }

    private void showForgetGestureDialog() {
        View view = LayoutInflater.from(GestureVerifyActivity.this).inflate(R.layout.dialog_common_3, null);
        view.findViewById(R.id.dialog_common_title).setVisibility(View.GONE);
        TextView dialog_message = view.findViewById(R.id.dialog_common_message);
        dialog_message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.f);
        dialog_message.setTextColor(Color.rgb(51, 51, 51));
        BaseDialog.Builder dialog = new BaseDialog.Builder(this, 7);
        dialog.setContentView(view).setTitle("").setMessage("如果您忘记手势密码，可重新登录。\n登录后手势密码自动关闭").setPositiveButton("重新登录", v -> {
            onReloginConfirm(dialog, v);
        }).setNegativeButton("取消", v -> {
            onCancelDialog(dialog, v);
        }).create();
    }

    @SensorsDataInstrumented
    private void onReloginConfirm(BaseDialog.Builder dialog, View v) {
        dialog.dismiss();
        // Closes the settings screens by name before logging out, so they are not left on the
        // stack.
        ActivityStack.getInstance().finishByName("SecuritySettingActivity");
        ActivityStack.getInstance().finishByName("SettingActivity");
        logout();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void onCancelDialog(BaseDialog.Builder dialog, View v) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onPatternError() {
        // Clears the wrong drawing after 300, then updates the tip.
        gestureContentView.clearDrawline(300);
        binding.textTip.setVisibility(View.VISIBLE);
        if ((System.currentTimeMillis() - verifyInfo.getValidTime() < 3600000L && verifyInfo.getValidTime() != 0) || remainingAttempts <= 0) {
            // Runs only on the failure that reaches 0. It stores the lockout start and a count of
            // 4 for after the hour, then drops to -1 so later failures skip this write and
            // checkedSuccess refuses.
            if (remainingAttempts == 0) {
                verifyInfo.setValidTime(System.currentTimeMillis());
                verifyInfo.setCountErrorNum(4);
                verifyInfo.setCurrentDate(GestureUtils.getCurrentDate());
                GestureUtils.saveGestureVerify(this, verifyInfo);
                remainingAttempts--;
            }
            binding.textTip.setText(Html.fromHtml("<font color='#FE664F'>密码错误,您还可以输入0次</font>"));
            // Both ways into the lockout branch end with the session cleared and the expiry dialog
            // shown.
            showLoginExpiredDialog();
        } else {
            // Shows the count before decrementing. With 3 left, it shows 3 and then saves 2 dated
            // today.
            binding.textTip.setText(Html.fromHtml("<font color='#FE664F'>密码错误,您还可以输入" + remainingAttempts + "次</font>"));
            remainingAttempts--;
            verifyInfo.setCountErrorNum(remainingAttempts);
            verifyInfo.setCurrentDate(GestureUtils.getCurrentDate());
            GestureUtils.saveGestureVerify(this, verifyInfo);
        }
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        binding.textTip.startAnimation(shake);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_forget_gesture:
                showForgetGestureDialog();
                break;
            case R.id.text_other_account:
                logout();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 重新登录
     */
    public void logout() {
        // Posts to the logout URL. All local clean-up sits in onAfter because onResponse and
        // onError are empty.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.logoutUrl, TAG).build().execute(new GenericsCallback<CommonBean>() {
            // Created in onBefore and dismissed in onAfter, so it depends on onBefore running
            // first.
            private BaseDialog.Builder loadingDialog;

            @Override
            public void onResponse(CommonBean response, int id) {
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                loadingDialog.dismiss();
                // Clears user info, the push alias and the stored pattern, then tells subscribers
                // to refresh. The empty session keys that follow end the login.
                UserInfo.clear(GestureVerifyActivity.this);
                JPushInterface.deleteAlias(GestureVerifyActivity.this.getApplicationContext(), 1);
                GestureUtils.clearGesture(GestureVerifyActivity.this.getApplicationContext());
                RefreshUserInfo refreshUserInfo = new RefreshUserInfo();
                EventBus.getDefault().post(refreshUserInfo);
                ForgetGestureEventBean forgetGestureEventBean = new ForgetGestureEventBean();
                EventBus.getDefault().post(forgetGestureEventBean);
                SPUtils.put(GestureVerifyActivity.this, Constants.Common.LOGIN_SESSION_KEY, "");
                SPUtils.put(GestureVerifyActivity.this, Constants.Common.LOGIN_PROFILE_KEY, "");
                GestureVerifyActivity.this.finish();
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                View view = LayoutInflater.from(GestureVerifyActivity.this).inflate(R.layout.dialog_loading, null);
                loadingDialog = new BaseDialog.Builder(GestureVerifyActivity.this, 3);
                loadingDialog.setContentView(view).create();
                // The loading dialog cannot be cancelled, so the user waits for onAfter.
                loadingDialog.setCancelable(false);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @SensorsDataInstrumented
    private void onExpiredConfirm(CommonDialog.Builder dialog, View v) {
        dialog.dismiss();
        // Opens login first, then closes the settings screens and this one.
        ActivityRouterUtils.startLoginActivity(GestureVerifyActivity.this);
        ActivityStack.getInstance().finishByName("SecuritySettingActivity");
        ActivityStack.getInstance().finishByName("SettingActivity");
        GestureVerifyActivity.this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showLoginExpiredDialog() {
        // Clears the session before the dialog appears, so the user is already logged out when it
        // is shown.
        CommonUtils.clearUserSession(GestureVerifyActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_common_btn1, null);
        CommonDialog.Builder dialog = new CommonDialog.Builder(this, 19);
        Dialog loadingDialog = dialog.setContentView3(view).setTitle("登录状态已失效").setMessage("手势密码输入次数已达到上限，请您重新登录").setPositiveButton("重新登录", v -> {
            onExpiredConfirm(dialog, v);
        }).create();
        // Not cancelable, so the only way forward is the re-login button.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.logErrorWithTag("GestureVerifyActivity", "newConfig.screenHeightDp:" + newConfig.screenHeightDp + ", newConfig.screenWidthDp" + newConfig.screenWidthDp);
        if (DeviceUtils.isSpecialHuaweiDevice()) {
            // Rebuilds the drawing view only on flagged devices. setupGestureView also reloads
            // remainingAttempts from the record, which onPatternError keeps in step while not
            // locked.
            binding.gestureContainer.removeAllViews();
            setupGestureView();
        }
    }

    @Override
    protected synchronized void onDestroy() {
        SensorUtils.trackWithProperties(CustomApplication.getInstance(), "Credit1_gespw_out", new String[][]{{"Credit1_gespw_logout", "是"}});
        // Also cleared here for the case where the activity is destroyed without finish().
        verifying = false;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs JPushInterface.onPause with onResume below, following the activity lifecycle.
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }
}
