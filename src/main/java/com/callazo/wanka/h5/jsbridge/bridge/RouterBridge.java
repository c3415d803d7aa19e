/*
 * Handles H5 navigation requests: opening a new WebView page, closing pages with an optional
 * result, returning to the main screen, jumping to native routes and opening an external browser.
 * Handlers act on the shared ActivityStack and pass results to other screens by posting events on
 * the default EventBus, PopForResultEvent for closed pages and ControlMain for choosing a main
 * tab. Only some paths answer the page callback: opening a window always does, the external
 * browser does when a context exists, and closing a window does only when it fails.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.BrowserOpenUrlH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.CloseWindowH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.GoToNativeReq;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.MainTabH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.PushWindowH5Req;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.h5.jsbridge.event.PopForResultEvent;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.model.ControlMain;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * JSBridge 桥接类
 */
public class RouterBridge extends BaseBizBridge{

    private static final String TAG = "RouterBridge";
    /**
     * Bundle key under which the open-window options reach the new WebView page; a URL query
     * parameter with the same name would overwrite it in getParams.
     */
    public static final String PUSH_WINDOW_OPTIONS = "options";

    public RouterBridge(Context context, BridgeWebView bridgeWebView) {
        super(context, bridgeWebView);
    }

    @Override
    public void initBridgeFun() {
        registerWebViewFunction(PluginConstants.ACTION_ROUTER_OPEN_WINDOW, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_ROUTER_OPEN_WINDOW,json);
                PushWindowH5Req pushWindowH5Req = JsUtils.parseJson(PushWindowH5Req.class, json);
                Bundle bundle = new Bundle();
                // A failed parse skips navigation but still falls through to the empty success
                // reply below.
                if(pushWindowH5Req !=  null){
                    bundle.putSerializable(PUSH_WINDOW_OPTIONS,pushWindowH5Req.options);
                    // The URL's query parameters are added as plain strings to the same Bundle
                    // that already holds the options.
                    Bundle params = getParams(bundle,pushWindowH5Req.url);
                    WebViewRouter.startWebViewActivity(((Activity)mContext),pushWindowH5Req.url,  params, true);

                }
                BaseH5Resp nativeResp = new BaseH5Resp();
                function.onCallBack(JsUtils.toH5Json(nativeResp));
            }
        });

        registerWebViewFunction(PluginConstants.ACTION_ROUTER_CLOES_WINDOW, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_ROUTER_CLOES_WINDOW,json);
                try {
                    // Empty JSON does nothing and sends no reply.
                    if(!TextUtils.isEmpty(json)){
                        CloseWindowH5Req closeWindowH5Req = JsUtils.parseJson(CloseWindowH5Req.class, json);
                        // The page's data object is serialized again; only a non-empty result is
                        // stored and broadcast.
                        String mH5ForResultJson = JsUtils.toJson(closeWindowH5Req.data);
                        LogUtil.logErrorWithTag(PluginConstants.ACTION_ROUTER_CLOES_WINDOW+"mH5ForResultJson",mH5ForResultJson);
                        if(!TextUtils.isEmpty(mH5ForResultJson)){
                            // The whole request, not just its data, is kept with the action name
                            // as the preference key.
                            SPUtils.putPreference(mContext,PluginConstants.ACTION_ROUTER_CLOES_WINDOW,json);
                            EventBus.getDefault().post(new PopForResultEvent(mH5ForResultJson));
                        }
                        // A null request, a null index or a non-numeric index throws before or
                        // here and ends in the catch below.
                        ActivityStack.getInstance().finishTop(Integer.parseInt(closeWindowH5Req.index));
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    LogUtil.logDebugWithTag(PluginConstants.ACTION_ROUTER_CLOES_WINDOW,"Exception--->"+e.getMessage());
                    // On any failure only the current activity is finished, and this is the only
                    // path of this handler that replies to the page.
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                    BaseH5Resp nativeResp = new BaseH5Resp();
                    function.onCallBack(JsUtils.toH5Json(nativeResp));
                }
            }
        });

        registerWebViewFunction(PluginConstants.ACTION_ROUTER_CLEAR_WINDOW_TO_ROOT, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_ROUTER_CLEAR_WINDOW_TO_ROOT,"success");
                // Returns to the main screen without answering the page.
                ActivityStack.getInstance().finishAllExceptMain();
            }
        });

        registerWebViewFunction(PluginConstants.ACTION_ROUTER_GO_TO_NATIVE, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_ROUTER_GO_TO_NATIVE,json);
                if(TextUtils.isEmpty(json)){
                    return;
                }
                GoToNativeReq goToNativeReq = JsUtils.parseJson(GoToNativeReq.class, json);
                if (goToNativeReq == null){
                    return;
                }
                String page = goToNativeReq.page;
                // The login route clears the stored user info before navigating; every other page
                // is routed as given.
                if("fishcard://login".equals(page)){
                    UserInfo.clear(mContext);
                }
                ActivityRouterUtils.startRouteActivity(mContext, page);
            }
        });

        registerWebViewFunction(PluginConstants.ACTION_ROUTER_BROWSER_OPEN_URL, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logError(PluginConstants.ACTION_ROUTER_BROWSER_OPEN_URL+json);
                BrowserOpenUrlH5Req browserOpenUrlH5Req = JsUtils.parseJson(BrowserOpenUrlH5Req.class, json);
                if (browserOpenUrlH5Req == null){
                    return;
                }
                // The reply is sent only after the browser intent has been started, and not at all
                // when there is no context.
                if (mContext !=  null){
                    Uri uri = Uri.parse(browserOpenUrlH5Req.url);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    mContext.startActivity(intent);
                    BaseH5Resp nativeResp = new BaseH5Resp();
                    function.onCallBack(JsUtils.toH5Json(nativeResp));
                }
            }
        });

        registerWebViewFunction(PluginConstants.ACTION_ROUTER_TO_NATIVE_ROOT, new JsCallBack() {

            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String json, CallBackFunction function) {
                LogUtil.logError("ACTION_ROUTER_TO_NATIVE_ROOT=================="+json);
                MainTabH5Req mainTabH5Req = JsUtils.parseJson(MainTabH5Req.class, json);
                if (mainTabH5Req != null){
                    // Other activities are finished before ControlMain is posted with the
                    // requested tab name as its id; a request that fails to parse does neither.
                    ActivityStack.getInstance().finishAllExceptMain();
                    ControlMain controlMain = new ControlMain();
                    controlMain.setId(mainTabH5Req.tabName);
                    EventBus.getDefault().post(controlMain);

                }
            }
        });

    }

    /**
     * Copies each key=value pair of the URL query into the bundle as strings, without URL
     * decoding. Text after the last "?" is split on "&", and a pair is kept only if splitting on
     * "=" gives exactly two parts: for "page?a=1&b=&c=2=3" only a="1" is stored, since "b=" yields
     * one part and "c=2=3" three. A fragment stays in the value, so "x?a=1#top" gives a="1#top".
     */
    private Bundle getParams(Bundle bundle,String url){
        // A null or empty URL leaves the bundle unchanged.
        if(TextUtils.isEmpty(url)){
            return bundle;
        }else if(url.contains("?")){
            String paramsString=url.substring(url.lastIndexOf("?")+1);
            String[] paramsArray = paramsString.split("&");
            for(String param: paramsArray){
                String[] kv=param.split("=");
                if(kv.length==2){
                    bundle.putString(kv[0], kv[1]);
                }
            }
        }
        return bundle;
    }
}
