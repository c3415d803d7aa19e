/*
 * Handles messages that WeChat delivers to the app through the ShareSDK handler. A plain message
 * just opens the app's launch activity. An app-extend message carrying a subscription confirmation
 * is passed on to request an access token, and other extend messages are shown as a toast.
 */
package com.callazo.wanka.period.wxapi;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.callazo.wanka.utils.SubscribeWChatMsgUtils;

public class WXEntryActivity extends WechatHandlerActivity {

    /**
     * 收到微信消息时启动本应用
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage mediaMessage) {
        if (mediaMessage == null) {
            return;
        }
        // Uses the package's own launcher intent, so the app opens at its normal entry activity.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(intent);
    }

    /**
     * 服务号订阅消息推送消息结果回调
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg == null) {
            return;
        }
        WXMediaMessage.IMediaObject wxMediaObject = msg.mediaObject;
        if (wxMediaObject == null) {
            return;
        }
        if (wxMediaObject instanceof WXAppExtendObject) {
            WXAppExtendObject object = (WXAppExtendObject) wxMediaObject;
            if (!TextUtils.isEmpty(object.extInfo) && object.extInfo.contains("wx_internal_resptype=subscribemessage") && object.extInfo.contains("action=confirm")) {
                SubscribeWChatMsgUtils.requestAccessToken(WXEntryActivity.this, object.extInfo);
            } else if (TextUtils.isEmpty(object.extInfo) || !object.extInfo.contains("wx_internal_resptype=subscribemessage") || !object.extInfo.contains("action=cancel")) {
                Toast.makeText(this, object.extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
