/*
 * Runs the face verification screen on top of FaceDetectNewActivity, supplying its layout binding,
 * click handling and result routing. It works in two modes, chosen by the isOneToOne extra. In
 * phone-binding mode, which ChooseBindPhoneActivity opens with isOneToOne true, the start button
 * calls getFaceSwitch, and onResponses opens either the binding-success screen or the failure
 * screen with the phone number. In the other mode, startFaceDetect reports through
 * genericsCallback1, which hands the status back to the caller as result code 256 with a "ret"
 * extra. Both modes share the inherited responseStatus field, which the upload button also reads.
 */
package com.callazo.wanka.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.alertview.AlertView;
import com.callazo.wanka.R;
import com.callazo.wanka.base.Constants;
import com.callazo.wanka.databinding.ActivityFaceDetectBinding;
import com.callazo.wanka.event.LoginOrLogoutEvent;
import com.callazo.wanka.model.FinishActivity;
import com.callazo.wanka.model.Interaction;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.model.bean.WebankResultBean;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.utils.ClickUtils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.GestureUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.utils.WeBankUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceDetectActivity extends FaceDetectNewActivity {

    /**
     * Created in initLayout; every handler here that touches the views depends on that having run
     * first.
     */
    private ActivityFaceDetectBinding binding;

    @Override
    protected boolean initLayout() {
        binding = ActivityFaceDetectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @Override
    public void handleBackEvent() {
        super.handleBackEvent();
        // The logout sequence runs only when IS_MUTIL is not 1 and flag is true; in every other
        // case going back keeps the session.
        if (UserConstant.IS_MUTIL != 1&&flag) {
            EventBus.getDefault().post(new LoginOrLogoutEvent("logout"));
            JPushInterface.deleteAlias(getApplicationContext(), 1);
            GestureUtils.clearGesture(this.getApplicationContext());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_detect;
    }

    @Override
    protected void handleMessages(Message msg) {
        super.handleMessages(msg);
        switch (msg.what) {
            // Messages 0 and 1 re-enable the start button; other codes are handled only by super.
            case 0:
            case 1:
                binding.faceStart.setClickable(true);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated from saved state, the whole app process is killed instead
        // of resuming the verification.
        if(null != savedInstanceState) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Makes the start button clickable again whenever the screen is paused, so the user can
        // start again on return.
        binding.faceStart.setClickable(true);
    }

    @Override
    protected void initParams() {
        Log.e("FaceTest", "FaceDetectActivity---initParams()");
        CommonUtils.setupTopBar(this, true, null, "", null,
                true, false, true, R.drawable.houtou_icon, getString(R.string.face_sure), "",
                null, false, 0);
        // The interaction extra is optional; without it, faceSwitch keeps whatever value it
        // already had.
        if(null != getIntent().getSerializableExtra("interaction") ){
            interaction= (Interaction) getIntent().getSerializableExtra("interaction");
            faceSwitch = interaction.getFaceSwitch();
        }
        // flag is true only when the stored "checkDeviceFlag" is exactly "3"; the default "" gives
        // false. The same value is copied into the shared Constants flag. The stored value must be
        // a String or the cast fails.
        flag = ((String) SPUtils.getPreference(this, "checkDeviceFlag", "")).equals("3");
        Constants.Common.isRealNameVerified = flag;
        binding.faceUserName.setText(UserBaseInfo.getInstance().userName);
        binding.faceUserIdcard.setText(StringUtil.maskIdCard(UserBaseInfo.getInstance().certId));
        binding.faceProgressRl.setVisibility(View.GONE);
        binding.faceProgressRl.setOnClickListener(v -> {
            //do nothing
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //绑定手机相关
        isOneToOne = getIntent().getBooleanExtra("isOneToOne",false);
        // Must come after isOneToOne is read, because the helper is constructed with it.
        weBankUtils = new WeBankUtils(this,isOneToOne);
        // Read under "phone", the key ChooseBindPhoneActivity uses; it is null when the extra is
        // absent.
        phoneNum = getIntent().getStringExtra("phone");
    }

    @Override
    public void setListener() {
        binding.faceStart.setOnClickListener(this);
        binding.btTryAgain.setOnClickListener(this);
        binding.btUploadIdcard.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.face_start:
                // ClickUtils throttles repeated taps, so fast double taps do not start two
                // detections.
                if (ClickUtils.INSTANCE.isClickAllowed()) {
                    if (isOneToOne) {
                        getFaceSwitch();
                    } else {
                        startFaceDetect(genericsCallback1);
                    }
                }
                break;
            case R.id.bt_try_again:
                binding.llFace.setVisibility(View.VISIBLE);
                binding.llFaceFailed.setVisibility(View.GONE);
                break;
            case R.id.bt_upload_idcard:
                // If handCommonCallBack consumes the stored status, nothing else happens; tracking
                // is recorded here because the early return skips the tracking call at the end.
                if (handCommonCallBack(responseStatus)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("ret", responseStatus);
                // The caller gets the last response status under "ret" with result code 256, the
                // same code the callback paths use.
                setResult(256, intent);
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    protected void onResponses(WebankResultBean response, int id) {
        if (binding.faceProgress.isShown()) {
            binding.faceProgressRl.setVisibility(View.GONE);
        }
        responseStatus = response.getStatus();
        if (!CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {

        } else {
            if (response.getData().getData().equals("0")) {
                Intent intent = new Intent(this, BindingSuccessActivity.class);
                intent.putExtra("phoneNum", phoneNum);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, VerifyFaceFailedActivity.class);
                intent.putExtra("phoneNum", phoneNum);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * The order is onBefore, which shows the loading dialog, then onResponse or onError, then
     * onAfter, which dismisses it.
     */
    GenericsCallback genericsCallback1 = new GenericsCallback<CommonBean>() {
        @Override
        public void onResponse(CommonBean response, int id) {
            if (binding.faceProgress.isShown()) {
                binding.faceProgressRl.setVisibility(View.GONE);
            }
            responseStatus = response.getStatus();
            // There are two early exits: when handCommonCallBack consumes the status, and when
            // handleErrorCode returns false.
            if (handCommonCallBack(responseStatus))
                return;
            if(!CommonUtils.handleErrorCode(response.getStatus(),response.getMessage(),FaceDetectActivity.this)){
                return;
            }
            // On success, the status is returned as "ret", the server message is shown as a toast,
            // and the screen finishes.
            if (CommonUtils.isSuccessStatus(response.getStatus(), false, null)) {
                Intent intent = new Intent();
                intent.putExtra("ret",response.getStatus());
                setResult(256, intent);
                Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                FaceDetectActivity.this.finish();
            } else {
                // Status "2" shows a one-button alert; any real button press (position not -1)
                // returns the status to the caller. Other failures switch to the failed layout,
                // which bt_try_again can reverse.
                if("2".equals(response.getStatus())){
                    new AlertView("前去上传身份证", "人脸识别失败，您可以上传身份证", null, new String[]{"确定"}, null, FaceDetectActivity.this, AlertView.Style.Alert, (o, position) -> {
                        if (position != -1) {
                            Intent intent = new Intent();
                            intent.putExtra("ret",responseStatus);
                            setResult(256, intent);
                            FaceDetectActivity.this.finish();
                        }
                    }).show();
                }else{
                    binding.llFace.setVisibility(View.GONE);
                    binding.llFaceFailed.setVisibility(View.VISIBLE);
                }
            }

        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            disDialogView();
        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            showDialogView(FaceDetectActivity.this);
        }


        @Override
        public void onError(Call call, Exception e, int id) {
            // A network failure records "4" in responseStatus but returns "0" as "ret", then
            // finishes with a toast.
            if (handCommonCallBack("0"))
                return;
            if (binding.faceProgress.isShown()) {
                binding.faceProgressRl.setVisibility(View.GONE);
            }
            responseStatus = "4";
            Intent intent = new Intent();
            intent.putExtra("ret","0");
            setResult(256, intent);
            FaceDetectActivity.this.finish();
            Toast.makeText(getApplicationContext(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onErrors(Call call, Exception e, int id) {
        if (handCommonCallBack("0"))
            return;
        if (binding.faceProgress.isShown()) {
            binding.faceProgressRl.setVisibility(View.GONE);
        }
        startActivity(new Intent(this, VerifyFaceFailedActivity.class));
        Toast.makeText(getApplicationContext(), "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivity finishActivity) {
        finish();
    }


    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
        // Dismisses the inherited common dialog if one was created, so it is not left attached to
        // the destroyed activity.
        if(null != mCommonDialog) {
            mCommonDialog.dismiss();
        }
    }
}
