/*
 * Activity that WeChat's open SDK delivers requests and responses to. onCreate and onNewIntent
 * both pass the current intent to SubscribeWChatMsgUtils.api.handleIntent with this activity as
 * the handler, and the SDK answers by calling onReq or onResp. Every request is logged and then
 * the activity finishes. A show-message request also has its extend-object details logged. Pay
 * responses and mini-program launch responses are reported through SubscribeWChatMsgUtils before
 * finishing, and any other response type leaves the activity open.
 */
package com.callazo.wanka.bill.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.SubscribeWChatMsgUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Only logs the message, and only when its media object is a WXAppExtendObject; any other
     * type is skipped.
     */
    private void showMessageFromWx(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        if (wxMsg == null || !(wxMsg.mediaObject instanceof WXAppExtendObject)) {
            return;
        }
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        // Builds three labelled lines, for example "description: d", "extInfo: e" and "filePath:
        // f"; a null field is appended as the text "null".
        StringBuilder msg = new StringBuilder();
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);

        LogUtil.logDebugWithTag("WXPayEntryActivity", "goToShowMsg---->" + msg.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the WeChat intent and calls back onReq or onResp on this activity.
        SubscribeWChatMsgUtils.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);

        // Replaces the stored intent so that later getIntent calls return this newest intent
        // rather than the one that created the activity.
        setIntent(intent);
        SubscribeWChatMsgUtils.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtil.logDebug("WXPayEntryActivity onReq req = " + req.toString());
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            showMessageFromWx((ShowMessageFromWX.Req) req);
        }
        // Runs for every request type, not only show-message requests.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.logDebug("WXPayEntryActivity onResp resp type = " + resp.getType() + " resp code = " + resp.errCode);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            SubscribeWChatMsgUtils.notifyPayResult("0");
            finish();
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            // The type check above selects this branch, so the response is read as a mini-program
            // launch response.
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extMsg = launchMiniProgramResp.extMsg; // 对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
            // errCode is passed through unchanged together with extMsg, which may be null when the
            // mini program sent no parameter.
            SubscribeWChatMsgUtils.notifyMiniProgramResult(resp.errCode, extMsg);
            finish();
        }
    }
}
