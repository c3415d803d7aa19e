/*
 * Lets the page start face detection and receive its result. The handler registered in
 * initBridgeFun parses the request, stores the page's callback and, for the WeBank provider,
 * starts FaceDetectNewActivity for a result. onActivityResult later wraps the returned string in a
 * FaceH5Resp and sends it through the stored callback. The page gets an answer only if
 * onActivityResult is invoked with request code 3 and a non-null Intent.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.FaceH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp.FaceH5Resp;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.ui.activity.FaceDetectNewActivity;
import com.callazo.wanka.utils.LogUtil;

public class FaceBridge extends BaseBizBridge{

    /**
     * Holds only the latest request's callback; a second request made before a result arrives
     * replaces it, so the first page call never gets an answer.
     */
    private CallBackFunction callBackFunction;

    public FaceBridge(Context context, BridgeWebView webView) {
        super(context, webView);
    }


    @Override
    public void initBridgeFun() {
        registerWebViewFunction(PluginConstants.ACTION_FACE_RECOGNITION, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_FACE_RECOGNITION, data);
                FaceH5Req req = JsUtils.parseJson(FaceH5Req.class, data);
                // Input that cannot be parsed gets an immediate error reply with code 100000, and
                // its callback is not stored.
                if (req == null) {
                    function.onCallBack(JsUtils.toH5Json(new BaseH5Resp(), "100000", "方法参数有误"));
                    return;
                }
                setCallBackFunction(function);
                String provider = req.getProvider();
                // Any other provider stores the callback but starts nothing, so the page gets no
                // reply.
                if ("WeBank".equals(provider)) {
                    // mContext must be an Activity, since it is cast to start the screen with
                    // request code 3, the code onActivityResult checks for.
                    Intent intent = new Intent(mContext, FaceDetectNewActivity.class);
                    intent.putExtra("faceH5Req",req);
                    ((Activity) mContext).startActivityForResult(intent, 3);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent or any other request code sends nothing to the page.
        if (requestCode == 3 && data != null) {
            // Both branches build the same FaceH5Resp and differ only in which Intent extra
            // supplies resultstatus.
            if(resultCode == 0x101){
                // 人脸认证取消
                LogUtil.logDebugWithTag("FaceBridge", "人脸取消");
                String ret = data.getStringExtra("face_cancle");
                FaceH5Resp resq = new FaceH5Resp();
                resq.resultstatus = ret;
                if (null != callBackFunction) {
                    callBackFunction.onCallBack(JsUtils.toH5Json(resq));
                }

            }else {
                String ret = data.getStringExtra("ret");
                LogUtil.logDebugWithTag("FaceBridge", "人脸返回-->" + ret);
                FaceH5Resp resq = new FaceH5Resp();
                resq.resultstatus = ret;
                if (null != callBackFunction) {
                    callBackFunction.onCallBack(JsUtils.toH5Json(resq));
                }
            }

        }
    }

    /**
     * 设置回调方法
     * 是因为人脸识别的回调在onActivityResult
     */
    private void setCallBackFunction(CallBackFunction callBackFunction) {
        this.callBackFunction = callBackFunction;
    }

}
