/*
 * Runs a face liveness check with the MegLive SDK and reports it to the app's server.
 * requestCameraPermission stores node and mobile in static fields and asks for the camera. On
 * grant it fetches an encrypted token, decrypts it and starts detection; a successful detection
 * leads to a server status query, and a passing query triggers an upload of the liveness file.
 * Every later step reads the node and mobile from the most recent requestCameraPermission call,
 * and livenessFilePath is shared between the SDK callbacks and the upload.
 */
package com.callazo.wanka.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bangcle.CryptoTool;
import com.callazo.wanka.R;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.model.bean.FacePlusPlusTokenInfo;
import com.callazo.wanka.model.bean.FacePlusResultBean;
import com.callazo.wanka.model.bean.FacePlusUploadBean;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo;
import com.megvii.lv5.sdk.manager.MegLiveDetectConfig;
import com.megvii.lv5.sdk.manager.MegLiveDetectListener;
import com.megvii.lv5.sdk.manager.MegLiveManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class FacePlusPlusUtils {
    /**
     * Absolute path of the model file copied from assets, or null when copying fails.
     */
    private static String modelPath = "";
    /**
     * Cleared at each detection start, filled by the SDK file callbacks, and read by the upload.
     */
    private static String livenessFilePath = "";
    /**
     * node and mobile are set only by requestCameraPermission and are sent with every request
     * here, so a second flow started meanwhile changes what the first one sends.
     */
    private static String node;
    private static String mobile;

    /**
     * Package-level accessors and wrappers over the static state and private steps; the anonymous
     * callbacks below go through them.
     */
    static String getLivenessFilePath() {
        return livenessFilePath;
    }

    static String getMobile() {
        return mobile;
    }

    static String getNode() {
        return node;
    }

    static void setLivenessFilePath(String livenessFilePath) {
        FacePlusPlusUtils.livenessFilePath = livenessFilePath;
    }

    static void queryVerifyStatus(Context context, String orderId, FacePlusPlusUtils.FacePlusPlusCompletedListener facePlusPlusCompletedListener) {
        requestVerifyStatus(context, orderId, facePlusPlusCompletedListener);
    }

    static void fetchVerifyToken(Context context, FacePlusPlusCompletedListener facePlusPlusCompletedListener) {
        requestVerifyToken(context, facePlusPlusCompletedListener);
    }

    static void showCameraPermissionTip(Context context) {
        showCameraPermissionTipOnUi(context);
    }

    static void startLivenessDetect(Context context, String verifyToken, FacePlusPlusCompletedListener facePlusPlusCompletedListener) {

        startMegLiveDetect(context, verifyToken, facePlusPlusCompletedListener);

    }

    static void uploadLivenessFile(Context context, String orderId, String videoKey) {
        uploadLivenessFileRequest(context, orderId, videoKey);
    }


    /**
     * Both denial callbacks show the settings tip and only onGranted continues the flow; the
     * listener given here is passed down unchanged to the final status result.
     */
    public static void requestCameraPermission(Context context, String node, String mobile, FacePlusPlusCompletedListener facePlusCompletedListener) {

        FacePlusPlusUtils.node = node;
        FacePlusPlusUtils.mobile = mobile;
        PermissionUtils.requestPermission(context, new PermissionUtils.PermissionQuestListener() {
            @Override
            public boolean isUserDefultDialog() {
                return false;
            }

            @Override
            public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                return null;
            }

            @Override
            public void onAlwaysDeniedPermission() {
                showCameraPermissionTip(context);
            }

            @Override
            public void onDefultDialogNegativeClick() {

            }

            @Override
            public void onDefultDialogPrositiveClick() {

            }

            @Override
            public void onDenied(List<String> permissions) {
                showCameraPermissionTip(context);
            }

            @Override
            public void onGranted() {
                //获取verifyToken
                fetchVerifyToken(context, facePlusCompletedListener);

            }
        }, "android.permission.CAMERA");
    }

    /**
     * 查询验证状态
     *
     * @param context
     * @param orderId
     */
    private static void requestVerifyStatus(Context context, String orderId, FacePlusPlusUtils.FacePlusPlusCompletedListener facePlusPlusCompletedListener) {
        String faceCallbackUrl = WankaApiUrls.faceCallbackUrl;
        // The form holds the login token, fixed code and type values, and the saved node.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", UserOtherInfo.getInstance().token);
        params.put("code", "5");
        params.put("type", "2");
        params.put("node", node);
        // The data field carries this JSON as a string; if a put throws, it holds whatever was
        // added before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderId);
            jsonObject.put("mobile", mobile);
            jsonObject.put("node", node);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("data", jsonObject.toString());
        CustomOkHttpUtils.postFormBuilder(faceCallbackUrl, "Face++").params(params)
                .build().execute(new GenericsCallback<FacePlusResultBean>() {
            // Created in onBefore and dismissed in onAfter, so the non-cancelable loading dialog
            // covers the whole request; onAfter relies on onBefore having run first.
            CommonDialog.Builder builder;

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                builder.dismiss();
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                View loadView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
                builder = new CommonDialog.Builder(context, 3);
                builder.setContentView3(loadView).create();
                builder.setCancelable(false);
                builder.show();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("查询认证状态失败");
                // Timeouts are reported with code 90003 and any other error with 90004, both
                // tagged with the saved mobile and node.
                if (e instanceof SocketTimeoutException) {

                    OcrAndFacePointUtils.reportOcrError(getMobile(), "face++", "", "90003", "照片上传超时", "", "", "", getNode());
                } else {

                    OcrAndFacePointUtils.reportOcrError(getMobile(), "face++", "", "90004", "照片上传失败,接口服务down掉", "", "", "", getNode());
                }
            }

            @Override
            public void onResponse(FacePlusResultBean response, int id) {
                if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {
                    if (null != facePlusPlusCompletedListener) {
                        // A nested data value of "0" is the only pass: it goes to onSuccess and
                        // then to the file upload with the returned videoKey, while any other
                        // value calls onFailure.
                        if ("0".equals(response.getData().getData())) {
                            facePlusPlusCompletedListener.onSuccess(response.getData().getData());
                            LogUtil.logErrorWithTag("faceidv5", "---videoKey = " + response.getData().getVideoKey());

                            uploadLivenessFile(context, orderId, response.getData().getVideoKey());
                        } else {
                            facePlusPlusCompletedListener.onFailure();
                        }
                    } else {
                        // The server message is shown only when no listener was given; with a
                        // listener, the outcome goes to the listener instead.
                        if (StringUtil.isNotEmpty(response.getMessage())) {
                            ToastUtils.showToast(response.getMessage());
                        } else {
                            ToastUtils.showToast("查询认证状态失败");
                        }
                    }
                } else {
                    ToastUtils.showToast("查询认证状态失败");
                }
            }
        });
    }

    /**
     * 提交请求获取verifyToken
     *
     * @param context
     */
    private static void requestVerifyToken(Context context, FacePlusPlusCompletedListener facePlusPlusCompletedListener) {
        // Same form fields as the status query except type, with the mobile sent as its own field.
        String faceAppDataUrl = WankaApiUrls.faceAppDataUrl;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", UserOtherInfo.getInstance().token);
        params.put("node", node);
        params.put("code", "5");
        params.put("mobile", mobile);

        CustomOkHttpUtils.postFormBuilder(faceAppDataUrl, "FACE++").params(params)
                .build().execute(new GenericsCallback<FacePlusPlusTokenInfo>() {

            CommonDialog.Builder builder;

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("获取verifyToken失败");
            }

            @Override
            public void onResponse(FacePlusPlusTokenInfo response, int id) {
                if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {

                    // The data is an encrypted string: CryptoTool decrypts it to JSON, Gson maps
                    // that to a DataBean, and its orderNo becomes the biz token for detection.
                    if (StringUtil.isNotEmpty(response.getData())) {
                        String decrypt = CryptoTool.decrypt(response.getData());
                        FacePlusPlusTokenInfo.DataBean dataBean = GsonUtils.getGson().fromJson(decrypt, FacePlusPlusTokenInfo.DataBean.class);
                        startLivenessDetect(context, dataBean.getOrderNo(), facePlusPlusCompletedListener);
                    } else {
                        if (StringUtil.isNotEmpty(response.getMessage())) {
                            ToastUtils.showToast(response.getMessage());
                        } else {
                            ToastUtils.showToast("获取verifyToken失败");
                        }
                    }
                } else {
                    ToastUtils.showToast("获取verifyToken失败");
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                builder.dismiss();
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                View loadView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
                builder = new CommonDialog.Builder(context, 3);
                builder.setContentView3(loadView).create();
                builder.setCancelable(false);
                builder.show();
            }
        });
    }

    /**
     * The context must be an Activity because it is cast; the dialog is built on that Activity's
     * UI thread, whichever thread the permission callback runs on.
     */
    private static void showCameraPermissionTipOnUi(Context context) {
        ((Activity) context).runOnUiThread(() -> {
            buildCameraPermissionDialog(context);
        });
    }

    private static void buildCameraPermissionDialog(Context context) {
        // A destroyed Activity has no window to host the dialog, so nothing is shown.
        if (((Activity) context).isDestroyed()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_per, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(context, 7);
        CommonDialog dialog = builder
                .setContentView3(view)
                .setTitle("相机权限未开启")
                .setMessage("无法拍照进行身份认证，请前往系统设置中开启“相机”权限")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        builder.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Each button dismisses the dialog first; this one then opens the app's
                        // permission settings.
                        builder.dismiss();
                        JumpPermissionManagement.goToPermissionSetting((Activity) context);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .create();
        new DialogManager().show(dialog, 1);
    }


    private static void startMegLiveDetect(Context context, String verifyToken, FacePlusPlusCompletedListener facePlusPlusCompletedListener) {

        LogUtil.logErrorWithTag("faceidv5", "======biz_token = " + verifyToken);
        // The model is copied from assets on every detection start, overwriting any earlier copy.
        modelPath = copyModelFromAssets(context, "facelivemodel.bin",
                "model");
        // Cleared so that a path left by an earlier detection is not uploaded for this one.
        livenessFilePath = "";
        MegLiveDetectConfig config = new MegLiveDetectConfig();
        config.setBizToken(verifyToken);
        config.setHost("https://api.megvii.com");
        config.setModelPath(modelPath);
        MegLiveManager.getInstance().startDetect(context, config, new MegLiveDetectListener() {
            @Override
            public void onDetectFinish(int errorCode, String errorMessage, String verifyToken) {
                LogUtil.logErrorWithTag("faceidv5", "onDetectFinish : errorCode=" + errorCode + ",errorMessage=" + errorMessage);
                // Only code 1000 moves on to the status query, using the token the SDK hands back
                // as the order id; any other code fails the listener at once and reports 90002
                // with the SDK code and message.
                if (errorCode == 1000) {
                    LogUtil.logErrorWithTag("faceidv5", "======旷视人脸识别成功，调接口验证======biz_token=" + verifyToken);
                    //查询验证结果
                    queryVerifyStatus(context, verifyToken, facePlusPlusCompletedListener);
                } else {
                    facePlusPlusCompletedListener.onFailure();
                    LogUtil.logErrorWithTag("faceidv5", "======旷视人脸识别失败======");

                    OcrAndFacePointUtils.reportOcrError(getMobile(), "face++", "", "90002", "ocr解析失败", errorCode + "", errorMessage, "", getNode());

                }
            }

            @Override
            public void onLivenessFileCallback(String livenessFilePath) {
                LogUtil.logErrorWithTag("faceidv5", "onLivenessFileCallback : livenessFilePath=" + livenessFilePath);
                FacePlusPlusUtils.setLivenessFilePath(livenessFilePath);
            }

            @Override
            public void onLivenessLocalFileCallBack(MegliveLocalFileInfo fileInfo) {
                String livenessFilePath = fileInfo.getFilePath();
                LogUtil.logErrorWithTag("faceidv5", "onLivenessLocalFileCallBack : filePath=" + livenessFilePath);
                // 尚未通过onLivenessFileCallback得到路径时，使用本地文件路径
                if (!TextUtils.isEmpty(livenessFilePath) && TextUtils.isEmpty(getLivenessFilePath())) {
                    setLivenessFilePath(livenessFilePath);
                }
            }

            @Override
            public void onPreDetectFinish(int errorCode, String errorMessage) {
                LogUtil.logErrorWithTag("faceidv5", "onPreDetectFinish : errorCode=" + errorCode + ",errorMessage=" + errorMessage);

            }
        });
    }

    /**
     * Copies the asset to <external files dir>/megvii/<modelDirName>/<modelName> in 1024-byte
     * chunks and returns its absolute path, or null when the directory can't be made or any read
     * or write fails.
     */
    private static String copyModelFromAssets(Context context, String modelName, String modelDirName) {
        File externalFilesDir = new File(context.getExternalFilesDir("megvii"), modelDirName);
        if (!externalFilesDir.exists()) {
            if (!externalFilesDir.mkdirs()) {
                return null;
            }
        }
        File modelFile = new File(externalFilesDir, modelName);
        FileOutputStream fos = null;
        InputStream inputStream = null;
        try {
            int read;
            byte[] buffer = new byte[1024];
            fos = new FileOutputStream(modelFile);
            inputStream = context.getAssets().open(modelName);
            while ((read = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, read);
            }
            String modelPath = modelFile.getAbsolutePath();

            LogUtil.logErrorWithTag("faceidv5","从assets复制过来 modelPath = " + modelPath);

            return modelPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams are closed on every path; a close error is only printed and does not
            // change the returned value.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void uploadLivenessFileRequest(Context context, String bizNo, String videoKey) {
        // With no videoKey from the status query, nothing is uploaded.
        if (TextUtils.isEmpty(videoKey)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("bizNo", bizNo);
        params.put("videoKey", videoKey);

        // With no path from the SDK callbacks, this falls back to
        // livenessFile/liveness_file.megvii under internal files storage and stores that path in
        // the shared field.
        if (TextUtils.isEmpty(livenessFilePath)) {
            livenessFilePath = context.getFilesDir().getPath() + "/livenessFile/" + "liveness_file.megvii";
        }
        File file = new File(livenessFilePath);
        // A missing file ends the upload silently, and the caller is not told.
        if (!file.exists()) {
            return;
        }


        // Sent as a multipart form with bizNo and videoKey, plus the file under the field name
        // data; success and failure are only logged.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.faceUploadUrl, "Face++").params(params).addFile("data", file.getName(), file)
                .build().execute(new GenericsCallback<FacePlusUploadBean>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.logErrorWithTag("faceidv5","------上传失败------");
            }

            @Override
            public void onResponse(FacePlusUploadBean response, int id) {
                LogUtil.logErrorWithTag("faceidv5","------上传成功------");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }
        });
    }

    /**
     * Outcome of the flow: onSuccess receives the server's nested data value, which is "0" in its
     * only call, and onFailure covers a failed detection or any other value.
     */
    public interface FacePlusPlusCompletedListener {
        void onSuccess(String data);

        void onFailure();
    }

}
