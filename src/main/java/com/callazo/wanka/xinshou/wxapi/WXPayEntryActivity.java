/*
 * Receives WeChat SDK intents through the shared static api in SubscribeWChatMsgUtils and lets the
 * SDK dispatch them to onReq or onResp. Payment responses are passed on as the error code string
 * to notifyPayResult, and mini-program responses go to notifyMiniProgramResult with their extMsg.
 * Show-message requests are only logged. registerApp2 must already have run, or api is null when
 * the activity starts.
 */
package com.callazo.wanka.xinshou.wxapi;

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

/**
 *微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The launching intent is handed to the SDK on creation; a later intent to a running
		// instance arrives through onNewIntent.
		super.onCreate(savedInstanceState);
		//处理微信回调
		SubscribeWChatMsgUtils.api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		PushAutoTrackHelper.onNewIntent(this, intent);
		super.onNewIntent(intent);

		// Stored so that getIntent returns the latest intent instead of the first one.
		setIntent(intent);
		//处理微信发送请求回调
		SubscribeWChatMsgUtils.api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		//接收到微信端的请求
		LogUtil.logDebug("WXPayEntryActivity onReq req = "+req.toString());
		// Only show-message requests are inspected, but the activity finishes after every request.
		if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
			goToShowMsg((ShowMessageFromWX.Req) req);
		}
		//回到app
		finish();
	}

	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		//获取微信的消息
		WXMediaMessage wxMsg = showReq.message;       
		// Messages without an app-extend payload are skipped; the content is only logged, never
		// displayed.
		if (wxMsg == null || !(wxMsg.mediaObject instanceof WXAppExtendObject)) {
			return;
		}
		WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
		StringBuilder msg = new StringBuilder(); // 组织一个待显示的消息内容
		msg.append("description: ");
		msg.append(wxMsg.description);
		msg.append("\n");
		msg.append("extInfo: ");
		msg.append(obj.extInfo);
		msg.append("\n");
		msg.append("filePath: ");
		msg.append(obj.filePath);
		LogUtil.logDebugWithTag("WXPayEntryActivity","goToShowMsg---->"+msg.toString());
	}

	@Override
	public void onResp(BaseResp baseResp) {
		//请求响应的回调
		LogUtil.logDebug("WXPayEntryActivity onResp resp type = "+baseResp.getType()+" resp code = "+baseResp.errCode);
		// Response types other than payment and mini-program launch leave the activity open.
		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			//微信支付
			SubscribeWChatMsgUtils.notifyPayResult(String.valueOf(baseResp.errCode));
			finish();

		}else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
			//微信小程序
			String extra = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
			SubscribeWChatMsgUtils.notifyMiniProgramResult(baseResp.errCode,extra);
			finish();
		}
	}
}
