/*
 * Fetches OCR session parameters from the backend, then hands them to the OCR SDK to scan either a
 * bank card or an ID card, depending on ocrType. A bank-card result is wrapped at once into a
 * status/data JSON string for the listener. An ID-card result becomes a WbCardInfos carrying a
 * base64 photo, which is signed and uploaded; only a successful upload reaches the listener, as a
 * JSONObject. On the ID-card path, failures show a toast and are reported through
 * OcrAndFacePointUtils with codes 90001 to 90004. All state is fixed in the constructor, and
 * fetchOcrParams is the only public entry point.
 */
package com.callazo.wanka.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp.ScanBankCardH5Resp;
import com.callazo.wanka.model.bean.BankCardInfos;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.model.bean.WbCardInfos;
import com.callazo.wanka.model.bean.WeOcrParams;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.ResultOfBank;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微众ocr识别sdk 工具类
 */

public class WbOcrUtils {
    /**
     * The bank-side mode selects the bank-card path; every other value takes the ID-card path and
     * is also forwarded unchanged to the SDK.
     */
    private WbCloudOcrSDK.WBOCRTYPEMODE ocrType;
    private Context context;
    private OnWbOCRScanResultListener resultListener;
    /**
     * Decides which ID-card fields and which image buildCardInfos reads: "J1201" or "J1202". It is
     * also sent as attachPurpose and in every failure report.
     */
    private String cardType;
    /**
     * Sent as its toString() form under "dataMap" when an ID card is uploaded, so it must not be
     * null on that path.
     */
    private JSONObject dataMap;
    private String node;

    /**
     * Only stores its arguments; nothing is checked until a scan runs.
     */
    public WbOcrUtils(Context context, JSONObject dataMap, WbCloudOcrSDK.WBOCRTYPEMODE ocrType, String cardType, String node, OnWbOCRScanResultListener resultListener) {
        this.context = context;
        this.dataMap = dataMap;
        this.ocrType = ocrType;
        this.cardType = cardType;
        this.node = node;
        this.resultListener = resultListener;
    }

