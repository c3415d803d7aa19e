/*
 * Handles messages that WeChat passes back through the ShareSDK WeChat handler activity. A
 * received message relaunches the app through its own launch intent. A message to show is acted on
 * only when it carries a WXAppExtendObject, whose extInfo text decides whether a confirmed
 * subscribe-message reply is forwarded, a cancelled one is ignored, or the text is toasted.
 */
package com.callazo.wanka.bill.wxapi;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.callazo.wanka.utils.SubscribeWChatMsgUtils;

public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            // getLaunchIntentForPackage returns the same intent the launcher would use for this
            // package.
            Intent iLaunchMyself = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
            startActivity(iLaunchMyself);
        }
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null) {
            WXMediaMessage.IMediaObject obj = msg.mediaObject;
            if (obj != null && obj instanceof WXAppExtendObject) {
                WXAppExtendObject appdata = (WXAppExtendObject) obj;
                // Confirm is tested before cancel, so an extInfo containing both action=confirm
                // and action=cancel is forwarded.
                if (!TextUtils.isEmpty(appdata.extInfo) && appdata.extInfo.contains("wx_internal_resptype=subscribemessage") && appdata.extInfo.contains("action=confirm")) {
                    SubscribeWChatMsgUtils.sendSubscribeMessage(this, "", appdata.extInfo);
                } else if (!TextUtils.isEmpty(appdata.extInfo) && appdata.extInfo.contains("wx_internal_resptype=subscribemessage") && appdata.extInfo.contains("action=cancel")) {
                    // 用户拒绝授权微信订阅消息
                } else {
                    // Reached by any extInfo outside the two subscribe-message cases, including
                    // empty text.
                    Toast.makeText(this, appdata.extInfo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
