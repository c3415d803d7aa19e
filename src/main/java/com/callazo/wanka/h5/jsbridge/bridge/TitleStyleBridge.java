/*
 * Lets a web page drive the native title bar of its host fragment: title text, left and right
 * buttons, bar color and opacity, and visibility of the buttons or the whole bar. Two more
 * handlers add or remove names on the host activity's list of JS-registered functions. Each
 * handler logs its payload, parses it when it uses one, and does nothing when parsing fails or the
 * host fragment, activity or target view is null. No handler replies through the callback
 * function. getWebViewFragment() is called again at each use rather than held, so every check
 * reflects the current host.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.bean.javacalljs.req.AddRegisterHandlerReq;
import com.callazo.wanka.h5.jsbridge.bean.javacalljs.req.RemoveRegisterHandlerReq;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.TitleBarBgReq;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.TitleBarBtnVisibleReq;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.TitleBarMenuReq;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.TitleReq;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.h5.jsbridge.utils.ColorUtils;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.utils.LogUtil;

import java.util.ArrayList;

public class TitleStyleBridge extends BaseBizBridge {
    public TitleStyleBridge(Context context, BridgeWebView webView) {
        super(context, webView);
    }

    @Override
    public void initBridgeFun() {
        this.registerWebViewFunction(PluginConstants.ACTION_TITLE_STYLE_SET_TITLE, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_TITLE_STYLE_SET_TITLE, data);
                TitleReq req = JsUtils.parseJson(TitleReq.class, data);
                if (req == null) {
                    return;
                }

                // Only a null title is skipped; an empty string is passed through, and color is
                // passed even when null.
                if (req.title != null && getWebViewFragment() != null) {
                    getWebViewFragment().updateTitle(req.title, req.color);
                }
            }

            @Override
            public void notifyNativeMethod() {

            }
        });

        this.registerWebViewFunction(PluginConstants.ACTION_TITLE_STYLE_SET_LEFT_NAV_BAR_BUTTON, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_TITLE_STYLE_SET_LEFT_NAV_BAR_BUTTON, data);
                TitleBarMenuReq req = JsUtils.parseJson(TitleBarMenuReq.class, data);
                if (req != null) {
                    ArrayList<TitleBarMenuReq.MenuOption> menus = req.menus;
                    // Only the first menu entry is used; further entries are ignored, and a null
                    // or empty list leaves the left button unchanged.
                    if (menus != null && menus.size() > 0 && getWebViewFragment() != null) {
                        getWebViewFragment().updateLeftMenu(req.menus.get(0));
                    }
                }
            }

            @Override
            public void notifyNativeMethod() {

            }
        });

        this.registerWebViewFunction(PluginConstants.ACTION_TITLE_STYLE_SET_RIGHT_NAV_BAR_BUTTON, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_TITLE_STYLE_SET_RIGHT_NAV_BAR_BUTTON, data);
                TitleBarMenuReq req = JsUtils.parseJson(TitleBarMenuReq.class, data);
                if (req != null && getWebViewFragment() != null) {
                    // The right area is cleared before any check on menus, so a payload with no
                    // menus removes all right buttons.
                    getWebViewFragment().rightActionMenuLayout.removeAllViews();
                    // 倒序添加
                    int size = req.menus == null ? -1 : req.menus.size() - 1;
                    for (int i = size; i >= 0; i--) {
                        // Each call passes the item's original index i together with its type,
                        // title, color, image URL and icon name.
                        getWebViewFragment().addRightMenu(i, req.menus.get(i).type,req.menus.get(i).title, req.menus.get(i).color, req.menus.get(i).imageUrl, req.menus.get(i).iconName);
                    }
                }
            }

            @Override
            public void notifyNativeMethod() {

            }
        });

        this.registerWebViewFunction(PluginConstants.ACTION_TITLE_STYLE_SET_NAV_BAR_STYLE, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_TITLE_STYLE_SET_NAV_BAR_STYLE, data);
                TitleBarBgReq req = JsUtils.parseJson(TitleBarBgReq.class, data);
                if (req != null && getWebViewFragment() != null) {
                    View rootView = getWebViewFragment().topTitleLayout;
                    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                    // IllegalArgumentException for anything else; the exception is caught and
                    // logged so the opacity step still runs.
                    if (!TextUtils.isEmpty(req.bgColor) && rootView != null) {
                        try {
                            rootView.setBackgroundColor(Color.parseColor(req.bgColor));
                        } catch (IllegalArgumentException e) {
                            LogUtil.logErrorWithTag(PluginConstants.ACTION_TITLE_STYLE_SET_NAV_BAR_STYLE, req.bgColor);
                        }
                    }

                    // Runs after the color step, so one call can set both; text that is not a
                    // number throws NumberFormatException, which is only logged.
                    if (!TextUtils.isEmpty(req.bgOpacity) && rootView != null) {
                        try {
                            ColorUtils.setBackgroundAlpha(rootView, Float.parseFloat(req.bgOpacity));
                        } catch (NumberFormatException e) {
                            LogUtil.logErrorWithTag(PluginConstants.ACTION_TITLE_STYLE_SET_NAV_BAR_STYLE, req.bgOpacity);
                        }
                    }
                }
            }

            @Override
            public void notifyNativeMethod() {

            }
        });

        this.registerWebViewFunction(PluginConstants.ACTION_TITLE_STYLE_HIDE_NAV_BAR_BUTTON, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_TITLE_STYLE_HIDE_NAV_BAR_BUTTON, data);
                TitleBarBtnVisibleReq req = JsUtils.parseJson(TitleBarBtnVisibleReq.class, data);
                if (req == null) {
                    return;
                }
                // type must equal "left" or "right" exactly; any other value changes nothing. GONE
                // also removes the view's space from the layout.
                if ("left".equals(req.type) && getWebViewFragment() != null && getWebViewFragment().topLeftLayout != null) {
                    getWebViewFragment().topLeftLayout.setVisibility(View.GONE);
                }

                if ("right".equals(req.type) && getWebViewFragment() != null && getWebViewFragment().rightActionMenuLayout != null) {
                    getWebViewFragment().rightActionMenuLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void notifyNativeMethod() {

            }
        });

        this.registerWebViewFunction(PluginConstants.ACTION_TITLE_STYLE_SHOW_NAV_BAR_BUTTON, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_TITLE_STYLE_SHOW_NAV_BAR_BUTTON, data);
                TitleBarBtnVisibleReq req = JsUtils.parseJson(TitleBarBtnVisibleReq.class, data);
                if (req == null) {
                    return;
                }
                // Same matching as the hide handler, restoring visibility for the chosen side.
                if ("left".equals(req.type) && getWebViewFragment() != null && getWebViewFragment().topLeftLayout != null) {
                    getWebViewFragment().topLeftLayout.setVisibility(View.VISIBLE);
                }

                if ("right".equals(req.type) && getWebViewFragment() != null && getWebViewFragment().rightActionMenuLayout != null) {
                    getWebViewFragment().rightActionMenuLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void notifyNativeMethod() {

            }
        });


        this.registerWebViewFunction(PluginConstants.ACTION_BROAD_CAST_EVENT_ADDREGISTERHANDLER, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_BROAD_CAST_EVENT_ADDREGISTERHANDLER, data);
                AddRegisterHandlerReq req = JsUtils.parseJson(AddRegisterHandlerReq.class, data);
                // req.name is forwarded without an empty check.
                if (req != null && getWebViewActivity() != null) {
                    getWebViewActivity().addJsRegisterFun(req.name);
                }
            }

            @Override
            public void notifyNativeMethod() {

            }
        });

        this.registerWebViewFunction(PluginConstants.ACTION_BROAD_CAST_EVENT_REMOVEREGISTERHANDLER, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_BROAD_CAST_EVENT_REMOVEREGISTERHANDLER, data);
                RemoveRegisterHandlerReq req = JsUtils.parseJson(RemoveRegisterHandlerReq.class, data);
                // Counterpart of the add handler, removing the name from the activity's list.
                if (req != null && getWebViewActivity() != null) {
                    getWebViewActivity().removeJsRegisterFun(req.name);
                }
            }

            @Override
            public void notifyNativeMethod() {

            }
        });

        this.registerWebViewFunction(PluginConstants.ACTION_TITLE_STYLE_SET_HIDE_NAV_BAR, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_TITLE_STYLE_SET_HIDE_NAV_BAR, data);
                // No payload is parsed here; data is only logged, and the whole title layout is
                // hidden.
                if (getWebViewFragment() != null && getWebViewFragment().topTitleLayout != null) {
                    getWebViewFragment().topTitleLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void notifyNativeMethod() {

            }
        });

        this.registerWebViewFunction(PluginConstants.ACTION_TITLE_STYLE_SET_SHOW_NAV_BAR, new JsCallBack() {
            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logErrorWithTag(PluginConstants.ACTION_TITLE_STYLE_SET_SHOW_NAV_BAR, data);
                // Same lookup as the hide handler; makes the whole title layout visible again.
                if (getWebViewFragment() != null && getWebViewFragment().topTitleLayout != null) {
                    getWebViewFragment().topTitleLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void notifyNativeMethod() {

            }
        });

    }

}
