/*
 * Receives callbacks from WeChat through ShareSDK's WechatHandlerActivity. For a request, a
 * non-null message starts the app's own launch intent. For a shown message, only WXAppExtendObject
 * payloads are handled, and their extInfo is shown as a toast.
 */
package com.callazo.wanka.wxapi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    /**
     * 微信请求回调
     * */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        if (null != msg) {
            PackageManager packageManager = getPackageManager();
            // The launch intent is looked up for this app's own package, so the callback returns
            // the user to the app's entry activity.
            Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
        }
    }

    /**
     * 微信分享回调
     * */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (null != msg) {
            if(null != msg.mediaObject && msg.mediaObject instanceof WXAppExtendObject){
                WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
                // 订阅消息的确认和取消不提示
                if((TextUtils.isEmpty(obj.extInfo)) || !((obj.extInfo.contains("wx_internal_resptype=subscribemessage") && obj.extInfo.contains("action=confirm")) || (obj.extInfo.contains("wx_internal_resptype=subscribemessage") && obj.extInfo.contains("action=cancel")))){
                    Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