    /**
     * 说明：打开扫描页
     */
    public void fetchOcrParams() {
        // Posts with no form parameters and tags the request with the calling context's simple
        // class name.
        CustomOkHttpUtils
                .postFormBuilder(WankaApiUrls.tencentOcrAppUrl, context.getClass().getSimpleName())
                .build()
                .execute(new GenericsCallback<WeOcrParams>() {

                    // Held per request so that onAfter can dismiss the same dialog that onBefore
                    // built.
                    private BaseDialog.Builder loadingDialog;

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Builds a non-cancelable loading dialog from the dialog_loading layout
                        // for the duration of the request.
                        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
                        loadingDialog = new BaseDialog.Builder(context, 3);
                        loadingDialog.setContentView(view).create();
                        loadingDialog.setCancelable(false);
                    }

                    @Override
                    public void onResponse(WeOcrParams response, int id) {
                        // A missing response or status ends the flow silently, with no toast and
                        // no scan.
                        if (response == null || response.getStatus() == null) {
                            return;
                        }
                        // When handleErrorCode returns false, it has taken over the response, so
                        // nothing further runs here.
                        if (!CommonUtils.handleErrorCode(response.getStatus(), response.getMessage(), context)) {
                            return;
                        }
                        // Only a success status starts the SDK; any other status shows the
                        // server's message instead.
                        if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {
                            try {
                                if (ocrType == WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide) {
                                    startBankCardScan(response.getData());
                                } else {
                                    startIdCardScan(response.getData());
                                }
                            } catch (Exception e) {
                                // An exception while starting either scan is only logged, so the
                                // user sees nothing.
                                LogUtil.logDebugWithTag("WbOcrUtils", "onResponse ---> exception " + e.getMessage());
                            }
                        } else {
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // The null check covers the case where onBefore did not build the dialog.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport failure gets a generic network toast and, unlike the ID-card
                        // flow, is not reported.
                        Toast.makeText(context, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 识别身份证
     * @param data
     */
    private void startIdCardScan(final WeOcrParams.DataBean data) {
        // The SDK input is built from the six server values in this order: orderNo, appId,
        // version, nonce, userId, sign. It is stored under the key "inputData".
        Bundle inputData = new Bundle();
        inputData.putSerializable("inputData", new WbCloudOcrSDK.InputData(data.getOrderNo(), data.getAppId(),
                data.getVersion(), data.getNonce(), data.getUserId(), data.getSign()));
        WbCloudOcrSDK.J().i0(context, ocrType, inputData, new WbCloudOcrSDK.OcrLoginListener() {

            @Override
            public void a() {
                // 登录成功后，进入如下接口能，完成OCR识别
                WbCloudOcrSDK.J().P0(context, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void a(String code, String msg, Parcelable resultData) {
                        // Code "0" counts as success, but the result is used only when it is an
                        // EXIDCardResult; any other type is dropped without notice.
                        if ("0".equals(code)) {
                            LogUtil.logDebugWithTag("WbOcrUtils", "OCR识别成功");
                            if (resultData instanceof EXIDCardResult) {
                                EXIDCardResult result = (EXIDCardResult) resultData;
                                // The server's orderNo is reused so the upload is tied to this OCR
                                // session.
                                uploadCardInfos(data.getOrderNo(), result);
                            }
                        } else if (code == "200101" || code.equals("200101")) {
                            // 该错误码不提示也不上报
                        } else {
                            // Any other code is logged, shown as a toast and reported as 90002,
                            // with the SDK's code and message attached.
                            LogUtil.logDebugWithTag("WbOcrUtils", "OCR识别失败:" + code + "---" + msg);
                            // 识别失败
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            OcrAndFacePointUtils.reportOcrResult(UserBaseInfo.getInstance().authMobile,
                                    "微众", data.getOrderNo(), cardType, "", "", "90002", "ocr解析失败", code, msg, "", "授信", "");
                        }
                    }
                });
            }

            // Both branches below end in the same 90001 report; the branches differ only in the
            // toast text.
            @Override
            public void b(String code, String msg) {
                // 登录失败
                if (code.equals("-20000")) {
                    //业务层接口定义的错误码，init接口传入的参数有误
                    Toast.makeText(context, "传入参数有误！" + msg, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "登录 OCR SDK 失败！errorCode= " + code + " ;errorMsg=" + msg, Toast.LENGTH_SHORT).show();
                }
                OcrAndFacePointUtils.reportOcrResult(UserBaseInfo.getInstance().authMobile,
                        "微众", data.getOrderNo(), cardType, "", "", "90001", "sdk启动失败", code, msg, "", "授信", "");
            }
        });
    }

    /**
     * 识别银行卡
     * @param data
     */
    private void startBankCardScan(final WeOcrParams.DataBean data) {
        // The input bundle is built exactly as on the ID-card path.
        Bundle inputData = new Bundle();
        inputData.putSerializable("inputData", new WbCloudOcrSDK.InputData(data.getOrderNo(), data.getAppId(),
                data.getVersion(), data.getNonce(), data.getUserId(), data.getSign()));
        WbCloudOcrSDK.J().i0(context, ocrType, inputData, new WbCloudOcrSDK.OcrLoginListener() {
            @Override
            public void a() {
                //1. 登录成功后，使用下面接口进入去识别界面，完成证件识别
                WbCloudOcrSDK.J().P0(context, new WbCloudOcrSDK.IDCardScanResultListener() {
                    @Override
                    public void a(String code, String msg, Parcelable resultData) {
                        // As on the ID-card path, success is code "0", and the result is used only
                        // if it is a ResultOfBank.
                        if ("0".equals(code)) {
                            LogUtil.logDebugWithTag("WbOcrUtils", "OCR识别成功");
                            // 业务逻辑处理 resultData 为识别成功以后，返回银行卡的数据信息
                            if (resultData instanceof ResultOfBank) {
                                ResultOfBank result = (ResultOfBank) resultData;
                                // Bank-card results skip any upload and go straight to the
                                // listener.
                                notifyBankResult(result);
                            }
                        } else {
                            // Bank-card scan failures are only logged and toasted; unlike the
                            // ID-card path, there is no report and no silently ignored code.
                            LogUtil.logDebugWithTag("WbOcrUtils", "OCR识别失败:" + code + "---" + msg);
                            // 识别失败
                            ToastUtils.showToast(msg);
                        }
                    }
                });
            }

            // Neither branch on the bank-card path sends a failure report.
            @Override
            public void b(String code, String msg) {
                //登录失败
                if (code.equals("-20000")) {
                    //业务层接口定义的错误码，init接口传入的参数有误
                    ToastUtils.showToast("传入参数有误！" + msg);
                } else {
                    ToastUtils.showToast("登录 OCR SDK 失败！errorCode= " + code + " ;errorMsg=" + msg);
                }
            }
        });

    }


    /**
     * 说明：通知银行卡识别结果
     */
    private void notifyBankResult(ResultOfBank result) {
        // Only resp.bankCard is serialized below; the wrapper object is not used.
        ScanBankCardH5Resp resp = new ScanBankCardH5Resp();
        BankCardInfos bankCardInfos = new BankCardInfos();
        bankCardInfos.setCardNumbers(result.bankcardNo);
        // The SDK's ocrId is stored as the bank id.
        bankCardInfos.setBankId(result.ocrId);
        bankCardInfos.setImageUrl(result.bankcardNoPhoto);
        resp.bankCard = bankCardInfos;
        try {
            JSONObject json = new JSONObject();
            // Status "1" and an empty message are fixed here, because no server call is involved
            // on this path.
            json.put("message", "");
            json.put("status", "1");
            // The Gson output is parsed back into a JSONObject so that "data" nests as an object,
            // not an escaped string. The result has the shape
            // {"message":"","status":"1","data":{...}}.
            String jsonString = GsonUtils.getGson().toJson(resp.bankCard);
            JSONObject jsonObject = new JSONObject(jsonString);
            json.put("data", jsonObject);
            LogUtil.logDebugWithTag("json", json.toString());
            // With no listener set, the result is dropped.
            if (resultListener != null) {
                resultListener.onVerifyResultForWbOcr(json.toString());
            }
        } catch (JSONException e) {
            // A JSON failure is only printed, and the listener is not called.
            e.printStackTrace();
        }
    }


    /**
     * 上传身份证的idCard图片数据
     */
    private void uploadCardInfos(final String orderNo, EXIDCardResult result) {
        HashMap<String, String> params = new HashMap<>();
        // cardInfos is final because the upload callbacks read its image string after this method
        // returns.
        final WbCardInfos cardInfos = buildCardInfos(result);
        WbCardInfos cardInfo = WbCardInfos.setData(cardInfos);
        // attData is the Gson JSON of the card info, base64-encoded as a whole.
        params.put("attData", Base64Utils.encodeString(GsonUtils.getGson().toJson(cardInfo)));
        params.put("attachPurpose", cardType);
        params.put("attachType", "jpg");
        // The base64 image produced by buildCardInfos is sent a second time, on its own, as the
        // attachment body.
        params.put("attachBase64", cardInfos.getImageUrl());
        params.put("orderNo", orderNo);
        params.put("type", "1");
        params.put("proId", AppUtil.getChannelKey());
        params.put("dataMap", dataMap.toString());
        long currentTime = System.currentTimeMillis();
        // A millisecond timestamp is part of the signed fields.
        params.put("_t", String.valueOf(currentTime));
        params.put("node", node);
        // The sign covers every parameter put so far, so it must be computed after all other puts;
        // a field added later would not be covered.
        String sign = SignUtil.generateSign(params, "SIGN_SECRET_PLACEHOLDER");
        params.put("sign", sign);
        CustomOkHttpUtils
                .postFormBuilder(WankaApiUrls.uploadAndroidUrl, context.getClass().getSimpleName())
                .params(params)
                .build()
                .execute(new GenericsCallback<CommonBean>() {
                    private BaseDialog.Builder loadingDialog;

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
                        loadingDialog = new BaseDialog.Builder(context, 3);
                        loadingDialog.setContentView(view).create();
                        loadingDialog.setCancelable(false);
                    }

                    @Override
                    public void onResponse(CommonBean response, int id) {
                        // Unlike fetchOcrParams, this callback does not check the response for
                        // null before reading it.
                        if (!CommonUtils.handleErrorCode(response.getStatus(), response.getMessage(), context)) {
                            return;
                        }
                        // The success check here is given no data, unlike the parameter fetch.
                        if (CommonUtils.isSuccessStatus(response.getStatus(), false, null)) {
                            LogUtil.logDebugWithTag("WbOcrUtils", "OCR后台校验结果成功");
                            try {
                                // The listener receives message, status and the base64 image
                                // string, as a JSONObject, through the second overload.
                                JSONObject json = new JSONObject();
                                json.put("message", response.getMessage());
                                json.put("status", response.getStatus());
                                json.put("imageUrl", cardInfos.getImageUrl());
                                if (resultListener != null) {
                                    resultListener.onVerifyResultForWbOcr(json);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every upload failure shows the same toast. A SocketTimeoutException is
                        // reported as 90003; any other error is reported as 90004.
                        Toast.makeText(context, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();
                        if (e instanceof SocketTimeoutException) {
                            // For "J1201", the image goes in the first image slot of the report;
                            // for any other card type it goes in the second.
                            if ("J1201".equals(cardType)) {
                                OcrAndFacePointUtils.reportOcrResult(UserBaseInfo.getInstance().authMobile,
                                        "微众", orderNo, cardType, cardInfos.getImageUrl(), "", "90003", "照片上传超时", "", "", "", "授信", "");
                            } else {
                                OcrAndFacePointUtils.reportOcrResult(UserBaseInfo.getInstance().authMobile,
                                        "微众", orderNo, cardType, "", cardInfos.getImageUrl(), "90003", "照片上传超时", "", "", "", "授信", "");
                            }

                        } else {
                            if ("J1201".equals(cardType)) {
                                OcrAndFacePointUtils.reportOcrResult(UserBaseInfo.getInstance().authMobile,
                                        "微众", orderNo, cardType, cardInfos.getImageUrl(), "", "90004", "照片上传失败,接口服务down掉", "", "", "", "授信", "");

                            } else {
                                OcrAndFacePointUtils.reportOcrResult(UserBaseInfo.getInstance().authMobile,
                                        "微众", orderNo, cardType, "", cardInfos.getImageUrl(), "90004", "照片上传失败,接口服务down掉", "", "", "", "授信", "");

                            }
                        }
                    }
                });
    }


    /**
     * 说明：封装微众OCR信息
     */
    private WbCardInfos buildCardInfos(EXIDCardResult result) {
        // Only "J1201" and "J1202" fill any fields; any other cardType returns a WbCardInfos on
        // which no setter has been called.
        WbCardInfos cardInfos = new WbCardInfos();
        if ("J1201".equals(cardType)) {
            cardInfos.setName(result.name);
            cardInfos.setIdcard(result.cardNum);
            cardInfos.setSex(result.sex);
            cardInfos.setNation(result.nation);
            cardInfos.setBirth(result.birth);
            cardInfos.setAddress(result.address);
            // The image file at the SDK's frontFullImageSrc path is read and base64-encoded.
            String encodeFileToBase64 = Base64Utils.encodeFileToBase64(result.frontFullImageSrc);
            cardInfos.setImageUrl(encodeFileToBase64);
        } else if ("J1202".equals(cardType)) {
            cardInfos.setAuthority(result.office);
            cardInfos.setValidate(result.validDate);
            // For "J1202", the image is taken from backFullImageSrc, and only the authority and
            // validity fields are set.
            String base64FrontImageStr = Base64Utils.encodeFileToBase64(result.backFullImageSrc);
            cardInfos.setImageUrl(base64FrontImageStr);
        }
        return cardInfos;
    }

    /**
     * The String overload receives the bank-card JSON; the JSONObject overload receives the
     * ID-card upload result.
     */
    public interface OnWbOCRScanResultListener {
        void onVerifyResultForWbOcr(String result);

        void onVerifyResultForWbOcr(JSONObject json);
    }
}
