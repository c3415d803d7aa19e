/*
 * Handles WeChat callbacks through ShareSDK's handler activity. A show-message whose extInfo marks
 * a confirmed subscribe message starts the token and send chain in SubscribeWChatMsgUtils, a
 * cancelled one is ignored, and any other extInfo is shown as a toast. Messages sent to the app
 * simply relaunch it.
 */
package com.callazo.wanka.xinshou.wxapi;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.callazo.wanka.utils.SubscribeWChatMsgUtils;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WechatHandlerActivity {

	/**
	 * 处理微信发出的向第三方应用请求APP message
	 * <br>
	 * 此处打开本应用
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null) {
			// Brings the app to the front through its launcher intent; a null msg does nothing.
			Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
			startActivity(iLaunchMyself);
		}
	}

	/**
	 * 处理微信向第三方应用发起的消息
	 * <br>
	 * 此处用来接收从微信启动第三方应用时第三方应用需要显示的消息内容
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject appExtend = (WXAppExtendObject) msg.mediaObject;
			// Both markers must appear. The whole extInfo string becomes userInfo, which is later
			// split into key=value pairs.
			if (!TextUtils.isEmpty(appExtend.extInfo) && appExtend.extInfo.contains("wx_internal_resptype=subscribemessage") && appExtend.extInfo.contains("action=confirm")) {
				SubscribeWChatMsgUtils.requestAccessToken(this, appExtend.extInfo);
			} else if (!TextUtils.isEmpty(appExtend.extInfo) && appExtend.extInfo.contains("wx_internal_resptype=subscribemessage") && appExtend.extInfo.contains("action=cancel")) {
				//取消订阅
			} else {
				// Also reached when extInfo is empty or marks a subscribe message that is neither
				// confirmed nor cancelled.
				Toast.makeText(this, appExtend.extInfo, Toast.LENGTH_SHORT).show();
			}
		}



	}



}
