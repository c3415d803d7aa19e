/*
 * Handles WeChat callbacks through ShareSDK's WechatHandlerActivity base. A non-null request
 * message from WeChat starts this app's own launch activity. A shown message carrying a
 * WXAppExtendObject displays its extInfo as a short toast.
 */
package com.callazo.wanka.wk.wxapi;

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
