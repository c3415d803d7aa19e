/*
 * Answers the page's user-info request with a JSON object built from the user singletons and the
 * app channel key. The incoming data is only logged, and every call gets a reply.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.content.Context;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp.UserInfoH5Resp;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.utils.AppUtil;
import com.callazo.wanka.utils.LogUtil;

public class UserInfoBridge extends BaseBizBridge {
    public UserInfoBridge(Context context, BridgeWebView webView) {
        super(context, webView);
    }

    @Override
    public void initBridgeFun() {
        this.registerWebViewFunction(PluginConstants.ACTION_USER_INFO, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_USER_INFO, data);
                // Fields are read when the call arrives, so the reply reflects the user state at
                // that moment rather than when the bridge was created.
                UserInfoH5Resp rep = new UserInfoH5Resp();
                // source is always the fixed string "1".
                rep.source ="1";
                rep.token = UserOtherInfo.getInstance().token;
                rep.mobile = UserBaseInfo.getInstance().loginMobile;
                rep.accountId = UserBaseInfo.getInstance().accountId;
                rep.proId = AppUtil.getChannelKey();
                String jsonData = JsUtils.toH5Json(rep);
                // The serialized reply, token included, is written to the error log before it is
                // returned.
                LogUtil.logErrorWithTag("getUserInfo==============>>", jsonData);
                function.onCallBack(jsonData);
            }

            @Override
            public void notifyNativeMethod() {

            }
        });
    }
}
