/*
 * Connects two H5 bridge actions, ID-card scanning and bank-card scanning, to a cloud OCR SDK
 * through WbOcrUtils. Each handler parses the request, keeps the page's callback in a field and,
 * only when ocrBranch is "1", passes an SDK scan mode to detectWithPermissionCheck. That method
 * checks the camera permission first: it either shows a settings dialog, requests the permission,
 * or, when the permission is held, starts the scan. Results come back through a listener whose
 * JSON overload answers the stored ID-card callback and whose String overload answers the stored
 * bank-card callback, so each field holds only the latest caller's callback.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.bigkoo.alertview.AlertView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.ScanIdCardH5Req;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.WbOcrUtils;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * JSBridge 桥接类
 */
public class OCRBridge extends BaseBizBridge{
    /**
     * Callback from the latest parsed ID-card request; it is answered with the JSON form of a scan
     * result.
     */
    private CallBackFunction idCardFunction;
    /**
     * Callback from the latest parsed bank-card request; it is answered with the String form of a
     * scan result.
     */
    private CallBackFunction bankCardFunction;
    /**
     * Card side code from the latest ID-card request; the bank-card handler also passes this value
     * as the side, so it is null there if no ID-card request came first.
     */
    private String sidesType;
    /**
     * Passed through to WbOcrUtils with every scan started here.
     */
    private String node;
    private String giveApiData;

    public OCRBridge(Context context, BridgeWebView bridgeWebView) {
        super(context, bridgeWebView);
    }

    @Override
    public void initBridgeFun() {
        registerWebViewFunction(PluginConstants.ACTION_OCR_SCAN_IDCARD, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_OCR_SCAN_IDCARD,json);
                ScanIdCardH5Req scanIdCardH5Req = JsUtils.parseJson(ScanIdCardH5Req.class, json);
                // A request that fails to parse returns without calling the page back.
                if (scanIdCardH5Req == null) {
                    return;
                }
                // Stored before any branch check, so even a request that starts no scan replaces
                // the earlier callback.
                idCardFunction = function;
                String branch = scanIdCardH5Req.ocrBranch;
                sidesType = scanIdCardH5Req.sideType;
                node = scanIdCardH5Req.node;
                giveApiData = scanIdCardH5Req.giveApiData;
                // Any ocrBranch other than "1" ends the request with no scan and no reply.
                if ("1".equals(branch)){
                    // J1202 selects the back-side mode and J1201 the front-side mode; any other
                    // code is only logged and nothing is sent back.
                    if("J1202".equals(sidesType)){
                        detectWithPermissionCheck(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide, sidesType);
                    }else if("J1201".equals(sidesType)){
                        detectWithPermissionCheck(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide, sidesType);
                    }else{
                        LogUtil.logDebugWithTag("loadAppOcr","unknown ocr type");
                    }
                }
            }
        });

        registerWebViewFunction(PluginConstants.ACTION_OCR_SCAN_BANKCARD, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_OCR_SCAN_BANKCARD,json);
                ScanIdCardH5Req scanIdCardH5Req = JsUtils.parseJson(ScanIdCardH5Req.class, json);
                if (scanIdCardH5Req == null) {
                    return;
                }
                bankCardFunction = function;
                String branch = scanIdCardH5Req.ocrBranch;
                if ("1".equals(branch)){
                    // The side argument is the sidesType field left by the last ID-card request,
                    // not a value read from this request.
                    detectWithPermissionCheck(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide, sidesType);
                }
            }
        });
    }

    /**
     * Starts the scan for the given mode only when the camera permission is already held;
     * otherwise it either sends the user to app settings or asks for the permission, and in
     * neither case starts a scan or answers the page.
     */
    private void detectWithPermissionCheck(WbCloudOcrSDK.WBOCRTYPEMODE type, String side){
        List<String> permissionList = new ArrayList<>();
        boolean shouldShowAlert = false;
        String keyIndeniedBefore = Manifest.permission.CAMERA;
        String[] split = keyIndeniedBefore.split("\\.");
        // The preference key is the last dot-separated part of the permission name, so
        // "android.permission.CAMERA" gives "CAMERA"; a value never stored reads as true.
        boolean hasBeenDeniedBefore = (boolean) SPUtils.getPreference(mContext, split[split.length - 1], true);
        if (mContext.checkSelfPermission(Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            // Android returns false here both before the first request and after a denial with
            // don't-ask-again, so the stored flag is used to tell the two apart.
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,
                    Manifest.permission.CAMERA)) {
                // The flag is cleared on the first denial; a later denial sends the user to the settings
                SPUtils.putPreference(mContext, split[split.length - 1], false);
                // Trace: the first pass reads true, stores false and shows no alert, so the
                // permission is requested; a later pass in the same state reads false and shows
                // the alert instead.
                shouldShowAlert = !hasBeenDeniedBefore;
            }
            permissionList.add(Manifest.permission.CAMERA);
        }
        // The alert takes priority over the request, so the permission list is ignored whenever it
        // is shown.
        if (shouldShowAlert) {
            ((Activity) mContext).runOnUiThread(() -> {
                // The dialog is built on the UI thread and skipped if the activity has already
                // been destroyed.
                if (((Activity) mContext).isDestroyed()) {
                    return;
                }
                new AlertView("温馨提示！", "请您打开相机、存储以及读取手机信息权限后重试", "取消", new String[]{"去设置"}, null,
                        mContext,
                        AlertView.Style.Alert,
                        (o, position) -> {
                            // Any button but cancel opens this app's details page in system
                            // settings and then finishes every activity in the stack.
                            if(position!=AlertView.CANCELPOSITION){
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", mContext.getPackageName(),null);
                                intent.setData(uri);
                                mContext.startActivity(intent);
                                ActivityStack.getInstance().finishAll();
                            }

                        }).setCancelable(true).show();
            });
        } else if(permissionList.size()>0){
            // Request code 1004 identifies this camera request in the activity's permission
            // result.
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            ((Activity) mContext).requestPermissions(permissions, 1004);
        }else {
            // The permission is held: the helper gets an empty JSON object as extra data and is
            // set off by fetchOcrParams at the end of the chain.
            new WbOcrUtils(mContext,
                    new JSONObject(),
                    type,
                    side,
                    node,
                    new WbOcrUtils.OnWbOCRScanResultListener() {
                        @Override
                        public void onVerifyResultForWbOcr(JSONObject result) {
                            // The listener overload that WbOcrUtils calls, not the scan mode
                            // requested, decides which stored callback is answered; a null field
                            // means no request of that kind has been parsed yet.
                            if(null != idCardFunction){
                                idCardFunction.onCallBack(result.toString());
                            }
                        }
                        @Override
                        public void onVerifyResultForWbOcr(String result) {
                            if(null != bankCardFunction){
                                bankCardFunction.onCallBack(result);
                            }
                        }
                    }).fetchOcrParams();
        }
    }
}
