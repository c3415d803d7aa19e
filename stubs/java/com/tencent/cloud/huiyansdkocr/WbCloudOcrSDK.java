// Stand-in for the Tencent Cloud (WeBank Huiyan) OCR SDK: its entry point, under the shipped (minified) names J, i0 and P0 the app calls.
package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.ResultOfBank;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Plain device stand-in for the card-scanning SDK. Logging in checks the signed parameters the
 * app passes; scanning "captures" the card image that the system property
 * {@value #IMAGE_PROPERTY} names, and takes what would be read off it from the side file
 * {@code <image>.json} beside it:
 * <ul>
 *   <li>ID card, portrait side: {@code name, cardNum, sex, nation, birth, address} ({@code cardNum} needed)</li>
 *   <li>ID card, emblem side: {@code office, validDate} ({@code validDate} needed)</li>
 *   <li>bank card: {@code bankcardNo} (needed), {@code ocrId} (default: the login's order number)</li>
 * </ul>
 * No image gives {@value #CODE_NO_IMAGE}, no usable side file {@value #CODE_NOT_RECOGNISED}.
 * Results come back on the main thread, after the call returns.
 */
public class WbCloudOcrSDK {

    public static final String IMAGE_PROPERTY = "wbocr.image";

    static final String CODE_SUCCESS = "0";
    static final String CODE_PARAM_ERROR = "-20000";
    static final String CODE_NOT_LOGGED_IN = "-20001";
    static final String CODE_NO_IMAGE = "-30001";
    static final String CODE_NOT_RECOGNISED = "-30002";

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeFrontSide,
        WBOCRSDKTypeBackSide,
        WBOCRSDKTypeBankSide
    }

    /** The signed login parameters the app's backend issues for one scan. */
    public static class InputData implements Serializable {
        public final String orderNo;
        public final String appId;
        public final String version;
        public final String nonce;
        public final String userId;
        public final String sign;

        public InputData(String orderNo, String appId, String version, String nonce, String userId, String sign) {
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
        }
    }

    /** Login outcome: {@code a()} on success, {@code b(code, msg)} on failure. */
    public interface OcrLoginListener {
        void a();

        void b(String code, String msg);
    }

    /** Scan outcome: code "0" with an {@link EXIDCardResult} or {@link ResultOfBank}, or a failure code. */
    public interface IDCardScanResultListener {
        void a(String code, String msg, Parcelable result);
    }

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WBOCRTYPEMODE modeType;
    private InputData inputData;

    private WbCloudOcrSDK() {
    }

    public static WbCloudOcrSDK J() {
        return INSTANCE;
    }

    /** Logs in for one scan of the given kind with the signed parameters under "inputData". */
    public void i0(Context context, WBOCRTYPEMODE mode, Bundle data, OcrLoginListener listener) {
        Serializable serializable = data == null ? null : data.getSerializable("inputData");
        String missing = null;
        if (mode == null) {
            missing = "mode";
        } else if (!(serializable instanceof InputData)) {
            missing = "inputData";
        } else {
            InputData input = (InputData) serializable;
            String[][] fields = {{"orderNo", input.orderNo}, {"appId", input.appId}, {"version", input.version},
                    {"nonce", input.nonce}, {"userId", input.userId}, {"sign", input.sign}};
            for (String[] field : fields) {
                if (TextUtils.isEmpty(field[1])) {
                    missing = field[0];
                    break;
                }
            }
        }
        if (missing != null) {
            String msg = missing + " 为空";
            mainHandler.post(() -> listener.b(CODE_PARAM_ERROR, msg));
            return;
        }
        synchronized (this) {
            modeType = mode;
            inputData = (InputData) serializable;
        }
        mainHandler.post(listener::a);
    }

    /** Scans a card of the kind logged in for. */
    public void P0(Context context, IDCardScanResultListener listener) {
        WBOCRTYPEMODE mode;
        InputData input;
        synchronized (this) {
            mode = modeType;
            input = inputData;
        }
        String code;
        String msg;
        Parcelable result = null;
        File image = imageFile();
        JSONObject fields = image == null ? null : readFields(image);
        if (mode == null || input == null) {
            code = CODE_NOT_LOGGED_IN;
            msg = "请先登录OCR SDK";
        } else if (image == null) {
            code = CODE_NO_IMAGE;
            msg = "未拍摄到证件图片";
        } else if (fields == null || (result = recognise(mode, input, image, fields)) == null) {
            code = CODE_NOT_RECOGNISED;
            msg = "证件识别失败，请重新拍摄";
        } else {
            code = CODE_SUCCESS;
            msg = "识别成功";
        }
        Parcelable scanResult = result;
        mainHandler.post(() -> listener.a(code, msg, scanResult));
    }

    private static File imageFile() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        return file.isFile() ? file : null;
    }

    private static JSONObject readFields(File image) {
        File side = new File(image.getPath() + ".json");
        try {
            return new JSONObject(new String(Files.readAllBytes(side.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The result for the card kind, or null when the side file lacks the card's main field. */
    private static Parcelable recognise(WBOCRTYPEMODE mode, InputData input, File image, JSONObject fields) {
        switch (mode) {
            case WBOCRSDKTypeFrontSide: {
                EXIDCardResult result = new EXIDCardResult();
                result.cardNum = fields.optString("cardNum");
                if (TextUtils.isEmpty(result.cardNum)) {
                    return null;
                }
                result.name = fields.optString("name");
                result.sex = fields.optString("sex");
                result.nation = fields.optString("nation");
                result.birth = fields.optString("birth");
                result.address = fields.optString("address");
                result.frontFullImageSrc = image.getAbsolutePath();
                return result;
            }
            case WBOCRSDKTypeBackSide: {
                EXIDCardResult result = new EXIDCardResult();
                result.validDate = fields.optString("validDate");
                if (TextUtils.isEmpty(result.validDate)) {
                    return null;
                }
                result.office = fields.optString("office");
                result.backFullImageSrc = image.getAbsolutePath();
                return result;
            }
            case WBOCRSDKTypeBankSide: {
                ResultOfBank result = new ResultOfBank();
                result.bankcardNo = fields.optString("bankcardNo");
                if (TextUtils.isEmpty(result.bankcardNo)) {
                    return null;
                }
                result.ocrId = fields.optString("ocrId", input.orderNo);
                try {
                    result.bankcardNoPhoto = Base64.encodeToString(Files.readAllBytes(image.toPath()), Base64.NO_WRAP);
                } catch (IOException e) {
                    return null;
                }
                return result;
            }
            default:
                return null;
        }
    }
}
