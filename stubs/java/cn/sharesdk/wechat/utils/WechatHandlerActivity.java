// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (MobTech ShareSDK), written
// from the app's callers. The WeChat request types it reads come from the WeChat OpenSDK
// (com.tencent.mm.opensdk).
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

/**
 * The activity WeChat opens in the app ({@code <package>.wxapi.WXEntryActivity} extends it). It
 * reads the WeChat request from the intent, in the bundle form the OpenSDK request classes write
 * ({@code toBundle}), and hands it to the subclass:
 * <ul>
 *   <li>"get message from WeChat" ({@link ConstantsAPI#COMMAND_GETMESSAGE_FROM_WX}):
 *       {@link #onGetMessageFromWXReq} with an empty message (WeChat asks the app for content);</li>
 *   <li>"show message from WeChat" ({@link ConstantsAPI#COMMAND_SHOWMESSAGE_FROM_WX}):
 *       {@link #onShowMessageFromWXReq} with the request's message, its app-extend content carried
 *       over as {@link WXAppExtendObject} (other content: no media object).</li>
 * </ul>
 * Then the activity closes.
 */
public class WechatHandlerActivity extends Activity {

    /** Bundle key of the command type in the OpenSDK's request bundles. */
    private static final String KEY_COMMAND_TYPE = "_wxapi_command_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleWechatIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWechatIntent(intent);
        finish();
    }

    private void handleWechatIntent(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        int command = extras.getInt(KEY_COMMAND_TYPE, ConstantsAPI.COMMAND_UNKNOWN);
        if (command == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
            onGetMessageFromWXReq(new WXMediaMessage());
        } else if (command == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req req = new ShowMessageFromWX.Req(extras);
            onShowMessageFromWXReq(toShareSdkMessage(req.message));
        }
    }

    private static WXMediaMessage toShareSdkMessage(com.tencent.mm.opensdk.modelmsg.WXMediaMessage message) {
        if (message == null) {
            return null;
        }
        WXMediaMessage converted = new WXMediaMessage();
        if (message.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
            converted.mediaObject = new WXAppExtendObject(
                    ((com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) message.mediaObject).extInfo);
        }
        return converted;
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
