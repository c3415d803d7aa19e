/*
 * Receives WeChat open-SDK callbacks. Each incoming intent, whether at creation or when the
 * activity is reused, is handed to SubscribeWChatMsgUtils.api, which dispatches back into onReq or
 * onResp. Requests are only logged before the activity closes. Payment results and mini-program
 * returns are forwarded to SubscribeWChatMsgUtils, and the activity then closes.
 */
package com.callazo.wanka.period.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.SubscribeWChatMsgUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * This logs only a message whose media object is a WXAppExtendObject, and any other type is
     * skipped.
     */
    private void logShowMessage(ShowMessageFromWX.Req req) {
        WXMediaMessage msg = req.message;
        if (msg == null || !(msg.mediaObject instanceof WXAppExtendObject)) {
            return;
        }
        WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
        String msgContent = "description: " + msg.description + "\n" + "extInfo: " + obj.extInfo + "\n" + "filePath: " + obj.filePath;
        LogUtil.logDebugWithTag("WXPayEntryActivity", "goToShowMsg---->" + msgContent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SubscribeWChatMsgUtils.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent rather than the one that first
        // created the activity.
        setIntent(intent);
        SubscribeWChatMsgUtils.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.logDebug("WXPayEntryActivity onReq req = " + req.toString());
        // 4: 从微信消息跳转
        if (req.getType() == 4) {
            logShowMessage((ShowMessageFromWX.Req) req);
        }
        // Every request closes the activity, whatever its type.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.logDebug("WXPayEntryActivity onResp resp type = " + baseResp.getType() + " resp code = " + baseResp.errCode);
        // 5: 微信支付结果
        if (baseResp.getType() == 5) {
            // The error code is forwarded as its decimal string; for example, -2 becomes "-2".
            SubscribeWChatMsgUtils.notifyPayResult(String.valueOf(baseResp.errCode));
            finish();
        // 19: 打开小程序返回
        } else if (baseResp.getType() == 19) {
            // Only type 19 responses reach this cast, which exposes extMsg alongside the error
            // code for the mini-program notification.
            WXLaunchMiniProgram.Resp SubscribeMsgResp = (WXLaunchMiniProgram.Resp) baseResp;
            int errCode = SubscribeMsgResp.errCode;
            String extMsg = SubscribeMsgResp.extMsg;
            SubscribeWChatMsgUtils.notifyMiniProgramResult(errCode, extMsg);
            finish();
        }
    }
}
