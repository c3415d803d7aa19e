/*
 * Hosts one bridged web page in a fragment and lets the page drive the native title bar, loading
 * dialog and back handling. initParams runs a fixed order: bindViews fills the view fields,
 * initFragment receives wankaWebView and messageHandler, initWebContent reads the arguments,
 * builds the JsBridgePlugin and loads the URL, and bindListeners wires the buttons. The page
 * reaches native code through the public methods (title, left and right menus, style, page events)
 * and through numbered messages to messageHandler. Contact picking runs from the permission result
 * to the picker, then onActivityResult, then sendContactResult, which calls the page function
 * named by contactCallBack. EventBus carries page events, login notices and user refreshes back
 * into the page.
 */
package com.callazo.wanka.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.callazo.wanka.R;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.base.BaseWebFragment;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.h5.jsbridge.bean.javacalljs.rep.OptionMenuH5Resp;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.PushWindowH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.TitleBarMenuReq;
import com.callazo.wanka.h5.jsbridge.event.PageEvent;
import com.callazo.wanka.h5.jsbridge.plugin.JsBridgePlugin;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.h5.jsbridge.utils.ColorUtils;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.model.ControlMain;
import com.callazo.wanka.model.EventNotice;
import com.callazo.wanka.model.RefreshUserInfo;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.model.user.UserInfoCallBack;
import com.callazo.wanka.network.url.WankaWxUrls;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.activity.WebViewActivity;
import com.callazo.wanka.ui.widget.TitleBarMenu;
import com.callazo.wanka.ui.widget.WankaWebView;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.NetUtils;
import com.callazo.wanka.utils.PermissionUtil;
import com.callazo.wanka.utils.StatusBarUtil;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.utils.ToastUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CommWebFragment extends BaseWebFragment implements UserInfoCallBack, View.OnClickListener {
    WankaWebView wankaWebView;
    LinearLayout webNotFoundLayout, commercialDialogLayout;
    TextView errorRefresh;
    Button commercialCancelButton, commercialSureButton;
    public LinearLayout topTitleLayout;
    public LinearLayout rightActionMenuLayout;
    LinearLayout agreementLayout;
    Button agreeButton;
    Button disagreeButton;
    public RelativeLayout topLeftLayout;
    public ImageView topLeftIcon;
    public TextView topLeftText;
    public RelativeLayout topLeftCloseLayout;
    public ImageView topLeftCloseIcon;
    public TextView topLeftCloseText;
    public TextView topCenterText;

    private boolean isOutLink;
    private String url;
    private BaseDialog.Builder loadingDialogBuilder;
    private JsBridgePlugin jsBridgePlugin;
    private boolean isAgreement;
    /**
     * Page events the page has subscribed to with addPageEvent. Only their types are compared when
     * an event is dispatched.
     */
    private ArrayList<PageEvent> pageEvents = new ArrayList<PageEvent>();
    /**
     * Style sent in the "options" argument. Any non-null field here wins over the flat argument of
     * the same name in buildStyleFromArgs.
     */
    private PushWindowH5Req.Style pageStyle;
    private Bundle args;
    /**
     * Starts true and is replaced in initWebContent when arguments exist. Bundle.getBoolean yields
     * false for a missing key, so a fragment with arguments but no "isMainTab" gets false.
     */
    private boolean isMainTab = true;


    /**
     * Normalises the picked number and hands it to the page function whose name was stored by
     * message 70. Nothing is sent if no phone-number check passes or the name is empty, so the
     * page never gets a blank contact.
     */
    private void sendContactResult(String name, String content) {
        String contactStr = StringUtil.extractDigits(content);
        // Spaces are joined out first, then hyphens; when hyphens are present the hyphen-joined
        // string replaces the space result.
        String[] strs = contactStr.split(" ");
        String[] gewangStrs = contactStr.split("-");
        String phoneNum = contactStr;
        if (strs.length > 1) {
            phoneNum = "";
            for (String str : strs) {
                phoneNum += str;
            }
        }
        String phone2 = "";
        if (gewangStrs.length > 1) {
            for (String str : gewangStrs) {
                phone2 += str;
            }
            phoneNum = phone2;
        }
        // Keeps only the last 11 characters, so "0012345678901" (13 chars) becomes "12345678901"
        // before the phone check.
        if (phoneNum.length() > 11) {
            phoneNum = phoneNum.substring(phoneNum.length() - 11);
        }
        if (StringUtil.isPhoneNumber(phoneNum) && name != null && !name.isEmpty() && !phoneNum.isEmpty()) {
            // the contact name is quoted so that quotes in it cannot break out of the JS string
            String jsStr = "javascript:" + contactCallBack + "(" + JSONObject.quote(name) + ",'" + phoneNum + "')";
            jsBridgePlugin.loadUrl(jsStr);
        } else {
            Toast.makeText(getActivity(), "请您选择正确的联系人", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Safe to call when no loading dialog was ever shown, because the builder is then null.
     */
    private void dismissLoadingDialog() {
        if (loadingDialogBuilder != null) {
            loadingDialogBuilder.dismiss();
        }
    }

    /**
     * Receives numbered requests posted through initFragment and runs them on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages can still arrive after the view is gone, and every case below touches views
            // or the activity.
            if (viewDestroyed) {
                return;
            }

            String title;
            switch (msg.what) {
                // Message 13 passes the JSON from CommonUtils.buildRiskStubJson to the page's
                // getFingerprints function. The URL goes to both the web view and the JSHookAop
                // hook.
                case 13:
                    String fingerprints = CommonUtils.buildRiskStubJson();
                    String finger = "javascript:getFingerprints(" + fingerprints + ")";
                    wankaWebView.loadUrl(finger);
                    JSHookAop.loadUrl(wankaWebView, finger);
                    break;
                // Messages 2 and 4 switch to the home tab. When the host is not MainActivity the
                // cast throws, so the other activities are finished and ControlMain id 0 is posted
                // for the main screen to act on.
                case 2:
                case 4:
                    try {
                        ((MainActivity) getActivity()).showHomeTab();
                    } catch (Exception e) {
                        ActivityStack.getInstance().finishAllExceptMain();
                        ControlMain controlMain = new ControlMain();
                        controlMain.setId(0);
                        EventBus.getDefault().post(controlMain);
                    }
                    break;
                case 35:
                    title = msg.getData().getString("Title");
                    onTitleChanged(title);
                    break;
                // Same as the home case but for id 1, and here the current activity is also
                // finished in the fallback path.
                case 1:
                    try {
                        ((MainActivity) getActivity()).showDiscoverTab();
                    } catch (Exception e) {
                        ActivityStack.getInstance().finishAllExceptMain();
                        ControlMain controlMain = new ControlMain();
                        controlMain.setId(1);
                        EventBus.getDefault().post(controlMain);
                        getActivity().finish();
                    }
                    break;
                // Stores the page callback name that sendContactResult later calls with the chosen
                // contact.
                case 70:
                    contactCallBack = msg.getData().getString("ContactCallBack");
                    break;
                // Reached when reading contacts fails. The positive button opens this app's system
                // settings page and the negative one only closes the dialog.
                case 3:
                    //引导用户开启权限
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_common_permission, null);
                    ImageView icon = view.findViewById(R.id.dialog_common_icon);
                    icon.setImageResource(R.drawable.contacts_icon);
                    CommonDialog.Builder builder = new CommonDialog.Builder(getActivity(), 16);
                    CommonDialog dialog = builder.setContentView3(view)
                            .setTitle("开启通讯录权限")
                            .setMessage("为了便于填写紧急联系人，需要您开启通讯录权限；同时了解您通讯录中是否存在有较高违约风险或欺诈风险的个体，以便更准确地为您评估额度。")
                            .setNegativeButton("不用了", v -> dismissDialog(builder, v))
                            .setPositiveButton("去开启", v -> openAppSettings(v)).create();
                    new DialogManager().show(dialog, 1);
                    break;
            }
        }

        @SensorsDataInstrumented
        private void dismissDialog(CommonDialog.Builder builder, View view) {
            builder.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void openAppSettings(View view) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Needs bindViews and initFragment to have run, since it uses the bound buttons and webView.
     * The error-refresh listener is set in updateNetworkView instead.
     */
    private void bindListeners() {
        topLeftLayout.setOnClickListener(v -> handleTopLeftClick(v));
        topLeftCloseLayout.setOnClickListener(v -> handleTopLeftCloseClick(v));
        // All three scroll callbacks are empty, so scrolling triggers nothing here.
        webView.setOnScrollChangeListener(new BridgeWebView.OnScrollChangeListener() {
            @Override
            public void a(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void b(int l, int t, int oldl, int oldt) {
            }

            @Override
            public void c(int l, int t, int oldl, int oldt) {
            }
        }); //滑动监听
        agreeButton.setOnClickListener(v -> handleAgreeClick(v));
        disagreeButton.setOnClickListener(v -> handleDisagreeClick(v));
        commercialSureButton.setOnClickListener(this);
        commercialCancelButton.setOnClickListener(this);
    }

    /**
     * Copies views from the generated binding into fields. It must run before any other setup
     * step, because all later steps read these fields.
     */
    private void bindViews() {
        wankaWebView = getBinding().findWeb;
        webNotFoundLayout = getBinding().errorLayout.webNotFound;
        errorRefresh = getBinding().errorLayout.errorRefresh;
        commercialDialogLayout = getBinding().commercialLayout.commercialDialog;
        commercialCancelButton = getBinding().commercialLayout.commercialDialogCancle;
        commercialSureButton = getBinding().commercialLayout.commercialDialogSure;
        topTitleLayout = getBinding().llTopTitle;
        rightActionMenuLayout = getBinding().llRightActionMenu;
        topLeftLayout = getBinding().rlTopLeft;
        topLeftIcon = getBinding().ivTopLeft;
        topLeftText = getBinding().tvTopLeft;
        topLeftCloseLayout = getBinding().rlTopLeftClose;
        topLeftCloseIcon = getBinding().ivTopLeftClose;
        topLeftCloseText = getBinding().tvTopLeftClose;
        topCenterText = getBinding().tvTopCenter;
        agreementLayout = getBinding().llAgreement;
        agreeButton = getBinding().btAgreement;
        disagreeButton = getBinding().btDisagree;
    }

    /**
     * Chooses the URL and title bar setup from the fragment arguments. With no arguments it builds
     * its own Bundle holding the home URL, so the plugin always gets a "url" entry.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebContent() {
        args = getArguments();
        if (args != null) {
            jsBridgePlugin = new JsBridgePlugin(getActivity(), this, webView,
                    args);
            isOutLink = args.getBoolean("isOutLink",
                    false);
            url = args.getString("url");
            isAgreement = args.getBoolean("isAgreement");
            isMainTab = args.getBoolean("isMainTab");
            if (isAgreement) {
                agreementLayout.setVisibility(View.VISIBLE);
            }
            // Outside links load exactly as given. Other URLs get the user parameters from
            // CommonUtils.appendUserParams added first.
            if (isOutLink) {
                jsBridgePlugin.loadUrl(url);
            } else {
                jsBridgePlugin.loadUrl(CommonUtils
                        .appendUserParams(getActivity(), url));
            }
            if (args.containsKey("options")) {
                pageStyle = (PushWindowH5Req.Style) args.getSerializable("options");
            }
            // The URL's title-bar parameter takes priority. "Y" shows the bar with the URL's
            // title, "N" hides it, and any other value or no value falls back to
            // buildStyleFromArgs. The Y and N paths skip applyStyle entirely.
            if (StringUtil.isNotEmpty(StringUtil.getShowTitleBarParam(url))) {
                if (StringUtil.getShowTitleBarParam(url).equals("Y")) {
                    setTitleBarVisible(true);
                    if (StringUtil.isNotEmpty(StringUtil.getTitleParam(url))) {
                        onTitleChanged(StringUtil.getTitleParam(url));
                    }
                } else if (StringUtil.getShowTitleBarParam(url).equals("N")) {
                    setTitleBarVisible(false);
                } else {
                    buildStyleFromArgs();
                }
            } else {
                buildStyleFromArgs();
            }
        } else {
            args = new Bundle();
            args.putString("url", CommonUtils.appendUserParams(getActivity(), WankaWxUrls.homeUrl));
            jsBridgePlugin = new JsBridgePlugin(getActivity(), this, webView,
                    args);
            jsBridgePlugin.loadUrl(CommonUtils.appendUserParams(getActivity(),
                    WankaWxUrls.homeUrl));
        }

    }

    /**
     * Gives the page the first chance to handle the back arrow through executeJsFun. Native back
     * runs only when that returns false. In hosts other than WebViewActivity the click only gets
     * tracked.
     */
    @SensorsDataInstrumented
    private void handleTopLeftClick(View v) {
        if (getActivity() instanceof WebViewActivity) {
            if (!((WebViewActivity) getActivity()).executeJsFun(
                    PluginConstants.ACTION_TITLE_STYLE_SET_LEFT_NAV_BAR_ACTION,
                    null)) {
                ((WebViewActivity) getActivity()).handleBack();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Closes the host whether it is a WebViewActivity or MainActivity. Any other host is left
     * open.
     */
    @SensorsDataInstrumented
    private void handleTopLeftCloseClick(View v) {
        if (getActivity() instanceof WebViewActivity) {
            getActivity().finish();
        }
        if (getActivity() instanceof MainActivity) {
            getActivity().finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Ends the agreement screen with RESULT_OK for whoever started it for a result. The disagree
     * handler below mirrors this with RESULT_CANCELED.
     */
    @SensorsDataInstrumented
    private void handleAgreeClick(View v) {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void handleDisagreeClick(View v) {
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Every path records the click, including the early offline return, which tracks before it
     * returns.
     */
    @SensorsDataInstrumented
    private void handleErrorRefreshClick(View v) {
        if (!NetUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast("网络异常，请重新尝试");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The error layout is hidden before reloading, so a failed reload relies on later calls to
        // show it again.
        webNotFoundLayout.setVisibility(View.GONE);
        if (jsBridgePlugin != null) {
            jsBridgePlugin.reLoadUrl();
        } else {
            ToastUtils.showToast("页面出错，请重试");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Only a non-empty title replaces the centre text. The empty colour argument leaves the
     * current colour as it is.
     */
    @Override
    protected void onTitleChanged(String title) {
        if (StringUtil.isNotEmpty(title)) {
            updateTitle(title, "");
        }
    }

    /**
     * Merges pageStyle and the flat arguments into a complete style and applies it. It reads args,
     * so it needs initWebContent to have set them.
     */
    public void buildStyleFromArgs() {
        PushWindowH5Req.Style style = new PushWindowH5Req.Style();
        String showNavBar = pageStyle != null && pageStyle.showNavBar != null ? pageStyle.showNavBar : args.getString("showNavBar");
        String showLoading = pageStyle != null && pageStyle.showLoading != null ? pageStyle.showLoading : args.getString("showLoading");
        String showBackButton = pageStyle != null && pageStyle.showBackButton != null ? pageStyle.showBackButton : args.getString("showBackButton");
        String showCloseButton = pageStyle != null && pageStyle.showCloseButton != null ? pageStyle.showCloseButton : args.getString("showCloseButton");
        String showProgress = pageStyle != null && pageStyle.showProgress != null ? pageStyle.showProgress : args.getString("showProgress");
        String defaultTitle = pageStyle != null && pageStyle.defaultTitle != null ? pageStyle.defaultTitle : args.getString("defaultTitle");
        String readTitle = pageStyle != null && pageStyle.readTitle != null ? pageStyle.readTitle : args.getString("readTitle");
        String titleColor = pageStyle != null && pageStyle.titleColor != null ? pageStyle.titleColor : args.getString("titleColor");
        String navBarBgColor = pageStyle != null && pageStyle.navBarBgColor != null ? pageStyle.navBarBgColor : args.getString("navBarBgColor");
        String navBarBgOpacity = pageStyle != null && pageStyle.navBarBgOpacity != null ? pageStyle.navBarBgOpacity : args.getString("navBarBgOpacity");
        String statusBarStyle = pageStyle != null && pageStyle.statusBarStyle != null ? pageStyle.statusBarStyle : args.getString("statusBarStyle");
        String enablePullRefresh = pageStyle != null && pageStyle.enablePullRefresh != null ? pageStyle.enablePullRefresh : args.getString("enablePullRefresh");
        String allowBack = pageStyle != null && pageStyle.allowBack != null ? pageStyle.allowBack : args.getString("allowBack");
        String keyboardJackHtml = pageStyle != null && pageStyle.keyboardJackHtml != null ? pageStyle.keyboardJackHtml : args.getString("keyboardJackHtml");
        // Flags that default to off (showNavBar, showCloseButton, showLoading, enablePullRefresh)
        // become "YES" only on an exact "YES". For example, "yes" or null gives "NO".
        if ("YES".equals(showNavBar)) {
            style.showNavBar = "YES";
        } else {
            style.showNavBar = "NO";
        }
        // Flags that default to on (keyboardJackHtml, showBackButton, showProgress, readTitle,
        // allowBack) become "NO" only on an exact "NO". Anything else gives "YES".
        if ("NO".equals(keyboardJackHtml)) {
            style.keyboardJackHtml = "NO";
        } else {
            style.keyboardJackHtml = "YES";
        }
        if ("NO".equals(showBackButton)) {
            style.showBackButton = "NO";
        } else {
            style.showBackButton = "YES";
        }
        if ("YES".equals(showCloseButton)) {
            style.showCloseButton = "YES";
        } else {
            style.showCloseButton = "NO";
        }
        if ("NO".equals(showProgress)) {
            style.showProgress = "NO";
        } else {
            style.showProgress = "YES";
        }
        if ("NO".equals(readTitle)) {
            style.readTitle = "NO";
        } else {
            style.readTitle = "YES";
        }
        if ("NO".equals(allowBack)) {
            style.allowBack = "NO";
        } else {
            style.allowBack = "YES";
        }
        if ("YES".equals(showLoading)) {
            style.showLoading = "YES";
        } else {
            style.showLoading = "NO";
        }
        if ("YES".equals(enablePullRefresh)) {
            style.enablePullRefresh = "YES";
        } else {
            style.enablePullRefresh = "NO";
        }
        // Empty text fields get defaults: black title, white bar, opacity "1.0" and status bar
        // "DARK". This guarantees applyStyle a parseable opacity.
        if (TextUtils.isEmpty(defaultTitle)) {
            style.defaultTitle = "";
        } else {
            style.defaultTitle = defaultTitle;
        }
        if (TextUtils.isEmpty(titleColor)) {
            style.titleColor = "#000000";
        } else {
            style.titleColor = titleColor;
        }
        if (TextUtils.isEmpty(navBarBgColor)) {
            style.navBarBgColor = "#FFFFFF";
        } else {
            style.navBarBgColor = navBarBgColor;
        }
        if (TextUtils.isEmpty(navBarBgOpacity)) {
            style.navBarBgOpacity = "1.0";
        } else {
            style.navBarBgOpacity = navBarBgOpacity;
        }
        if (TextUtils.isEmpty(statusBarStyle)) {
            style.statusBarStyle = "DARK";
        } else {
            style.statusBarStyle = statusBarStyle;
        }
        applyStyle(style);
    }


    public JsBridgePlugin getJsBridgePlugin() {
        return jsBridgePlugin;
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    /**
     * Does nothing once the host is destroyed or finishing. Each call sets the refresh listener
     * again and swaps the error layout and the web view by current connectivity.
     */
    public void updateNetworkView() {
        if (getActivity() == null || getActivity().isDestroyed()
                || getActivity().isFinishing()) {
            return;
        }
        errorRefresh.setOnClickListener(v -> handleErrorRefreshClick(v));

        // 未连接网络
        if (!NetUtils.isNetworkAvailable(getActivity())) {
            webNotFoundLayout.setVisibility(View.VISIBLE);
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }
        } else {
            webNotFoundLayout.setVisibility(View.GONE);
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void setTitleBarVisible(boolean visible) {
        if (visible) {
            topTitleLayout.setVisibility(View.VISIBLE);
        } else {
            topTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Removes every entry whose type matches, not just the first one. The index steps back after
     * each removal so the element shifted into slot i is still checked. An unparsable event or an
     * empty type removes nothing.
     */
    public void removePageEvent(String event) {
        LogUtil.logErrorWithTag("pageEventOff", "OFF===" + event);
        PageEvent pageEvent = JsUtils.parseJson(PageEvent.class, event);
        for (int i = 0; i < pageEvents.size(); i++) {
            if (pageEvent != null && !TextUtils.isEmpty(pageEvent.type)
                    && pageEvent.type.equals(pageEvents.get(i).type)) {
                pageEvents.remove(i);
                i--;
            }
        }
    }

    /**
     * Appends without a duplicate check, and a failed parse adds null. The dispatcher skips null
     * entries.
     */
    public void addPageEvent(String event) {
        LogUtil.logErrorWithTag("pageEventOn", "ON===" + event);
        PageEvent pageEvent = JsUtils.parseJson(PageEvent.class, event);
        pageEvents.add(pageEvent);
    }

    /**
     * The parsed event goes to EventBus; each open page whose pageEvents hold its type gets it.
     */
    public void triggerPageEvent(String event) {
        LogUtil.logErrorWithTag("pageEventTrigger", "TRIGGER===" + event);
        EventBus.getDefault().post(JsUtils.parseJson(PageEvent.class, event));
    }

    /**
     * Runs for every PageEvent posted on EventBus, including those from other fragments. It
     * forwards to the page at most once, since it returns on the first registered match even when
     * the type was added twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageEvent pageEvent) {
        for (PageEvent registered : pageEvents) {
            if (registered != null && pageEvent.type != null && pageEvent.type.equals(registered.type)) {
                jsBridgePlugin.sendEventToH5(pageEvent.type, pageEvent.detail);
                return;
            }
        }
    }

    /**
     * Shows the left slot and fills it as text or as an image loaded by Glide. Other types make
     * the slot visible but leave its children as they were. A colour string that Color.parseColor
     * rejects throws IllegalArgumentException.
     */
    public void updateLeftMenu(TitleBarMenuReq.MenuOption option) {
        topLeftLayout.setVisibility(View.VISIBLE);
        if ("text".equals(option.type)) {
            topLeftText.setVisibility(View.VISIBLE);
            topLeftIcon.setVisibility(View.GONE);
            topLeftText.setText(option.title);
            if (!TextUtils.isEmpty(option.color)) {
                topLeftText.setTextColor(Color.parseColor(option.color));
            }
        } else if ("image".equals(option.type)) {
            topLeftText.setVisibility(View.GONE);
            topLeftIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(option.imageUrl)) {
                Glide.with(getActivity()).load(option.imageUrl).into(topLeftIcon);
            }
        }
    }

    /**
     * Each call appends a new menu item to rightActionMenuLayout. Nothing here clears older items,
     * so repeated calls add up. Clicks are sent to the page as OptionMenuH5Resp(index) only when
     * the host is WebViewActivity and the click kind matches the item type.
     */
    public void addRightMenu(int position, final String type, String title, String titleColor, String image, String icon) {
        TitleBarMenu titleBarMenu = new TitleBarMenu(position, getContext());
        titleBarMenu.configure(title, type, titleColor, image, icon, new TitleBarMenu.OnMenuClickListener() {
            @Override
            public void onImageClick(int index) {
                if (("image".equals(type) || "icon".equals(type))
                        && getActivity() instanceof WebViewActivity) {
                    ((WebViewActivity) getActivity()).executeJsFun(
                            PluginConstants.ACTION_TITLE_STYLE_SET_RIGHT_NAV_BAR_ACTION,
                            new OptionMenuH5Resp(index));
                }
            }

            @Override
            public void onTextClick(int index) {
                if ("text".equals(type) && getActivity() instanceof WebViewActivity) {
                    ((WebViewActivity) getActivity()).executeJsFun(
                            PluginConstants.ACTION_TITLE_STYLE_SET_RIGHT_NAV_BAR_ACTION,
                            new OptionMenuH5Resp(index));
                }
            }
        });
        rightActionMenuLayout.addView(titleBarMenu);
    }

    /**
     * A null style changes nothing. The progress bar is hidden only for a non-empty value other
     * than "YES", while the nav bar, back, close and loading dialog appear only for an exact
     * "YES".
     */
    public void applyStyle(PushWindowH5Req.Style param) {
        if (param != null) {
            LogUtil.logError("setTitleStyle=============" + param);
            if (!TextUtils.isEmpty(param.showProgress)
                    && !"YES".equals(param.showProgress)) {
                getBinding().progressBar.setVisibility(View.GONE);
            } else {
                getBinding().progressBar.setVisibility(View.VISIBLE);
            }
            updateTitle(param.defaultTitle, param.titleColor);
            if (!TextUtils.isEmpty(param.navBarBgColor)) {
                topTitleLayout.setBackgroundColor(Color
                        .parseColor(param.navBarBgColor));
            }
            // navBarBgOpacity must be a number string, because Float.parseFloat throws on null or
            // non-numeric text. buildStyleFromArgs always supplies one.
            ColorUtils.setBackgroundAlpha(topTitleLayout,
                    Float.parseFloat(param.navBarBgOpacity));
            if (TextUtils.isEmpty(param.showLoading)
                    || !"YES".equals(param.showLoading)) {
                dismissLoadingDialog();
            } else {
                showLoadingDialog();
            }
            if (TextUtils.isEmpty(param.showBackButton)
                    || !"YES".equals(param.showBackButton)) {
                topLeftLayout.setVisibility(View.GONE);
            } else {
                topLeftLayout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(param.showCloseButton)
                    || !"YES".equals(param.showCloseButton)) {
                topLeftCloseLayout.setVisibility(View.GONE);
            } else {
                topLeftCloseLayout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(param.showNavBar)
                    || !"YES".equals(param.showNavBar)) {
                topTitleLayout.setVisibility(View.GONE);
            } else {
                topTitleLayout.setVisibility(View.VISIBLE);
            }
            // Only an exact "NO" blocks the hardware back key. Any other value unblocks it, so
            // applying a later style can re-enable back.
            if (!TextUtils.isEmpty(param.allowBack)
                    && "NO".equals(param.allowBack)) {
                //屏蔽物理返回按键
                if (getActivity() instanceof WebViewActivity) {
                    ((WebViewActivity) getActivity()).setKeyEventBlocked(true);
                }
            } else if (getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).setKeyEventBlocked(false);
            }
        }
    }

    /**
     * Each call dismisses any earlier dialog before replacing loadingDialogBuilder, so
     * dismissLoadingDialog reaches the one still shown. The dialog cannot be cancelled by the user and closes only through
     * dismissLoadingDialog.
     */
    private void showLoadingDialog() {
        dismissLoadingDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        loadingDialogBuilder = new BaseDialog.Builder(
                context, 3);
        loadingDialogBuilder.setContentView(view).show();
        loadingDialogBuilder.setCancelable(false);
    }

    /**
     * Handles the contact picker started with request code 3 from onRequestPermissionsResult. Any
     * exception while reading falls through to message 3, the contacts-permission dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            if (requestCode == 3) {
                Cursor phone = null;
                try {
                    ContentResolver reContentResolverol = getActivity().getContentResolver();
                    Uri contactData = data.getData();
                    // The picked row gives the display name and id. The id is then used to query
                    // every phone row of that contact.
                    Cursor cursor = getActivity().managedQuery(contactData,
                            null, null, null, null);
                    cursor.moveToFirst();
                    String name = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String contactId = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

                    phone = reContentResolverol
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                            + " = " + contactId, null, null);
                    List<String> listNum = new ArrayList<>();
                    while (phone.moveToNext()) {
                        listNum.add(phone
                                .getString(
                                        phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                .trim());
                    }
                    // Rejects a contact whose first number has the same digits as its name,
                    // meaning the name is just the number. A contact with several numbers gets a
                    // chooser. One number with a non-empty name is sent directly.
                    if (!listNum.isEmpty() && StringUtil.extractDigits(listNum.get(0)).equals(StringUtil.extractDigits(name))) {
                        Toast.makeText(getActivity(), "请您选择正确的联系人", Toast.LENGTH_SHORT).show();
                    } else if (listNum.size() > 1) {
                        new AlertView("选择" + name + "目前使用号码", null, null, null,
                                listNum.toArray(new String[listNum.size()]),
                                getActivity(), AlertView.Style.Alert, (alertView, position) -> onContactSelected(name, listNum, alertView, position))
                                .setCancelable(false).show();
                    } else if (listNum.isEmpty()) {
                        Toast.makeText(getActivity(), "请您选择正确的联系人", Toast.LENGTH_SHORT).show();
                    } else if (name == null || name.isEmpty()) {
                        Toast.makeText(getActivity(), "请您选择正确的联系人", Toast.LENGTH_SHORT).show();
                    } else {
                        sendContactResult(name, listNum.get(0));
                    }
                } catch (Exception e) {
                    messageHandler.sendEmptyMessage(3);
                } finally {
                    // Only the phone cursor is closed here, because the managedQuery cursor is
                    // left to the activity.
                    if (phone != null) {
                        phone.close();
                    }
                }
            }
        }
    }

    /**
     * Sends the number at the chooser position. The chooser cannot be cancelled, so a choice is
     * always made.
     */
    private void onContactSelected(String name, List<String> listNum, Object alertView, int position) {
        if (name == null || name.isEmpty()) {
            Toast.makeText(getActivity(), "请您选择正确的联系人", Toast.LENGTH_SHORT).show();
        } else {
            sendContactResult(name, listNum.get(position));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The cancel button repeats the home-tab switch with the same fallback as messages 2 and
        // 4. The confirm button opens the commercial URL in a new web activity.
        switch (v.getId()) {
            case R.id.commercial_dialog_cancle:
                try {
                    ((MainActivity) getActivity()).showHomeTab();
                } catch (Exception e) {
                    ActivityStack.getInstance().finishAllExceptMain();
                    ControlMain controlMain = new ControlMain();
                    controlMain.setId(0);
                    EventBus.getDefault().post(controlMain);
                    getActivity().finish();
                }
                break;
            case R.id.commercial_dialog_sure:
                WebViewRouter.startWebViewActivity(getActivity(), WankaWxUrls.COMMERCIAL_URL);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws on a second register of the same subscriber, so this must run once per
        // instance (the view is built from the binding, so getLayoutId is never called). onDestroy
        // holds the matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate, so the fragment gets no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Detaches the web view from its parent before the base class tears the view down. This
        // assumes the web view still has a parent.
        if (wankaWebView != null) {
            ((ViewGroup) wankaWebView.getParent()).removeView(wankaWebView);
        }
        super.onDestroyView();
    }

    /**
     * Only type 3 notices with node type "login" push the current token to the page's
     * jsHandlerToken. With a null token, org.json's put drops the key and the page receives {}.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventNotice eventNotice) {
        if (eventNotice.getType() == 3) {
            String type = eventNotice.getNodeType();
            if (!TextUtils.isEmpty(type) && type.equals("login")) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", UserOtherInfo.getInstance().token);
                } catch (JSONException e) {

                }
                String params = "javascript:jsHandlerToken(" + jsonObject.toString() + ")";
                wankaWebView.loadUrl(params);
                JSHookAop.loadUrl(wankaWebView, params);
            }
        }
    }

    /**
     * Request 1000 opens the contact picker only when READ_CONTACTS is now granted. A denial does
     * nothing here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1000:
                if (PermissionUtil.hasPermissions(getActivity(), Manifest.permission.READ_CONTACTS)) {
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Logged-in users trigger a user-info refresh with this fragment as the callback, which ends
     * in updateUserInfo. The plugin check covers resumes before initWebContent has built it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserController.isLogin()) {
            UserInfo.updateInfo(this, getActivity(), tag, false);
        }
        if (jsBridgePlugin != null) {
            jsBridgePlugin.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (jsBridgePlugin != null) {
            jsBridgePlugin.onPause();
        }
    }

    /**
     * Any user refresh re-sends the token to the page in the same form as the login notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshUserInfo refreshUserInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserOtherInfo.getInstance().token);
        } catch (JSONException e) {

        }
        String params = "javascript:jsHandlerToken(" + jsonObject.toString() + ")";
        wankaWebView.loadUrl(params);
        JSHookAop.loadUrl(wankaWebView, params);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isMainTab) {
            StatusBarUtil.setStatusBarPadding(view);
        }
    }

    /**
     * Titles over 15 characters are cut to 15 plus "...". For example, a 20-character title shows
     * as 18 characters. An empty title keeps the old text, and an empty colour keeps the old
     * colour.
     */
    public void updateTitle(String title, String titleColor) {
        if (StringUtil.isNotEmpty(title)) {
            if (title.length() > 15) {
                title = title.substring(0, 15) + "...";
            }
            topCenterText.setText(title);
        }
        if (!TextUtils.isEmpty(titleColor))
            topCenterText.setTextColor(Color.parseColor(titleColor));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commweb;
    }

    /**
     * The commercial prompt shows only when UserController.isSourceDingDang() is true and
     * isAllExists() is false. The null check covers calls that arrive before bindViews.
     */
    @Override
    public void updateUserInfo(boolean isSuccess) {
        if (commercialDialogLayout != null) {
            if (UserController.isSourceDingDang() && !UserController.isAllExists()) {
                commercialDialogLayout.setVisibility(View.VISIBLE);
            } else {
                commercialDialogLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The order matters: the views must be bound before initFragment and initWebContent use them.
     * bindListeners comes last so the buttons it wires and the webView exist.
     */
    @Override
    protected void initParams() {
        bindViews();
        initFragment(getActivity(), wankaWebView, messageHandler);
        initWebContent();
        bindListeners();
    }
}
