/*
 * Lets the user draw a new unlock pattern twice and, when the two drawings match, saves it with a
 * phone number through GestureUtils and returns RESULT_OK. The first valid drawing is kept in
 * firstPattern and shown on the lock indicator. isNewPattern decides whether the callback records
 * that first drawing or compares a drawing against it, and the reset text switches it back to
 * recording. A drawing shorter than 4 characters is rejected before either step runs. On a device
 * that DeviceUtils.isSpecialHuaweiDevice flags, a configuration change rebuilds the drawing view
 * and restores the indicator from these fields.
 */
package com.callazo.wanka.ui.activity;

import android.content.res.Configuration;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.databinding.ActivityGestureEditBinding;
import com.callazo.wanka.model.GestureVerify;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.ui.widget.gesture_lock.GestureContentView;
import com.callazo.wanka.ui.widget.gesture_lock.GestureDrawline;
import com.callazo.wanka.utils.AbScreenUtils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.DeviceUtils;
import com.callazo.wanka.utils.GestureUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.SensorUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GestureEditActivity extends BaseActivity implements View.OnClickListener {
    private GestureContentView gestureContentView;
    private String mobile;
    private ActivityGestureEditBinding binding;
    /**
     * True while the next valid drawing should become firstPattern. It turns false after any valid
     * drawing and turns true again only through the reset text.
     */
    private boolean isNewPattern = true;
    /**
     * Holds the first valid drawing for comparison with the second. It keeps its value until the
     * next first drawing replaces it.
     */
    private String firstPattern = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gesture_edit;
    }

    @Override
    public void handleBackEvent() {
        // Sets the cancelled result before the base class handles back, so the caller can tell
        // this exit apart from the RESULT_OK set after a successful save.
        setResult(RESULT_CANCELED);
        super.handleBackEvent();
    }

    @Override
    protected boolean initLayout() {
        binding = ActivityGestureEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @Override
    protected void initParams() {
        SensorUtils.trackWithProperties(this, "Credit1_gespw_login_in", new String[][]{{"Credit1_gespw_login_true", "是"}});
        initGestureView();
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.textReset.setOnClickListener(this);
        binding.llTitle.ivTopLeft.setOnClickListener(this);
    }

    private void initGestureView() {
        CommonUtils.setupTopBar(this, true, null, "", null, true, false, true, R.drawable.houtou_icon,
                "设置手势密码", "", null, false, 0);
        // This extra may be null or empty. In that case the logged-in user's mobile is stored
        // instead.
        mobile = getIntent().getStringExtra("mobile");
        // The top padding is 12% of the second value from AbScreenUtils.getScreenSize. For
        // example, a value of 2000 gives 240 px.
        binding.gestureTipLayout.setPadding(0, (int) (0.12f * AbScreenUtils.getScreenSize(this)[1]), 0, 0);
        binding.textReset.setClickable(false);
        gestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String pattern) {
                // Length is counted in characters, so "123" is rejected and "1234" passes. On
                // rejection the drawing is cleared, and neither firstPattern nor isNewPattern
                // changes.
                if (!isPatternValid(pattern)) {
                    binding.textTip.setText(Html.fromHtml("<font color='#FE664F'>最少连接4个点, 请重新输入</font>"));
                    gestureContentView.clearDrawline(0);
                    return;
                }
                // This tip is set before the branch, so it shows after a first drawing. It stays
                // after a match because the activity finishes, and it is replaced by the mismatch
                // text otherwise.
                binding.textTip.setText(Html.fromHtml("<font color='#FE664F'>再次绘制解锁图案</font>"));
                if (isNewPattern) {
                    firstPattern = pattern;
                    setIndicatorPath(pattern);
                    gestureContentView.clearDrawline(0);
                    binding.textReset.setClickable(true);
                    binding.textReset.setText(GestureEditActivity.this.getString(R.string.reset_gesture_code));
                } else {
                    // A matching second drawing saves the pattern and closes the screen. A
                    // different one keeps firstPattern, so the user retries against the same first
                    // drawing.
                    if (pattern.equals(firstPattern)) {
                        Toast.makeText(GestureEditActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                        gestureContentView.clearDrawline(0);
                        GestureVerify verifyInfo = new GestureVerify();
                        if (mobile == null || mobile.isEmpty()) {
                            verifyInfo.setMobile(UserBaseInfo.getInstance().loginMobile);
                        } else {
                            verifyInfo.setMobile(mobile);
                        }
                        // A validTime of 0 is what GestureVerifyActivity reads as no active
                        // lockout.
                        verifyInfo.setValidTime(0);
                        verifyInfo.setPsd(pattern);
                        GestureUtils.saveGestureVerify(GestureEditActivity.this, verifyInfo);
                        GestureEditActivity.this.setResult(RESULT_OK);
                        GestureEditActivity.this.finish();
                    } else {
                        binding.textTip.setText(Html.fromHtml("<font color='#FE664F'>与上一次绘制不一致，请重新绘制</font>"));
                        Animation shake = AnimationUtils.loadAnimation(GestureEditActivity.this, R.anim.shake);
                        binding.textTip.startAnimation(shake);
                        // Clears the drawing with 1300 rather than 0, the value used elsewhere,
                        // while the mismatch tip shakes.
                        gestureContentView.clearDrawline(1300);
                    }
                }
                binding.textReset.setVisibility(View.VISIBLE);
                // Runs after both outcomes, so even after a mismatch every later drawing is
                // compared until reset is tapped.
                isNewPattern = false;
            }

            @Override
            public void checkedSuccess() {
            }

            @Override
            public void checkedFail() {
            }
        });
        gestureContentView.setParentView(binding.gestureContainer);
        setIndicatorPath("");
    }

    private boolean isPatternValid(String pattern) {
        // TextUtils.isEmpty also covers null, so a null pattern is invalid rather than throwing.
        return !TextUtils.isEmpty(pattern) && pattern.length() >= 4;
    }

    private void setIndicatorPath(String pattern) {
        binding.lockIndicator.setPath(pattern);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_left:
                SensorUtils.trackWithProperties(this, "Credit1_gespw_login_back");
                handleBackEvent();
                break;
            case R.id.text_reset:
                // After this, the next valid drawing replaces firstPattern. The indicator and tip
                // go back to their starting state.
                isNewPattern = true;
                setIndicatorPath("");
                binding.textTip.setText(getString(R.string.setup_gesture_pattern));
                break;
            default:
                break;
        }
        // Tracks the click after the switch, so every branch is recorded.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.logErrorWithTag("GestureEditActivity", "newConfig.screenHeightDp:" + newConfig.screenHeightDp + ", newConfig.screenWidthDp" + newConfig.screenWidthDp);
        if (DeviceUtils.isSpecialHuaweiDevice()) {
            // Empties the container so that the GestureContentView rebuilt by initGestureView is
            // the only one attached.
            binding.gestureContainer.removeAllViews();
            initGestureView();
            // initGestureView clears the indicator and makes reset unclickable. So if a first
            // pattern already exists, both are restored here.
            if (!isNewPattern) {
                binding.textReset.setClickable(true);
                setIndicatorPath(firstPattern);
            }
        }
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        SensorUtils.trackWithProperties(this, "Credit1_gespw_login_out", new String[][]{{"Credit1_gespw_login_false", "是"}});
    }
}
