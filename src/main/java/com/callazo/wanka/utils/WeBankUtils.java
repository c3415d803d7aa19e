package com.callazo.wanka.utils;

import android.app.Activity;
import android.os.Bundle;

import com.callazo.wanka.event.FaceResultEvent;
import com.callazo.wanka.model.Interaction;
import com.callazo.wanka.model.bean.FaceOneToOneBean;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 腾讯云（微众）人脸核身。
 *
 * <p>The backend signs the check's parameters (a JSON text with orderNo, faceId, appId, version,
 * nonce, userId and sign); the face SDK logs in with them and checks the face; the outcome goes
 * back to the backend, whose answer (WebankResultBean, data.data "0" = passed) reaches the
 * caller's callback. One-to-one checks (phone binding) report through faceCallbackUrl with code 1,
 * the others through faceRecognitionUrl. A failure before the report reaches the callback's
 * onError.
 */
public class WeBankUtils {

    private final Activity activity;
    private final boolean isOneToOne;

    public WeBankUtils(Activity activity, boolean isOneToOne) {
        this.activity = activity;
        this.isOneToOne = isOneToOne;
    }

    /** Fetches signed parameters for the logged-in user from the backend, then checks the face. */
    public void requestFaceVerify(GenericsCallback callback, Interaction interaction, String tag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", UserOtherInfo.getInstance().token);
        params.put("mobile", UserBaseInfo.getInstance().loginMobile);
        params.put("node", interaction == null || interaction.getNode() == null ? "" : interaction.getNode());
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.faceRecognitionAppUrl, tag)
                .params(params)
                .build()
                .execute(new GenericsCallback<FaceOneToOneBean>() {
                    @Override
                    public void onResponse(FaceOneToOneBean response, int id) {
                        if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {
                            verifyFromData(callback, UserBaseInfo.getInstance().loginMobile, response.getData(), tag);
                        } else {
                            callback.onError(null, new IllegalStateException(response.getMessage()), id);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(call, e, id);
                    }
                });
    }

    /** Checks the face with the signed parameters in data, then reports the outcome. */
    public void verifyFromData(GenericsCallback callback, String mobile, String data, String tag) {
        WbCloudFaceVerifySdk.InputData inputData;
        try {
            JSONObject json = new JSONObject(data);
            inputData = new WbCloudFaceVerifySdk.InputData(json.optString("orderNo"), json.optString("faceId"),
                    json.optString("appId"), json.optString("version"), json.optString("nonce"),
                    json.optString("userId"), json.optString("sign"));
        } catch (JSONException e) {
            callback.onError(null, e, 0);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("inputData", inputData);
        WbCloudFaceVerifySdk.getInstance().initSdk(activity, bundle, new WbCloudFaceVerifySdk.LoginListener() {
            @Override
            public void onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, result -> {
                    // the face page closes itself on code 41000 (left without a face)
                    EventBus.getDefault().post(new FaceResultEvent(result.success, result.code));
                    reportResult(callback, mobile, result, tag);
                });
            }

            @Override
            public void onLoginFailed(String code, String msg) {
                LogUtil.logErrorWithTag("WeBankUtils", "face sdk login failed: " + code + " " + msg);
                callback.onError(null, new IllegalStateException(code + " " + msg), 0);
            }
        });
    }

    private void reportResult(GenericsCallback callback, String mobile, WbCloudFaceVerifySdk.Result result, String tag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", UserOtherInfo.getInstance().token);
        String url;
        if (isOneToOne) {
            JSONObject data = new JSONObject();
            try {
                data.put("orderNo", result.orderNo);
                data.put("mobile", mobile);
            } catch (JSONException e) {
                callback.onError(null, e, 0);
                return;
            }
            params.put("code", "1");
            params.put("data", data.toString());
            url = WankaApiUrls.faceCallbackUrl;
        } else {
            params.put("orderNo", result.orderNo);
            params.put("mobile", mobile);
            url = WankaApiUrls.faceRecognitionUrl;
        }
        params.put("faceCode", result.code);
        CustomOkHttpUtils.postFormBuilder(url, tag)
                .params(params)
                .build()
                .execute(callback);
    }
}
