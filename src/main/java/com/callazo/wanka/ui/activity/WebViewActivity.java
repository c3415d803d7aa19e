/*
 * Hosts a CommWebFragment, built from the intent's "bundle_param" bundle, and routes back-key
 * presses, activity results and native-to-page calls through it. A back press first sends a "back"
 * event to the page. If the page has registered the back-press function through addJsRegisterFun,
 * that function is called instead of navigating. Otherwise the WebView steps back in its history,
 * or the activity finishes. jsRegisterFuns holds the function names the page has asked to receive,
 * and executeJsFun forwards only names found there.
 */
package com.callazo.wanka.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.camara.WBH5FaceVerifySDK;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.ui.fragment.CommWebFragment;
import com.callazo.wanka.utils.LogUtil;

import java.util.ArrayList;

public class WebViewActivity extends BaseActivity {

    public Bundle launchBundle;
    private CommWebFragment webFragment;
    /**
     * When true, onKeyDown returns at once, so a back press neither reaches the page nor
     * navigates.
     */
    private boolean keyEventBlocked = false;

    /**
     * contains and remove compare by equals, so a name matches any equal String; addJsRegisterFun
     * keeps the list free of duplicates.
     */
    private ArrayList jsRegisterFuns = new ArrayList();

    /**
     * 自定义返回按钮，点击返回页面
     */
    public void handleBack() {
        // The null checks let a back press that comes before the fragment's WebView exists simply
        // finish the activity.
        if (webFragment != null &&
            webFragment.getWebView() != null &&
            webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();// 返回上一页面
        } else {
            super.finish();
        }
    }

    /**
     * Returns true only when the name is registered and the call was handed to the fun-register
     * bridge. False tells the caller to handle the event itself.
     */
    public boolean executeJsFun(String fun,Object params){
        LogUtil.logDebugWithTag("WebViewActivity","executeJsFun-->"+fun+"======"+jsRegisterFuns.contains(fun));
        if(jsRegisterFuns.contains(fun)){
            webFragment.getJsBridgePlugin().getBridgeManager().getFunRegisterBridge().callJsFun(fun,params,null);
            return true;
        }

        return false;
    }

    public CommWebFragment getWebFragment(){
        return webFragment;
    }

    public void removeJsRegisterFun(String fun){
        LogUtil.logDebugWithTag("WebViewActivity","removeJsRegisterFun-->"+fun);
        // Removing a name that was never registered leaves the list unchanged.
        jsRegisterFuns.remove(fun);
    }

    public void addJsRegisterFun(String fun){
        // Because of this check, one remove call is enough to clear a name.
        if(!jsRegisterFuns.contains(fun)){
            jsRegisterFuns.add(fun);
            LogUtil.logDebugWithTag("WebViewActivity","setJsRegisterFun-->"+fun);
        }
    }

    public void setKeyEventBlocked(boolean block){
        this.keyEventBlocked = block;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initParams() {
        if (getIntent() != null) {
            // Without this extra, launchBundle stays null and the fragment gets null arguments.
            launchBundle = getIntent().getBundleExtra("bundle_param");
        }
        webFragment = new CommWebFragment();
        webFragment.setArguments(launchBundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_web_view_layout, webFragment)
                .commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The face-verify SDK sees every result first; when it claims one, no other handler runs.
        if (WBH5FaceVerifySDK.getInstance().handleVideoResult(requestCode, resultCode, data)) {
            return;
        } else {
            // Request code 3 goes to the face bridge, 4 goes to the native function bridge, and
            // any other code goes to the fragment.
            switch (requestCode) {
                case 3: {
                    webFragment.getJsBridgePlugin().getBridgeManager().getFaceBridge().onActivityResult(requestCode, resultCode, data);
                    break;
                }
                case 4:{
                    webFragment.getJsBridgePlugin().getBridgeManager().getNativeFunctionBridge().onActivityResult(requestCode, resultCode, data);
                    break;
                }

                default:
                    webFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyEventBlocked){
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键监听
            // With no plugin, the page is not notified and the press falls straight through to
            // handleBack.
            if (webFragment.getJsBridgePlugin() != null) {
                webFragment.getJsBridgePlugin().sendEventToH5("back", null);
                // If the page registered the back-press function, the call is forwarded and the
                // method returns without navigating, leaving the page to decide.
                if(executeJsFun(PluginConstants.ACTION_BROAD_CAST_SET_BACK_PRESS_ACTION,null)){
                    return false;
                }
            }
            handleBack();
            return false;
        }
        return false;
    }

}
