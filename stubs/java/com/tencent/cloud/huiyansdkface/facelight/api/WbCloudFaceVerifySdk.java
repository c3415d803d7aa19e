// Stand-in for the Tencent Cloud (WeBank Huiyan) face-verify SDK: its entry point, as utils/WeBankUtils calls it.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Plain device stand-in for the face check. Logging in checks the signed parameters the app
 * passes under "inputData"; the check "captures" the face image that the system property
 * {@value #FACE_PROPERTY} names and takes the comparison's verdict from the side file
 * {@code <image>.json} beside it: {@code {"code": "0", "msg": "...", "liveRate": "99",
 * "similarity": "92"}} ("0" = live and the same person as on file).
 *
 * <p>No face image gives {@value #CODE_NO_FACE} (the check was left without a face), no usable
 * side file {@value #CODE_NO_VERDICT}. Results come on the main thread, after the call returns.
 */
public class WbCloudFaceVerifySdk {

    public static final String FACE_PROPERTY = "wbface.image";

    static final String CODE_SUCCESS = "0";
    static final String CODE_PARAM_ERROR = "-20000";
    static final String CODE_NOT_LOGGED_IN = "-20001";
    static final String CODE_NO_FACE = "41000";
    static final String CODE_NO_VERDICT = "41001";

    /** The signed parameters the app's backend issues for one face check. */
    public static class InputData implements Serializable {
        public final String orderNo;
        public final String faceId;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;

        public InputData(String orderNo, String faceId, String appId, String version, String nonce, String userId, String sign) {
            this.orderNo = orderNo;
            this.faceId = faceId;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
        }
    }

    /** The outcome of one check. */
    public static class Result {
        public boolean success;
        public String code;
        public String msg;
        public String orderNo;
        public String liveRate;
        public String similarity;
    }

    public interface LoginListener {
        void onLoginSuccess();

        void onLoginFailed(String code, String msg);
    }

    public interface ResultListener {
        void onFinish(Result result);
    }

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputData inputData;

    private WbCloudFaceVerifySdk() {
    }

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Bundle data, LoginListener listener) {
        Serializable serializable = data == null ? null : data.getSerializable("inputData");
        String missing = null;
        if (!(serializable instanceof InputData)) {
            missing = "inputData";
        } else {
            InputData input = (InputData) serializable;
            String[][] fields = {{"orderNo", input.orderNo}, {"faceId", input.faceId}, {"appId", input.appId},
                    {"version", input.version}, {"nonce", input.nonce}, {"userId", input.userId}, {"sign", input.sign}};
            for (String[] field : fields) {
                if (TextUtils.isEmpty(field[1])) {
                    missing = field[0];
                    break;
                }
            }
        }
        if (missing != null) {
            String msg = missing + " 为空";
            mainHandler.post(() -> listener.onLoginFailed(CODE_PARAM_ERROR, msg));
            return;
        }
        synchronized (this) {
            inputData = (InputData) serializable;
        }
        mainHandler.post(listener::onLoginSuccess);
    }

    public void startWbFaceVerifySdk(Context context, ResultListener listener) {
        InputData input;
        synchronized (this) {
            input = inputData;
            inputData = null;
        }
        Result result = new Result();
        result.orderNo = input == null ? null : input.orderNo;
        String path = System.getProperty(FACE_PROPERTY);
        File face = TextUtils.isEmpty(path) ? null : new File(path);
        if (input == null) {
            result.code = CODE_NOT_LOGGED_IN;
            result.msg = "请先登录人脸核身SDK";
        } else if (face == null || !face.isFile()) {
            result.code = CODE_NO_FACE;
            result.msg = "未检测到人脸";
        } else {
            try {
                JSONObject verdict = new JSONObject(new String(Files.readAllBytes(new File(face.getPath() + ".json").toPath()),
                        StandardCharsets.UTF_8));
                result.code = verdict.optString("code", CODE_NO_VERDICT);
                result.msg = verdict.optString("msg");
                result.liveRate = verdict.optString("liveRate");
                result.similarity = verdict.optString("similarity");
            } catch (IOException | JSONException e) {
                result.code = CODE_NO_VERDICT;
                result.msg = "人脸核身失败";
            }
        }
        result.success = CODE_SUCCESS.equals(result.code);
        mainHandler.post(() -> listener.onFinish(result));
    }
}
