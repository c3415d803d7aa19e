/*
 * Runs a face-verification step and reports the outcome to the caller or moves on to the next
 * page. initParams reads the launching intent and picks one of two paths. In one-to-one mode it
 * asks FaceSwitchUtils which provider to use, then either posts to faceAppDataUrl and hands the
 * reply to weBankUtils.verifyFromData with genericsCallback1, or runs the FacePlusPlusUtils flow;
 * both route to BindingSuccessActivity, MainActivity or VerifyFaceFailedActivity depending on flag
 * and UserConstant.IS_MUTIL. Otherwise it requests the camera permission and calls
 * weBankUtils.requestFaceVerify with genericsCallback, which returns result code 256 with a "1" or
 * "0" extra and finishes. The callbacks share responseStatus, the loading-dialog builder and
 * EventBus registration, which runs from getLayoutId until onDestroy.
 */
package com.callazo.wanka.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bigkoo.alertview.AlertView;
import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.base.BaseViewActivity;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.databinding.ActivityFaceDetectNewBinding;
import com.callazo.wanka.event.FaceResultEvent;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.model.FinishActivity;
import com.callazo.wanka.model.Interaction;
import com.callazo.wanka.model.bean.FaceOneToOneBean;
import com.callazo.wanka.model.bean.WebankResultBean;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.FacePlusPlusUtils;
import com.callazo.wanka.utils.FaceSwitchUtils;
import com.callazo.wanka.utils.PermissionUtils;
import com.callazo.wanka.utils.RecordDeviceUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.ToastUtils;
import com.callazo.wanka.utils.WeBankUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceDetectNewActivity extends BaseViewActivity<ActivityFaceDetectNewBinding> implements View.OnClickListener {

    /**
     * Background camera probe started by startFaceDetect; onPause waits up to one second for it to
     * end.
     */
    protected Thread mThread = null;
    /**
     * Message codes the probe thread sends to handler: 1 when the camera opened and its parameters
     * could be written back, 0 when that threw.
     */
    protected final int MSGTYPE_CAMERA_CAN_USE = 1;
    protected final int MSGTYPE_CAMERA_CAN_NOT_USE = 0;
    /**
     * Request code for the system settings screen; onActivityResult restarts detection when a
     * result with this code comes back.
     */
    protected static final int PERMISSION_REQUEST = 0;
    protected static final int START_DETECT_REQUEST_CODE = 1;
    protected static final int SET_DETECT_LIST_REQUEST_CODE = 0;

    protected Interaction interaction;
    protected WeBankUtils weBankUtils;

    /**
     * Last status seen: genericsCallback1 stores the outer status, onResponses stores the inner
     * data and onErrors stores "4". The upload-ID button passes it back to the caller as the
     * result extra, so it is null if no response has arrived yet.
     */
    protected String responseStatus;
    /**
     * Copied from Interaction; 2 skips requestFaceVerify in realStartDetect and switches the
     * permission dialog to the camera-and-storage wording.
     */
    protected int faceSwitch = 0;

    /**
     * Chooses between the branches in genericsCallback1 and the Face++ listener; false unless set
     * elsewhere.
     */
    protected boolean flag;
    protected String phoneNum;
    public static final String KEY_OF_PHONE_NUMBER = "phoneNum";

    /**
     * Kept so showPermissionDialog does not stack a second dialog while one is showing, and so
     * onDestroy can dismiss it.
     */
    protected CommonDialog mCommonDialog;

    /**
     * Loading-dialog builder, replaced on each showDialogView call; disDialogView dismisses
     * whichever one is current.
     */
    protected BaseDialog.Builder builder;

    protected boolean isOneToOne;

    /**
     * Created with the no-argument constructor on the main thread, so it is bound to the main
     * looper and handleMessages runs on the UI thread even for messages posted by the probe
     * thread.
     */
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            handleMessages(msg);
        }
    };

    /**
     * Callback for the interaction flow: results go to onResponses and onErrors, and the loading
     * dialog is built before the request and dismissed after it.
     */
    GenericsCallback genericsCallback = new GenericsCallback<WebankResultBean>() {
        @Override
        public void onResponse(WebankResultBean response, int id) {
            onResponses(response, id);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            onErrors(call, e, id);
        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            showDialogView(FaceDetectNewActivity.this);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            disDialogView();
        }
    };

    /**
     * Opens the default camera and writes its own parameters back; any exception there gives
     * false. A camera that did open is released so the verification step can open it later; if
     * release throws, the result already found is still returned.
     */
    public boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * 获得人脸检测结果
     */
    GenericsCallback genericsCallback1 = new GenericsCallback<WebankResultBean>() {
        @Override
        public void onResponse(WebankResultBean response, int id) {
            // The overlay is hidden only when the progress image is actually on screen.
            if (getBinding().faceProgress != null
                    && getBinding().faceProgress.isShown()) {
                getBinding().faceProgressRl.setVisibility(View.GONE);
            }

            // Stored before the success check so a later tap on the upload button can report it
            // even when the status is not a success.
            responseStatus = response.getStatus();
            if (CommonUtils.isSuccessStatus(response.getStatus(), true,
                    response.getData())) {
                // Inner data "0" takes the passed branch: the pending global token is saved and
                // cleared, and the "recordBoom" preference is reset to 0.
                if (response.getData().getData().equals("0")) {
                    UserOtherInfo.saveToken(UserConstant.gToken);
                    UserConstant.gToken = "";
                    SPUtils.putPreference(FaceDetectNewActivity.this,
                            "recordBoom", 0);
                    // Three-way routing: IS_MUTIL 1 with flag set clears IS_MUTIL, records the
                    // device and opens BindingSuccessActivity with the phone number; flag alone
                    // records the device, posts FinishActivity for other subscribers and opens
                    // MainActivity; neither opens BindingSuccessActivity. Every branch finishes
                    // this page.
                    if (UserConstant.IS_MUTIL == 1 && flag) {
                        UserConstant.IS_MUTIL = 0;

                        RecordDeviceUtils.INSTANCE.recordDeviceCheck("", "", "");

                        Intent intent = new Intent(FaceDetectNewActivity.this,
                                BindingSuccessActivity.class);
                        intent.putExtra(KEY_OF_PHONE_NUMBER, phoneNum);
                        startActivity(intent);
                        finish();
                    } else if (flag) {

                        RecordDeviceUtils.INSTANCE.recordDeviceCheck("", "", "");

                        EventBus.getDefault().post(new FinishActivity());
                        Intent intent = new Intent(FaceDetectNewActivity.this,
                                MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(FaceDetectNewActivity.this,
                                BindingSuccessActivity.class);
                        intent.putExtra(KEY_OF_PHONE_NUMBER, phoneNum);
                        startActivity(intent);
                        finish();
                    }
                } else {

                    // Any other inner data records the device only when flag is set, then opens
                    // the failure page without finishing, so this page stays on the back stack.
                    if (UserConstant.IS_MUTIL == 1 && flag) {

                        RecordDeviceUtils.INSTANCE.recordDeviceCheck("", "", "");
                    } else if (flag) {
                        RecordDeviceUtils.INSTANCE.recordDeviceCheck("", "", "");
                    }

                    Intent intent = new Intent(FaceDetectNewActivity.this,
                            VerifyFaceFailedActivity.class);
                    intent.putExtra(KEY_OF_PHONE_NUMBER, phoneNum);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // 人脸识别失败的统一回拨
            if (handCommonCallBack("0")) {
                return;
            }
            if (getBinding().faceProgress != null
                    && getBinding().faceProgress.isShown()) {
                getBinding().faceProgressRl.setVisibility(View.GONE);
            }
            Intent intent = new Intent(FaceDetectNewActivity.this,
                    VerifyFaceFailedActivity.class);
            startActivity(intent);
            ToastUtils.showToast("");
        }

        @Override
        public void onBefore(Request request, int id) {
            super.onBefore(request, id);
            showDialogView(FaceDetectNewActivity.this);
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
            disDialogView();

        }

    };

    /**
     * Always true, so startFaceDetect always goes through the permission request.
     */
    protected static boolean isMarshmallow() {
        return true;
    }

    /**
     * Calls requestFaceVerify unless faceSwitch is 2. If the call throws, either
     * handCommonCallBack returns "0", or an alert offers ID upload; a button press (position other
     * than -1) returns result 256 with "0" and finishes.
     */
    private void realStartDetect(GenericsCallback genericsCallback) {
        try {
            if (faceSwitch != 2)
                weBankUtils.requestFaceVerify(genericsCallback, interaction, TAG);
        } catch (Exception e) {
            if (handCommonCallBack("0")) {
                return;
            }
            new AlertView("前去上传身份证", "人脸识别失败，您可以上传身份证", null,
                    new String[]{""}, null, FaceDetectNewActivity.this,
                    AlertView.Style.Alert, (o, position) -> {
                if (position != -1) {
                    Intent intent = new Intent();
                    intent.putExtra("", "0");
                    setResult(256, intent);
                    finish();
                }
            }).show();
        }
    }

    /**
     * The callback passed in reaches realStartDetect only after the CAMERA permission is granted;
     * a denial, one-off or permanent, shows the settings dialog instead.
     */
    protected void startFaceDetect(GenericsCallback genericsCallback) {
        if (isMarshmallow()) {
            //先判断有没有权限
            PermissionUtils.requestPermission(FaceDetectNewActivity.this, new PermissionUtils.PermissionQuestListener() {

                @Override
                public boolean isUserDefultDialog() {
                    return false;
                }

                @Override
                public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                    return null;
                }

                @Override
                public void onGranted() {

                    FaceDetectNewActivity.this.realStartDetect(genericsCallback);

                }

                @Override
                public void onDenied(List<String> tempList) {
                    showPermissionDialog();
                }

                @Override
                public void onAlwaysDeniedPermission() {
                    showPermissionDialog();
                }

                @Override
                public void onDefultDialogNegativeClick() {
                }

                @Override
                public void onDefultDialogPrositiveClick() {
                }
            }, "android.permission.CAMERA");

        } else {
            // Returns early while a probe is still running, so repeated calls never open the
            // camera from two threads at once.
            if (mThread != null && mThread.isAlive()) {
                return;
            }
            // The probe result is posted to handler rather than acted on here, because
            // realStartDetect must run on the UI thread.
            mThread = new Thread(() -> {
                if (cameraIsCanUse()) {
                    handler.sendEmptyMessage(MSGTYPE_CAMERA_CAN_USE);
                } else {
                    handler.sendEmptyMessage(MSGTYPE_CAMERA_CAN_NOT_USE);
                }
            });
            mThread.start();
        }
    }

    /**
     * Does nothing once the activity is destroyed or while the dialog is already up. The negative
     * button closes this page; the positive button opens this app's details in system settings for
     * a result, so onActivityResult runs startFaceDetect again on return.
     */
    protected void showPermissionDialog() {
        if (isDestroyed) {
            return;
        }
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            return;
        }
        String title = "";
        String message = "人脸识别需要您的相机权限，请前往设置打开";

        if (faceSwitch == 2) {
            title = "";
            message = "请您打开相机以及存储权限后重试";
        }

        View viewOfDialog = LayoutInflater.from(FaceDetectNewActivity.this)
                .inflate(R.layout.dialog_common_permission, null);

        ImageView dialog_common_icon = viewOfDialog
                .findViewById(R.id.dialog_common_icon);
        dialog_common_icon.setImageResource(R.drawable.camera_icon);

        CommonDialog.Builder builder = new CommonDialog.Builder(
                FaceDetectNewActivity.this, 16);
        mCommonDialog = builder.setContentView3(viewOfDialog).setTitle(title)
                .setMessage(message)
                .setNegativeButton("", v -> {
                    //取消
                    builder.dismiss();
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }).setPositiveButton("", v -> {
                    //设置权限
                    Intent intent = new Intent(
                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package",
                            getPackageName(), null));
                    FaceDetectNewActivity.this.startActivityForResult(intent,
                            FaceDetectNewActivity.PERMISSION_REQUEST);
                    builder.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }).create();
        // Touching outside does not dismiss it, so the user has to pick one of the two buttons.
        mCommonDialog.setCanceledOnTouchOutside(false);
        DialogManager dialogManager = new DialogManager();
        dialogManager.show(mCommonDialog, 1);
    }

    /**
     * Code 1 continues into verification with genericsCallback; code 0 only shows the camera error
     * toast and leaves the page open.
     */
    protected void handleMessages(Message msg) {
        switch (msg.what) {
            case MSGTYPE_CAMERA_CAN_USE:
                realStartDetect(genericsCallback);
                break;
            case MSGTYPE_CAMERA_CAN_NOT_USE:
                ToastUtils.showToastById(R.string.txt_error_camera);
                break;
            default:
                break;
        }
    }

    /**
     * CommonUtils.handleErrorCode gets the first chance at the status; false stops here. On
     * success the inner data is inverted into the result: "0" is returned as "1", and any other
     * value, for example "3", is returned as "0". Both cases set result 256 and finish.
     */
    protected void onResponses(WebankResultBean response, int id) {
        if (getBinding().faceProgress != null && getBinding().faceProgress.isShown()) {
            getBinding().faceProgressRl.setVisibility(View.GONE);
        }
        boolean isHandCommonCallSuccess = CommonUtils.handleErrorCode(
                response.getStatus(), response.getMessage(), this);

        if (!isHandCommonCallSuccess) {
            return;
        }

        if (CommonUtils.isSuccessStatus(response.getStatus(), false, null)) {
            responseStatus = response.getData().getData();
            if (responseStatus.equals("0")) {
                Intent intent = new Intent();
                intent.putExtra("", "1");
                setResult(256, intent);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("", "0");
                setResult(256, intent);
                finish();
            }
        }
    }

    protected void onErrors(Call call, Exception e, int id) {
        if (handCommonCallBack("0")) {
            return;
        }
        if (getBinding().faceProgress != null
                && getBinding().faceProgress.isShown()) {
            getBinding().faceProgressRl.setVisibility(View.GONE);
        }
        // "4" marks a transport error in responseStatus, kept apart from the values a server reply
        // can put there.
        responseStatus = "4";
        Intent intent = new Intent();
        intent.putExtra("", "0");
        setResult(256, intent);
        finish();
        ToastUtils.showToast("");
    }

    /**
     * True only when an Interaction exists and its isShowFailureView is "0": it then returns
     * result 256 with the given value and finishes. Callers must stop on true. Without an
     * Interaction, as in one-to-one mode, it is always false.
     */
    protected boolean handCommonCallBack(String is) {
        if (interaction != null
                && "0".equals(interaction.getIsShowFailureView())) {
            Intent intent = new Intent();
            intent.putExtra("", is);
            setResult(256, intent);
            finish();
            return true;
        }
        return false;
    }


    // Closes this page when a failed face result carries code 41000
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FaceResultEvent event) {
        if (!event.isSuccess()) {
            String msg = event.getMessage();
            // Checked first because a switch on a null String throws NullPointerException.
            if (msg != null) {
                switch (msg) {
                    case "41000":
                        this.finish();
                        break;
                    default:
                        break;

                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Registration lives here because the base class asks for the layout during setup;
        // EventBus throws if one subscriber registers twice, so this must run once per instance
        // and pair with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_face_detect_new;
    }


    @Override
    protected synchronized void onDestroy() {
        // Unregistered before the base teardown so no FaceResultEvent reaches a page that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

        // Dismissed here so the permission dialog window does not outlive the activity.
        if (mCommonDialog != null) {
            mCommonDialog.dismiss();
        }
    }


    @Override
    protected void initParams() {
        Log.e("FaceTest", "FaceDetectNewActivity---initParams()");
        // The animation is started while the overlay is hidden, so it is already running whenever
        // a callback shows the overlay.
        AnimationDrawable faceProgress = (AnimationDrawable) getBinding().faceProgress.getDrawable();
        faceProgress.start();
        getBinding().faceProgressRl.setVisibility(View.GONE);

        // Chooses the path: one-to-one mode uses the phone number and the provider switch,
        // otherwise the serialized Interaction and the direct camera flow.
        isOneToOne = getIntent().getBooleanExtra("isOneToOne", false);
        weBankUtils = new WeBankUtils(FaceDetectNewActivity.this, isOneToOne);

        if (isOneToOne)
        {
            phoneNum = getIntent().getStringExtra("phone");
            getFaceSwitch();
        } else
        {
            // Interaction is optional; without it faceSwitch stays 0 and handCommonCallBack never
            // handles anything.
            if (getIntent().getSerializableExtra("interaction") != null) {
                interaction = (Interaction) getIntent().getSerializableExtra("interaction");
                faceSwitch = interaction.getFaceSwitch();
            }
            startFaceDetect(genericsCallback);
        }
    }

    @Override
    public void setListener() {
        getBinding().btTryAgain.setOnClickListener(this);
        getBinding().btUploadIdcard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_try_again: //重新识别
                getBinding().llFaceFailed.setVisibility(View.GONE);
                // Retry hides the failure layout and runs the whole permission and verification
                // flow again with the same callback.
                startFaceDetect(genericsCallback);
                break;
            case R.id.bt_upload_idcard: //前去上传身份证
                // Upload hands responseStatus back as the result, unless handCommonCallBack has
                // already done so and finished.
                if (handCommonCallBack(responseStatus)) {
                    break;
                }
                Intent intent = new Intent();
                intent.putExtra("", responseStatus);
                setResult(256, intent);
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a non-cancelable dialog from the loading layout with style 3; the builder is kept in
     * a field so disDialogView can dismiss it.
     */
    protected void showDialogView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading, null);

        builder = new BaseDialog.Builder(context, 3);
        builder.setContentView(contentView).create();
        builder.setCancelable(false);
    }

    /**
     * Expects showDialogView to have run first, which the onBefore/onAfter pairing of both
     * callbacks ensures.
     */
    protected void disDialogView() {
        builder.dismiss();
    }

    /**
     * 获取人脸核身开关
     */
    public void getFaceSwitch() {
        String node;
        if (flag) {
            node = "";
        } else {
            node = "";
        }
        // FaceSwitchUtils picks the provider: on completion the WeBank data request follows; on
        // the alternate result FacePlusPlusUtils requests the camera permission and verifies, and
        // its listener mirrors the routing in genericsCallback1.
        FaceSwitchUtils.INSTANCE.getFaceSwitch(node, phoneNum, new FaceSwitchUtils.FaceSwitchCompletedListener() {
            @Override
            public void onFaceSwitchCompleted() {
                /**
                 * 获取人脸核身家数据
                 */
                getfaceData(phoneNum, node);
            }

            @Override
            public void onFaceSwitchAlternate() {
                FacePlusPlusUtils.requestCameraPermission(FaceDetectNewActivity.this, node, phoneNum, new FacePlusPlusUtils.FacePlusPlusCompletedListener() {
                    @Override
                    public void onSuccess(String isone) {
                        // Same pass handling as genericsCallback1: the token is saved and cleared,
                        // the preference is reset, and the page routes by IS_MUTIL and flag.
                        UserOtherInfo.saveToken(UserConstant.gToken);
                        UserConstant.gToken = "";
                        SPUtils.putPreference(FaceDetectNewActivity.this,
                                "recordBoom", 0);
                        if (UserConstant.IS_MUTIL == 1 && flag) {
                            UserConstant.IS_MUTIL = 0;

                            RecordDeviceUtils.INSTANCE.recordDeviceCheck("", "", "");

                            Intent intent = new Intent(FaceDetectNewActivity.this,
                                    BindingSuccessActivity.class);
                            intent.putExtra(KEY_OF_PHONE_NUMBER, phoneNum);
                            startActivity(intent);
                            finish();
                        } else if (flag) {

                            RecordDeviceUtils.INSTANCE.recordDeviceCheck("", "", "");
                            EventBus.getDefault().post(new FinishActivity());
                            Intent intent = new Intent(FaceDetectNewActivity.this,
                                    MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(FaceDetectNewActivity.this,
                                    BindingSuccessActivity.class);
                            intent.putExtra(KEY_OF_PHONE_NUMBER, phoneNum);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure() {

                        // Same failure handling as genericsCallback1: the device is recorded only
                        // when flag is set, and the failure page opens with this page left
                        // underneath.
                        if (UserConstant.IS_MUTIL == 1 && flag) {

                            RecordDeviceUtils.INSTANCE.recordDeviceCheck("", "", "");
                        } else if (flag) {
                            RecordDeviceUtils.INSTANCE.recordDeviceCheck("", "", "");
                        }

                        Intent intent = new Intent(FaceDetectNewActivity.this,
                                VerifyFaceFailedActivity.class);
                        intent.putExtra(KEY_OF_PHONE_NUMBER, phoneNum);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Posts a form with code "1", node, the stored user token, the mobile number and isone "1",
     * tagged with TAG. A success passes the returned data to verifyFromData with
     * genericsCallback1, which does all the routing; an error only shows a toast and stays on this
     * page.
     */
    public void getfaceData(String mobile, String node) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", "1");
        map.put("node", node);
        map.put("token", UserOtherInfo.getInstance().token);
        map.put("mobile", mobile);
        map.put("isone", "1");
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.faceAppDataUrl, TAG)
                .params(map).build()
                .execute(new GenericsCallback<FaceOneToOneBean>() {
                    @Override
                    public void onResponse(FaceOneToOneBean response, int id) {
                        if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {
                            weBankUtils.verifyFromData(genericsCallback1, mobile, response.getData(), TAG);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the settings screen restarts detection; the permission is checked
        // again rather than assumed granted.
        if (requestCode == PERMISSION_REQUEST) {
            startFaceDetect(genericsCallback);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks the UI thread for at most 1000 ms so a running camera probe can release the
        // camera before the page goes to the background.
        if (mThread != null) {
            try {
                mThread.join(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @NonNull
    protected ActivityFaceDetectNewBinding getViewBinding() {
        return ActivityFaceDetectNewBinding.inflate(getLayoutInflater());
    }
}
