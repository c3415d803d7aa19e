/*
 * Hosts a BridgeWebView for a fragment. The constructor stores the activity, fragment, view and
 * bundle, then wires a URL-routing web client, a download listener and a BridgeManager holding the
 * bridge handlers. Navigation requests go through shouldOverrideUrlLoading, which hands special
 * schemes and hosts to other apps or reloads them with headers. Other URLs are rewritten through
 * UpdateH5ConfigDelegate when the offLine preference is "0", the same rule loadUrl applies.
 * Lifecycle calls forwarded through WebViewLifeCircle become pause and resume events sent to the
 * page by the TriggerEventBridge, and onDestroy empties the bridge list so later events are
 * dropped.
 */
package com.callazo.wanka.h5.jsbridge.plugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.callazo.wanka.h5.hotfix.utils.UpdateH5ConfigDelegate;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.CloseWindowH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.PushWindowH5Req;
import com.callazo.wanka.h5.jsbridge.callback.WebViewLifeCircle;
import com.callazo.wanka.h5.jsbridge.constant.H5Constant;
import com.callazo.wanka.h5.jsbridge.manager.BridgeManager;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.network.url.WankaWxUrls;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.fragment.CommWebFragment;
import com.callazo.wanka.utils.AppUtil;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SmsUtils;
import com.callazo.wanka.utils.ToastUtils;
import com.callazo.wanka.utils.XiaomiSuperUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class JsBridgePlugin implements WebViewLifeCircle {
    // 路径
    public static final String H5_FILE = "/H5";
    private Activity mActivity;
    /**
     * Public and never assigned here, so it stays null until other code sets it; getAlbumCallBack
     * returns it and onDestroy resets it to null.
     */
    public ValueCallback<Uri[]> mFilePathCallback = null;
    /**
     * False until the first onResume, which only flips it, so that first resume sends no
     * view-resume event.
     */
    private boolean mInvokeResume = false;
    private CommWebFragment mFragment;
    private BridgeWebView mWebView;

    private Bundle mBundle;
    private PushWindowH5Req.Style mStyle;
    private BridgeManager mBridgeManager;
    
    private static final String TAG = "JsBridgePlugin";

    /**
     * A missing bundle gives false; otherwise any value except exactly "NO", including a missing
     * key, gives true.
     */
    public boolean isReadTitle(){
        if(null == mBundle) return false;
        return !H5Constant.NO_VALUE.equals(mBundle.getString(H5Constant.TITLE_READ));
    }
    /**
     * The bundle must be non-null, because its "options" entry is read as the page style before
     * initWebView runs; a missing entry leaves mStyle null.
     */
    public JsBridgePlugin(Activity mActivity, CommWebFragment fragment, BridgeWebView webView,Bundle bundle) {
        this.mActivity = mActivity;
        this.mFragment = fragment;
        this.mWebView = webView;
        this.mBundle = bundle;
        this.mStyle = (PushWindowH5Req.Style) bundle.getSerializable("options");
        // Runs last, so every field the client callbacks use is already assigned.
        initWebView();
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        mWebView.clearCache(true);
    }
    public BridgeManager getBridgeManager() {
        return mBridgeManager;
    }
    private void initWebView() {
        mWebView.setDefaultHandler(new DefaultHandler());
        // Subclassing BridgeWebViewClient keeps the bridge's own handling, which the overrides
        // reach by calling super.
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Pairs with showWebProgress in onPageStarted; the main-frame error handler below
                // also hides it, so a failed load does not leave the progress bar up.
                mFragment.hideWebProgress();
                LogUtil.logErrorWithTag("==========",TAG + "---[onPageFinished]---url = " + url);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mFragment.showWebProgress();
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                XiaomiSuperUtil.closeStageActivities(url);
                // Branches are checked in order and the first match wins; for "tel:123" the part
                // after the colon, "123", is dialled.
                if (url.startsWith("tel:")) {//  跳转电话拨号盘
                    CommonUtils.dialPhone(url.split(":")[1],
                            mActivity);

                    return true;
                }else if (url.contains(".pdf")||url.contains("ossFile/download.do?fileId=")){//pdf文件打开
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    intent.setData(Uri.parse(url));
                    mActivity.startActivity(intent);
                    return true;
                }else if (url.contains("xy.alipay.com")) {//跳转支付宝页面不走特判
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    mActivity.startActivity(intent);
                    return true;
                } else if (url.startsWith("sms")) {
                    String content = "";
                    String[] split = url.split("=");
                    content = "MMCZ空格证件号码空格新密码空格新密码";

                    try {
                        content = split.length > 1 ? URLDecoder.decode(split[1], "utf-8") : content;
                    } catch (UnsupportedEncodingException e) {
                    }
                    SmsUtils.sendServiceSms(content, mActivity);
                    return true;
                } else if (url.equals(WankaWxUrls.homeUrl)) {
                    if(null!=mActivity&&mActivity instanceof MainActivity){
                        MainActivity mainActivity=(MainActivity)mActivity;
                        if(!mainActivity.isDestroyed){
                            //显示底部首页的Tab
                            mainActivity.showHomeTab();
                        }
                    }
                } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
                    //微信和支付宝
                    try {
                        boolean isWechatOrAli = false;
                        if (url.startsWith("weixin://wap/pay?")) {
                            isWechatOrAli = AppUtil.isPackageInstalled(mActivity, "com.tencent.mm");
                        } else {
                            isWechatOrAli = AppUtil.isPackageInstalled(mActivity, "com.alipay.android.app")
                                    || AppUtil.isPackageInstalled(mActivity, "com.eg.android.AlipayGphone");
                        }
                        //如果安装了就调起App
                        if (isWechatOrAli) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);

                            intent.setData(Uri.parse(url));
                            mActivity.startActivity(intent);
                        } else {//如果没有安装提示信息
                            ToastUtils.showToast("客官，请先安装支付App哦~");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast("客官，请先安装支付App哦~");
                    }
                    return true;

                }else if (url.startsWith("https") && url.contains("www.shandw.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "http//www.shandw.com");
                    view.loadUrl(url, extraHeaders);
                    JSHookAop.loadUrl(view, url, extraHeaders);
                    return true;
                } else if (url.startsWith("https") && url.contains("qy-open-dev.billbear.cn")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://qy-h5-dev.billbear.cn");
                    view.loadUrl(url, extraHeaders);
                    JSHookAop.loadUrl(view, url, extraHeaders);
                    return true;
                } else if (url.startsWith("https") && url.contains("qy-open.billbear.cn")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://qy-h5.billbear.cn");
                    view.loadUrl(url, extraHeaders);
                    JSHookAop.loadUrl(view, url, extraHeaders);
                    return true;
                }else if (url.startsWith("https") && url.contains("rdokbpem.act.wxdata.cn")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://rdokbpem.act.wxdata.cn");
                    view.loadUrl(url, extraHeaders);
                    JSHookAop.loadUrl(view, url, extraHeaders);
                    return true;
                }
                // The preference defaults to "0" when unset, and "0" selects the rewrite through
                // UpdateH5ConfigDelegate; loadUrl below follows the same rule.
                String isOffLine = (String) SPUtils.getPreference(mActivity, "offLine", "0");
                String headUrl = url;
                if (isOffLine.equals("0")) {
                    headUrl = UpdateH5ConfigDelegate.getH5Url(mActivity, url);
                }
                LogUtil.logErrorWithTag("==========shouldOverrideUrlLoadingtrc", "[url]"+headUrl);

                if (headUrl.startsWith("file:///")) {
                    view.loadUrl(headUrl);
                    JSHookAop.loadUrl(view, headUrl);

                    return true;
                } else if (url.startsWith("file:///") && headUrl.startsWith("http")) {
                    view.loadUrl(headUrl);
                    JSHookAop.loadUrl(view, headUrl);

                    return true;
                }
                return super.shouldOverrideUrlLoading(view, headUrl);
            }
            // This overload exists only from API 23, as the annotation records; the older
            // four-argument version above just calls super.
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource failures are ignored here, so the progress bar follows only the
                // page itself.
                if (request.isForMainFrame()) {// 只处理主框架的加载错误
                    mFragment.hideWebProgress();
                }
            }
        });
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mActivity.startActivity(intent);
            }
        });

        // Bridges are built last, after the client and download listener are set, each with the
        // same activity and web view.
        mBridgeManager = new BridgeManager();
        mBridgeManager.initBridge(mActivity,mWebView);
    }
    public ValueCallback<Uri[]> getAlbumCallBack() {
        return mFilePathCallback;
    }

    private void preView(String path) {
        String preViewUrl = H5Constant.SCHEME_FILE + ":///android_asset/pdf_js/web/viewer.html?file=" + path;
        mWebView.loadUrl(preViewUrl);
        JSHookAop.loadUrl(mWebView, preViewUrl);
    }

    public void loadUrl(String url) {

        // Runs the same XiaomiSuperUtil step that shouldOverrideUrlLoading runs before routing.
        XiaomiSuperUtil.closeStageActivities(url);

        String isOffLine = (String) SPUtils.getPreference(mActivity, "offLine", "0");
        String uri = url;
        if (isOffLine.equals("0")) {
            uri = UpdateH5ConfigDelegate.getH5Url(mActivity, url);
        }
        // Each load is mirrored to JSHookAop with the same URL, as every web view load in this
        // class is.
        mWebView.loadUrl(uri);
        JSHookAop.loadUrl(mWebView, uri);
        LogUtil.logErrorWithTag("=======loadUrl=======", "loadUrl: " + uri);
    }
    public void reLoadUrl() {
        mWebView.reload();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onReStart() {

    }

    @Override
    public void onResume() {
        // Later resumes read the close-window JSON stored under ACTION_ROUTER_CLOES_WINDOW and
        // send it with the view-resume event. The event is sent even when nothing is stored. A
        // stored value is then blanked, so it is delivered only once.
        if (mInvokeResume) {
            String windowJson = (String) SPUtils.getPreference(mActivity,
                    PluginConstants.ACTION_ROUTER_CLOES_WINDOW, "");
            LogUtil.logError("JsBridgePlugin-onResume-----" + windowJson);

            // 监听成功传递参数
            CloseWindowH5Req window = JsUtils.parseJson(CloseWindowH5Req.class, windowJson);
            sendEventToH5(PluginConstants.ACTION_TRIGGER_EVENT_VIEW_RESUME, window);
            if (!TextUtils.isEmpty(windowJson)) {
                SPUtils.putPreference(mActivity, PluginConstants.ACTION_ROUTER_CLOES_WINDOW, "");
            }
        } else {
            mInvokeResume = true;
        }
    }

    @Override
    public void onPause() {
        // Sends with no detail on every pause, unlike onResume, which skips its first call.
        sendEventToH5(PluginConstants.ACTION_TRIGGER_EVENT_VIEW_PAUSE, null);

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

        // Only the list is emptied and the typed fields keep their bridges, but sendEventToH5 then
        // finds no TriggerEventBridge and stops sending.
        if(null!=mBridgeManager){
            mBridgeManager.clearData();
        }
        mFilePathCallback = null;
    }
    /**
     * 发送数据给 H5
     */
    public void sendEventToH5(String str, Object item) {
        // The trigger bridge is looked up in the list on every send, so the current list decides;
        // if it is absent, the event is dropped without notice.
        if(null!=mBridgeManager&&null!=mBridgeManager.getTriggerEventBridge()){
            mBridgeManager.getTriggerEventBridge().sendEventToJs(str,item);
        }
    }

}
