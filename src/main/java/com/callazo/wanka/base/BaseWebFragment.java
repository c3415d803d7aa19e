/*
 * Hosts an H5 page in a WebView and serves as its native bridge. A JsToJava instance is registered
 * under the JavaScript name "android", and its methods turn page requests into native work:
 * navigation, permission checks, camera capture, OCR, card and face detection, calendar reminders
 * and dialogs. Results go back to the page by loading "javascript:fn(args)" URLs on the main
 * WebView, each mirrored to JSHookAop. Subclasses must call initFragment with the WebView, a
 * Handler and an Activity context before any bridge call. Fields such as pendingPermission,
 * cardSide, callBackFunction and savedParams carry a request's context from the bridge call to the
 * later activity or permission callback that answers it.
 */
package com.callazo.wanka.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.card.renlarel.demo.activity.RenlaRelCardDetectActivity;
import com.card.renlarel.demo.bo.CardSideType;
import com.card.renlarel.demo.bo.IDCardQualityResultBean;
import com.card.renlarel.demo.utils.Configuration;
import com.callazo.wanka.R;
import com.callazo.wanka.base.client.WankaWebChromeClient;
import com.callazo.wanka.base.client.WebViewDialogChromeClient;
import com.callazo.wanka.base.client.WebViewDialogClient;
import com.callazo.wanka.camara.WBH5FaceVerifySDK;
import com.callazo.wanka.controller.CalendarController;
import com.callazo.wanka.databinding.FragmentCommwebBinding;
import com.callazo.wanka.event.GoToPageEvent;
import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.CalendarEventReminderH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp.CalendarReminderH5Resp;
import com.callazo.wanka.h5.jsbridge.utils.Base64;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.h5.jsbridge.utils.WebUtils;
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.model.ControlMain;
import com.callazo.wanka.model.ControlTab;
import com.callazo.wanka.model.Interaction;
import com.callazo.wanka.model.RefreshPage;
import com.callazo.wanka.model.RefreshUserInfo;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.network.url.WankaWxUrls;
import com.callazo.wanka.ui.activity.CameraActivity;
import com.callazo.wanka.ui.activity.FaceDetectActivity;
import com.callazo.wanka.ui.activity.FaceDetectNewActivity;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.activity.ResetPwdActivity;
import com.callazo.wanka.ui.widget.WankaWebView;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.AppUtil;
import com.callazo.wanka.utils.Base64Utils;
import com.callazo.wanka.utils.CalendarUtils;
import com.callazo.wanka.utils.CheckAppInstalUtils;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.FacePlusPlusUtils;
import com.callazo.wanka.utils.FileUtil;
import com.callazo.wanka.utils.GlideUtils;
import com.callazo.wanka.utils.JumpPermissionManagement;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.NetUtils;
import com.callazo.wanka.utils.PermissionUtil;
import com.callazo.wanka.utils.PermissionUtils;
import com.callazo.wanka.utils.ShareUtils;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.utils.UpdateInfoUtils;
import com.callazo.wanka.utils.WbOcrUtils;
import com.megvii.licensemanager.Manager;
import com.megvii.megcardquality.MegCardQualityLicenseManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for WebView fragments; it also receives WbOcrUtils results through its two
 * onVerifyResultForWbOcr overloads and forwards them to the page.
 */
public abstract class BaseWebFragment extends BaseViewFragment<FragmentCommwebBinding> implements WbOcrUtils.OnWbOCRScanResultListener {
    /**
     * Holds the single permission requested by the page's "requestPermission" action, so
     * onRequestPermissionsResult can re-check it and report the outcome.
     */
    private static class PermissionParams {
        private String permission;
        private boolean forceRequestPermission;
    }

    /**
     * Bridge object exposed to page JavaScript as "android". WebView calls these methods on a
     * background thread, so any step that touches the WebView or other views is posted with
     * runOnUiThread.
     */
    public class JsToJava {
        /**
         * Reads an asset file line by line and joins the lines with no separators, so line breaks
         * are lost. Any read failure is printed and whatever was read so far (possibly "") is
         * returned.
         */
        private String getFromAssets(String fn) {
            String fromAssets = "";
            try {
                InputStreamReader inputReader = new InputStreamReader(
                        getResources().getAssets().open(fn));
                BufferedReader bufReader = new BufferedReader(inputReader);
                String line;
                while ((line = bufReader.readLine()) != null)
                    fromAssets += line;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fromAssets;
        }

        /**
         * Clears the stored user session before opening the login screen, so the login page starts
         * without stale credentials.
         */
        @JavascriptInterface
        public void GoLogin() {
            UserInfo.clear(getActivity());
            ActivityRouterUtils.startLoginActivity(getActivity());
        }

        /**
         * Main dispatcher: the page sends one JSON string, Interaction.parseJson turns it into an
         * Interaction, and its type picks one branch below. A type with no matching case does
         * nothing. Because this is a switch on a String, a message whose type is null makes the
         * switch throw NullPointerException.
         */
        @JavascriptInterface
        public void H5loadAppWay(String json) {
            final Interaction interaction = Interaction.parseJson(json);
            String type = interaction.getType();
            LogUtil.logDebugWithTag("BaseWebFragment","json-->" + json);
            switch (type) {
                // Navigation is not done here; the target URL is posted as a GoToPageEvent on the
                // default EventBus for whichever subscriber handles page switching.
                case "gotoPage":
                    String url = interaction.getPageUrl();
                    GoToPageEvent event = new GoToPageEvent(url);
                    EventBus.getDefault().post(event);
                    break;
                case "bannerClick":
                    // Three outcomes. isHiddenNavigationBar "1" opens thirdUrl unchanged with the
                    // flag true. An empty isHiddenNavigationBar and a URL without
                    // "isShowTitleBar=Y" appends that parameter and passes true; for example
                    // "page?a=1" becomes "page?a=1&isShowTitleBar=Y" and "page" becomes
                    // "page?isShowTitleBar=Y". Anything else opens thirdUrl unchanged with the
                    // flag false. Each case uses webViewRequestCode, so the result returns through
                    // onActivityResult.
                    if (StringUtil.isNotEmpty(interaction.getIsHiddenNavigationBar()) && interaction.getIsHiddenNavigationBar().equals("1")) {
                        WebViewRouter.startWebViewActivityForResult(getActivity(), interaction.getThirdUrl(), true, webViewRequestCode);
                    } else if (StringUtil.isEmpty(interaction.getIsHiddenNavigationBar()) && !interaction.getThirdUrl().contains("isShowTitleBar=Y")) {
                        if (interaction.getThirdUrl().contains("?")) {
                            WebViewRouter.startWebViewActivityForResult(getActivity(), interaction.getThirdUrl() + "&isShowTitleBar=Y", true, webViewRequestCode);
                        } else
                            WebViewRouter.startWebViewActivityForResult(getActivity(), interaction.getThirdUrl() + "?isShowTitleBar=Y", true, webViewRequestCode);
                    } else {
                        WebViewRouter.startWebViewActivityForResult(getActivity(), interaction.getThirdUrl(), false, webViewRequestCode);
                    }
                    break;
                // Opens thirdUrl in a plain WebView activity with no result expected, unlike
                // bannerClick.
                case "shopDetails":
                    WebViewRouter.startWebViewActivity(getActivity(), interaction.getThirdUrl());
                    break;
                case "isShowTitleBar":
                    // Runs on the UI thread because the subclass hooks change views.
                    // isShowTitleBar "1" shows the bar, any other non-empty value hides it, and an
                    // empty value leaves it as it is; a non-empty title goes to onTitleChanged
                    // either way.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (StringUtil.isNotEmpty(interaction.getIsShowTitleBar())) {
                                if ("1".equals(interaction.getIsShowTitleBar())) {
                                    setTitleBarVisible(true);
                                } else {
                                    setTitleBarVisible(false);
                                }
                            }
                            if (StringUtil.isNotEmpty(interaction.getTitle())) {
                                onTitleChanged(interaction.getTitle());
                            }
                        }
                    });
                    break;
                case "appUrl":

                    // Remembers the page's current URL, also sets it as LogUtil's tag, and posts a
                    // ControlTab for page 0 with that URL. A null url skips all of this, and the
                    // debug log then prints the previous currentUrl.
                    if (interaction.getUrl() != null) {
                        currentUrl = interaction.getUrl();
                        LogUtil.tag = currentUrl;
                        controlTab = new ControlTab();
                        controlTab.setPage(0);
                        controlTab.setUrl(currentUrl);
                        EventBus.getDefault().post(controlTab);
                        // When there is no network the WebView is hidden on the UI thread and
                        // message 60 goes to the host handler; with a null handler only the hiding
                        // happens.
                        if (!NetUtils.isNetworkAvailable(getActivity())) {
                            getActivity().runOnUiThread(() -> webView.setVisibility(View.GONE));
                            if (handler != null) {
                                handler.sendEmptyMessage(60);
                            }
                        }
                    }
                    LogUtil.logDebugWithTag("loading", currentUrl);
                    break;
                case "logout":
                    UserInfo.clear(getActivity());
                    break;
                case "backReg":
                    getActivity().finish();
                    break;
                // Maps the page's permission code to a permission set and dialog text: 2 is coarse
                // and fine location, 3 contacts, 4 calendar read and write, 5 camera, and 8
                // notifications. Any other code does nothing, and the page gets no callback.
                case "checkPermission":
                    // 检测权限
                    int permission = interaction.getPermission();
                    switch (permission) {
                        //用来识别权限
                        case 2:
                            requestPermissionsWithDialog(interaction.getCallBackFunction(), "开启定位权限", "发现您尚未开启定位权限，立即开启定位权限以完成认证", R.drawable.camera_icon, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
                            break;
                        case 3:
                            requestPermissionsWithDialog(interaction.getCallBackFunction(), "开启通讯录权限", "为了便于填写紧急联系人，需要您开启通讯录权限；同时了解您通讯录中是否存在有较高违约风险或欺诈风险的个体，以便更准确地为您评估额度。", R.drawable.contacts_icon, "android.permission.READ_CONTACTS");
                            break;
                        case 4:
                            requestPermissionsWithDialog(interaction.getCallBackFunction(),
                                    getResources().getString(R.string.calendar_auth_title),
                                    getResources().getString(R.string.on_credit_content),
                                    R.drawable.credit_tip_bg,
                                    "android.permission.READ_CALENDAR",
                                    "android.permission.WRITE_CALENDAR");
                            break;
                        case 5:
                            requestPermissionsWithDialog(interaction.getCallBackFunction(), "开启相机权限", "发现您尚未开启相机权限，立即开启相机权限以完成认证", R.drawable.camera_icon, "android.permission.CAMERA");
                            break;
                        case 8:
                            // Notification state is read directly rather than requested. When it
                            // is enabled the page's getJurisdiction(1) is called, and the inner
                            // break leaves the inner switch without showing the dialog; otherwise
                            // the permission dialog is shown with the page's megStr text.
                            boolean notificationEnabled = CommonUtils.isNotificationEnabled(getActivity());
                            String megStr = interaction.getMegStr();
                            if (notificationEnabled) {
                                getActivity().runOnUiThread(() -> {
                                    int vstatus = 1;
                                    final String js = "javascript:getJurisdiction(" + vstatus + ")";
                                    webView.loadUrl(js);
                                    JSHookAop.loadUrl(webView, js);
                                });
                                break;
                            }
                            showNotificationPermissionDialog(megStr);
                            break;
                    }
                    // checkPermission does not continue into the requestPermission flow
                    break;
                case "requestPermission":
                    // 权限判断
                    int permission1 = interaction.getPermission();
                    String permissionTitle = CommonUtils.getPermissionTitle(permission1);
                    if (TextUtils.isEmpty(permissionTitle)) {
                        return;
                    }
                    // Stored before any early return, because the dialog buttons and
                    // onRequestPermissionsResult read it later; forceRequestPermission is true
                    // only when the page sends exactly 1.
                    pendingPermission = new PermissionParams();
                    pendingPermission.permission = permissionTitle;
                    pendingPermission.forceRequestPermission = interaction.getForceRequestPermission() == 1;
                    List<String> permissionList = new ArrayList<>();
                    int result = 0;
                    boolean shouldShowRationale = false;
                    // An already granted permission leaves permissionList empty, which leads to
                    // result 0 just below.
                    if (context.checkSelfPermission(permissionTitle) == PackageManager.PERMISSION_GRANTED) {
                    } else { // 需要请求该权限
                        permissionList.add(permissionTitle);
                        // PermissionUtil status 1 is the one case that leads to a real system
                        // request; every other status goes down the "not again" path.
                        boolean never = PermissionUtil.getPermissionStatus(getActivity(), permissionTitle) == 1;
                        if (never) {
                            shouldShowRationale = true;
                        }
                    }

                    // Worked example: CAMERA already granted gives list size 0, so
                    // requestPermissionResult(0) is sent and nothing else happens.
                    if (permissionList.size() == 0) {
                        notifyPermissionResultToWeb(result);
                        return;
                    } else {
                        // Not asked through the system here: without force the page gets 2 at
                        // once; with force a dialog offers to open app settings.
                        if (!shouldShowRationale) { // 拒绝过,并且勾选了不再提醒
                            if (!pendingPermission.forceRequestPermission) {
                                result = 2;
                                notifyPermissionResultToWeb(result);
                            } else {
                                // The dialog is built on the UI thread, and the viewDestroyed
                                // check keeps it from being inflated after the fragment's view is
                                // gone.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (viewDestroyed) {
                                            return;
                                        }
                                        String permissionName = CommonUtils.getPermissionName(permission1);
                                        String content = CommonUtils.getPermissionTip(permission1);
                                        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_btn2, null);
                                        final CommonDialog.Builder builder = new CommonDialog.Builder(context, 16);
                                        // The positive button opens this app's system settings
                                        // page and reports nothing to the page; only the negative
                                        // button reports 1.
                                        CommonDialog mDialog = builder.setContentView3(view).setTitle("开启" + permissionName + "权限").setMessage(content)
                                                .setPositiveButton("去开启", new View.OnClickListener() {
                                                    @SensorsDataInstrumented
                                                    @Override
                                                    public void onClick(View v) {
                                                        builder.dismiss();

                                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                                        startActivity(intent);
                                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                    }
                                                }).setNegativeButton("不用了", new View.OnClickListener() {
                                                    @SensorsDataInstrumented
                                                    @Override
                                                    public void onClick(View v) {
                                                        builder.dismiss();
                                                        notifyPermissionResultToWeb(1);
                                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                    }
                                                }).create();
                                        // setCancelable(false) is applied after show(), so
                                        // back-press cannot close the dialog and one of the two
                                        // buttons must be chosen.
                                        mDialog.show();
                                        mDialog.setCancelable(false);
                                    }
                                });

                            }
                        } else { // 授权没有通过
                            // Request code 100 is matched in onRequestPermissionsResult, which
                            // re-checks pendingPermission and reports 0, 1 or 2.
                            String[] perssions = new String[(permissionList.size())];
                            permissionList.toArray(perssions);
                            requestPermissions(perssions, 100);

                        }
                    }
                    break;
                // Stores oneCardSource in Constants.Common.phone and posts a ControlMain carrying
                // the tab index so the main screen can switch tabs.
                case "appChangeTab":
                    Constants.Common.phone = interaction.getOneCardSource();
                    ControlMain main = new ControlMain();
                    main.setId(interaction.getTabIndex());
                    EventBus.getDefault().post(main);
                    break;
                // Handled entirely by the host handler as message 13; nothing happens when no
                // handler was given to initFragment.
                case "fingerprint":
                    if (handler != null) {
                        handler.sendEmptyMessage(13);
                    }
                    break;
                case "share":
                    // Passes the page's title, content, link and image URL to ShareUtils with the
                    // platform key "wchat" and an empty final argument.
                    ShareUtils.shareToPlatform(context, "wchat", interaction.getShareTitle(), interaction.getShareContent(), interaction.getShareUrl(), interaction.getImageUrl(), "");
                    break;
                // "face" and "faceService" share handleFaceAuth, which picks the detection route
                // from the Interaction's faceSwitch.
                case "face":
                    handleFaceAuth(interaction);
                    break;
                case "faceService":
                    //人脸识别
                    handleFaceAuth(interaction);
                    break;
                case "updateUserInfo":
                    // The UpdateInfoUtils constructor does the work, given the activity, the
                    // Interaction and this fragment's tag.
                    new UpdateInfoUtils(getActivity(), interaction, tag);
                    break;
                case "resetLoginPwd":
                    // 修改登录密码
                    UserInfo.clear(getActivity());
                    startTargetActivity(ResetPwdActivity.class);
                    getActivity().overridePendingTransition(R.anim.anim_down_to_up, R.anim.anim_overrid);
                    break;
                case "user":
                    // The host activity is finished first and then a RefreshUserInfo event is
                    // posted, so a remaining screen can reload the user data.
                    getActivity().finish();
                    // 刷新
                    RefreshUserInfo refreshUserInfo = new RefreshUserInfo();
                    EventBus.getDefault().post(refreshUserInfo);
                    break;
                case "index":
                    // Delegated to the host handler as message 4; with no handler nothing happens.
                    if (handler != null) {
                        handler.sendEmptyMessage(4);
                    }
                    break;
                case "saveParams":
                    // Kept until "finishWindow", which returns it to the opener as the "params"
                    // extra.
                    savedParams = interaction.getParams();
                    break;
                case "webviewDialog":
                    //WebView页面弹窗
                    dialogManager = new DialogManager();
                    String url1 = interaction.getPopUrl();
                    showWebViewDialog(url1);
                    break;

                case "finishWindow":
                    //关闭WebView 恢复到上一页面
                    Intent intent = new Intent();
                    intent.putExtra("hasParams", interaction.getHasParams());
                    intent.putExtra("params", savedParams);
                    getActivity().setResult(finishResultCode, intent);
                    getActivity().finish();
                    break;
                case "login":
                    // Copies isStayCurrenPage into Constants.Common.token; when it is "1", userId
                    // is set to the marker string "BaseWebFragment".
                    Constants.Common.token = interaction.getIsStayCurrenPage();
                    if ("1".equals(interaction.getIsStayCurrenPage())) {
                        Constants.Common.userId = "BaseWebFragment";
                    }
                    //打开登录页面
                    UserInfo.clear(getActivity());
                    // isTokenEffect "1" also posts RefreshPage so other pages reload before the
                    // login screen opens.
                    if ("1".equals(interaction.getIsTokenEffect())) {
                        EventBus.getDefault().post(new RefreshPage());
                    }
                    ActivityRouterUtils.startLoginActivity(getActivity());
                    // The host is finished after opening login unless the page asked to stay
                    // ("1"), the host is MainActivity, or isRefresh is "wkscH5".
                    if (!"1".equals(interaction.getIsStayCurrenPage()) && !(getActivity() instanceof MainActivity)) {
                        if (!"wkscH5".equals(interaction.getIsRefresh())) {
                            getActivity().finish();
                        }
                    }
                    break;
                case "backToIndex":
                    //返回首页
                    EventBus.getDefault().post(new RefreshPage());
                    break;
                case "browserLoading":
                    //打开浏览器
                    Intent intentBrow = new Intent();
                    intentBrow.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(interaction.getUrl());
                    intentBrow.setData(content_url);
                    getActivity().startActivity(intentBrow);
                    break;
                case "closeDialog":
                    //关闭Webview弹窗支持和h5交互
                    dismissWebDialog();
                    break;
                case "ocr":
                    // The callback name stored here is the one onVerifyResultForWbOcr(String)
                    // calls later. The OCR runs in bank-card mode with the cardType field, which
                    // holds the value from the last loadAppOcr call or null if there was none.
                    ocrType = interaction.getOcrType();
                    callBackFunction = interaction.getCallBackFunction();
                    requestCameraForOcr(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide, cardType);
                    break;
                case "otherPlatform":
                    // Builds the home URL with user parameters added by CommonUtils, then loads it
                    // in this WebView on the UI thread.
                    String platformUrl = CommonUtils.appendUserParams(getActivity(), WankaWxUrls.homeUrl);
                    getActivity().runOnUiThread(() -> {
                        webView.loadUrl(platformUrl);
                        JSHookAop.loadUrl(webView, platformUrl);
                    });
                    break;
                case "hasAlipay":
                    //在UI线程通过webView对象执行loadUrl()方法
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int flag = 0;
                            boolean installed = CheckAppInstalUtils.isAlipayInstalled(context);
                            if (installed) {
                                flag = 1;
                            }
                            final String js = "javascript:hasAlipayFn(" + flag + ")";
                            webView.loadUrl(js);
                            JSHookAop.loadUrl(webView, js);
                        }
                    });

                    break;
                case "loanNavigateLoading":
                    // loadStatus "1" opens the progress dialog with the page's total time in
                    // seconds; any other value completes and closes it.
                    final String loadStatus = interaction.getLoadStatus();
                    final int totalTime = interaction.getLoadTotalTime();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("1".equals(loadStatus)) {
                                showLoanNavigationLoading(true, totalTime);
                            } else {
                                showLoanNavigationLoading(false, 0);
                            }
                        }
                    });
                    break;
                case "openSettingPage":
                    // Opens the system details page for this package so the user can change its
                    // permissions manually.
                    Intent intentSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intentSettings.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    getActivity().startActivity(intentSettings);
                    break;
                case "billList":
                    // Forwarded to the host handler as message 1.
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                    break;
                case "guideOpenNotify":
                    // Same as checkPermission code 8. The return ends the bridge call after
                    // getJurisdiction(1) is queued, so the dialog below is shown only when
                    // notifications are off.
                    boolean notificationEnabled2 = CommonUtils.isNotificationEnabled(getActivity());
                    String megStr = interaction.getMegStr();
                    if (notificationEnabled2) {
                        getActivity().runOnUiThread(() -> {
                            int vstatus = 1;
                            final String js = "javascript:getJurisdiction(" + vstatus + ")";
                            webView.loadUrl(js);
                            JSHookAop.loadUrl(webView, js);
                        });
                        return;
                    }
                    showNotificationPermissionDialog(megStr);
                    break;
                case "authCalendar":
                    String capitalChannel = interaction.getCapitalChannel();
                    String pageType = interaction.getPageType();
                    //调用日历服务
                    CalendarController.getInstance().checkAndSync(getActivity(), capitalChannel, pageType);
                    break;
                case "guideOpenNotifyNoAlert":
                    // Unlike guideOpenNotify, no dialog is shown: the page always gets
                    // getJurisdiction with 1 when notifications are enabled and 0 otherwise.
                    getActivity().runOnUiThread(() -> {
                        boolean notificationEnabled3 = CommonUtils.isNotificationEnabled(getActivity());
                        int vstatus = 0;
                        if (notificationEnabled3) {
                            vstatus = 1;
                        }
                        final String js = "javascript:getJurisdiction(" + vstatus + ")";
                        webView.loadUrl(js);
                        JSHookAop.loadUrl(webView, js);
                    });
                    break;
                case "getProId":
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Sent as a JSON object, for example jsGetProId({"proId":"abc"}); a
                            // JSONException while building it is printed and an empty object is
                            // sent instead.
                            final String proId = AppUtil.getChannelKey();
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("proId", proId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            final String js = "javascript:jsGetProId(" + jsonObject.toString() + ")";
                            webView.loadUrl(js);
                            JSHookAop.loadUrl(webView, js);
                        }
                    });
                    break;
                case "faceWeBank":
                    // A fresh Interaction with faceType 0 is used, so no data from the page's
                    // message reaches the face-detect screen.
                    Interaction info = new Interaction();
                    info.setFaceType(0);
                    ActivityRouterUtils.startFaceDetect(BaseWebFragment.this, info);
                    break;
                case "openWeChat":
                    try {
                        // getLaunchIntentForPackage gives no intent when the package is absent,
                        // and the failure to start it is caught and turned into the install toast.
                        Intent intentWeChat = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        startActivity(intentWeChat);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }

        /**
         * Starts ID-card capture for the page. The JSON gives the card type, the branch, optional
         * API params and a node. The card type picks the side: "J1201" is the front and "J1202"
         * the back.
         */
        @JavascriptInterface
        public void loadAppOcr(String ocrJson) {
            // Resets cardType and sets ocrType to "1" before parsing, so a malformed JSON string
            // leaves cardType empty and no branch below starts a capture.
            cardType = "";
            ocrType = "1";
            LogUtil.logDebugWithTag("loadAppOcr", "ocrJson :" + ocrJson);
            String ocrBranchType = "";
            try {
                JSONObject json = new JSONObject(ocrJson);
                cardType = json.optString("type");
                ocrBranchType = json.optString("ocrBranch");
                apiParams = json.optJSONObject("giveApiParam");
                node = json.optString("node");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Guarantees a non-null apiParams for WbOcrUtils even when "giveApiParam" is missing
            // or the JSON failed to parse.
            if (apiParams == null) {
                apiParams = new JSONObject();
            }
            // ocrBranch "1" uses WbCloudOcrSDK in front or back mode. Any other branch sets
            // cardSide and runs the card-quality detector, whose result comes back under request
            // code 100. Unknown card types only log in the first branch and do nothing in the
            // second.
            if ("1".equals(ocrBranchType)) {
                if ("J1202".equals(cardType)) {
                    requestCameraForOcr(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBackSide, cardType);
                } else if ("J1201".equals(cardType)) {
                    requestCameraForOcr(WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide, cardType);
                } else {
                    LogUtil.logDebugWithTag("loadAppOcr", "unknown ocr type");
                }
            } else {
                if ("J1202".equals(cardType)) {
                    cardSide = CardSideType.Idcard_Back;
                    requestCameraForCardDetection();
                } else if ("J1201".equals(cardType)) {
                    cardSide = CardSideType.Idcard_Front;
                    requestCameraForCardDetection();
                }
            }
        }

        @JavascriptInterface
        public void loadAppCamera(String type) {
            LogUtil.logDebugWithTag("BaseWebFragment", "loadAppCamera:" + type);
            // 调用该方法时，使用Intent打开相机Activity，Activity关闭时，在onActivityResult()方法中回调执行H5方法jsHandlerCamera
            if (type.isEmpty()) {
                cameraType = "";
            } else {
                cameraType = type;
            }
            openCameraForCapture(cameraType);
        }

        @JavascriptInterface
        public void showContactPickerView(String str) {
            contactCallBack = str;
            Message msg = new Message();
            msg.what = 70;
            Bundle bundle = new Bundle();
            bundle.putString("ContactCallBack", contactCallBack);
            msg.setData(bundle);
            if (handler != null) {
                handler.sendMessage(msg);
            }
            requestContactPermission();
        }

        @JavascriptInterface
        public void face() {
            Intent face = new Intent(getActivity(), FaceDetectActivity.class);
            startActivityForResult(face, 256);
        }

        @JavascriptInterface
        public void face(String type) {
            String facetype = "1";
            try {
                JSONObject json = new JSONObject(type);
                facetype = json.getString("type");
            } catch (JSONException e) {

            }
            if ("1".equals(facetype)) {
                Intent face = new Intent(getActivity(), FaceDetectNewActivity.class);
                startActivityForResult(face, 256);
            } else {
                Intent face = new Intent(getActivity(), FaceDetectActivity.class);
                startActivityForResult(face, 256);
            }
        }

        @JavascriptInterface
        public void addCalendarReminder(final String params) {
            CalendarEventReminderH5Req req = JsUtils.parseJson(CalendarEventReminderH5Req.class, params);
            if (req == null) {
                evaluateCalendarReminderJs(JsUtils.toH5Json(new BaseH5Resp(), "100000", "方法入参错误"));
                return;
            }
            scheduleCalendarReminder(req);
        }
        @JavascriptInterface
        public void getSession(String param) {
            webChromeClient.setVerifyParam(param);
        }
    }


    /**
     * Dialog hosting a second WebView; created in showWebViewDialog and only dismissed, never
     * reset to null, by dismissWebDialog.
     */
    private Dialog webDialog;
    /**
     * Main page WebView, set by initFragment; every JavaScript callback in this class is loaded
     * into it.
     */
    public WankaWebView webView;
    private WankaWebChromeClient webChromeClient;
    /**
     * Host-supplied handler that receives numeric message codes from the bridge; each send is
     * skipped when it is null.
     */
    public Handler handler;
    private Dialog loadingDialog;
    /**
     * Set by initFragment. Several methods cast it to Activity, so it must be an Activity
     * instance.
     */
    public Context context;
    /**
     * Result code set by "finishWindow"; the opener receives it with the hasParams and params
     * extras.
     */
    public final int finishResultCode = 301;
    /**
     * Name of the page function that receives WbOcrUtils string results; set only by the "ocr"
     * action.
     */
    public String callBackFunction = "";
    public ControlTab controlTab;
    public String currentUrl = "";
    /**
     * Created in startCardQualityDetection and shared with the background thread that registers
     * the license.
     */
    private MegCardQualityLicenseManager licenseManager;
    public String contactCallBack = "";
    /**
     * Non-null between a "requestPermission" call and the matching request-code-100 permission
     * result, which clears it.
     */
    private PermissionParams pendingPermission;
    private TextView percentText;
    /**
     * Timer that closes the loading dialog one second after completion; cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private DialogManager dialogManager;
    private String savedParams;
    public String node = "";
    /**
     * Side passed to the card detector as its ordinal; set in loadAppOcr before
     * requestCameraForCardDetection.
     */
    private CardSideType cardSide;
    public JSONObject apiParams;
    public String ocrType;
    public String cardType;
    public String cameraType;

    Dialog networkErrorDialog = null;

    /**
     * Both request codes are final with constant initializers, which Java requires for their use
     * as case labels in onActivityResult.
     */
    public final int webViewRequestCode = 299;
    private final int cameraRequestCode = 20;

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Required setup: it must run before any bridge call, since the bridge methods use webView,
     * handler and context without null checks on the first two for most paths.
     */
    protected void initFragment(Context context, WankaWebView webView, Handler handler) {
        this.webView = webView;
        this.handler = handler;
        this.context = context;
        initWebView();
    }

    /**
     * Registers the bridge before the page runs its scripts, installs the chrome client tied to
     * the progress bar, and routes downloads to startDownload.
     */
    private void initWebView() {
        WebUtils.initCommonWebView(webView);
        webView.addJavascriptInterface(new JsToJava(), "android");
        // The chrome client also receives every activity result at the end of onActivityResult,
        // and getSession data through setVerifyParam.
        webChromeClient = new WankaWebChromeClient(getActivity(), viewDestroyed, getBinding().progressBar, handler);
        webView.setWebChromeClient(webChromeClient);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            startDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });
    }

    @SensorsDataInstrumented
    private static void closeNotifyDialog(CommonDialog.Builder builder, View v) {
        builder.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public FragmentCommwebBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Not attached to the container here; the fragment manager adds the root view itself.
        return FragmentCommwebBinding.inflate(inflater, container, false);
    }

    /**
     * Empty hook that subclasses override to show or hide their own title bar for the
     * "isShowTitleBar" action.
     */
    protected void setTitleBarVisible(boolean visible) {
    }

    /**
     * Empty hook that receives a non-empty title from the "isShowTitleBar" action.
     */
    protected void onTitleChanged(String title) {

    }

    private void startDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used: it is handed to an ACTION_VIEW activity, and the user agent,
        // disposition, MIME type and length are ignored.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void handleFaceAuth(Interaction interaction) {
        String nodePath = interaction.getNode();
        // faceSwitch 5 uses FacePlusPlusUtils with the node path and the user's auth mobile
        // number; its success and failure become jsHandlerFunc(1) and jsHandlerFunc(0). Any other
        // value opens the face-detect screen through ActivityRouterUtils.
        if (interaction.getFaceSwitch() == 5) {
            FacePlusPlusUtils.requestCameraPermission(getActivity(), nodePath, UserBaseInfo.getInstance().authMobile, new FacePlusPlusUtils.FacePlusPlusCompletedListener() {

                private void notifyHandlerFailure() {
                    webView.loadUrl("javascript:jsHandlerFunc(0)");
                    JSHookAop.loadUrl(webView, "javascript:jsHandlerFunc(0)");
                }

                private void notifyHandlerSuccess() {
                    webView.loadUrl("javascript:jsHandlerFunc(1)");
                    JSHookAop.loadUrl(webView, "javascript:jsHandlerFunc(1)");
                }

                @Override
                public void onSuccess(String response) {
                    // Results are posted to the UI thread before the WebView is touched, since
                    // loadUrl must run on the main thread.
                    getActivity().runOnUiThread(() -> {
                        notifyHandlerSuccess();
                    });
                }

                @Override
                public void onFailure() {
                    getActivity().runOnUiThread(() -> {
                        notifyHandlerFailure();
                    });
                }
            });
        } else {
            ActivityRouterUtils.startFaceDetect(BaseWebFragment.this, interaction);
        }
    }

    private void startRenlaRelCardDetect() {
        // Opens the card detector in landscape mode for the chosen side; the image and quality
        // result return under request code 100.
        Intent intent = new Intent(getActivity(), RenlaRelCardDetectActivity.class);
        intent.putExtra("is_vertical", false);
        intent.putExtra("card_side", cardSide.ordinal());
        startActivityForResult(intent, 100);
    }

    public void startCardQualityDetection() {
        // A cached license lease greater than zero opens detection at once. Otherwise the license
        // is registered on a new thread and detection starts only if the lease is valid after
        // that. Any Throwable from the cached check counts as no lease.
        licenseManager = new MegCardQualityLicenseManager(getActivity());
        long cameraLease = 0;
        try {
            cameraLease = licenseManager.checkCachedLicense();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (cameraLease > 0) {
            startRenlaRelCardDetect();
        } else {
            // Registration uses the licensing library on a worker thread, away from the UI thread;
            // failures are only printed, so the user sees no detector and no message.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        registerCardQualityLicense();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }

    }

    /**
     * Runs on the worker thread. It registers the manager, builds the license context from a
     * per-install UUID, authorises with the key string, and re-reads the lease.
     */
    private void registerCardQualityLicense() {
        Manager manager = new Manager(getActivity(), false);
        manager.registerLicenseManager(licenseManager);
        String uuid = Configuration.getOrCreateUuid(getActivity());
        String licenseContext = licenseManager.getContext(uuid);
        licenseManager.authAndConfig(licenseContext, "YOUR_CARD_QUALITY_LICENSE_KEY");
        long cameraLease = licenseManager.checkCachedLicense();
        // Only a positive lease starts detection, on the UI thread through the Activity cast of
        // context; a failed registration leaves nothing to report to the page.
        if (cameraLease > 0) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startRenlaRelCardDetect();
                }
            });
        }
    }

    private void openCameraForCapture(String type) {
        // The camera permission comes first. An empty type shows a retry toast on grant, and any
        // other type opens CameraActivity with it under cameraRequestCode.
        PermissionUtils.requestPermission(getActivity(),new PermissionUtils.PermissionQuestListener() {
            @Override
            public void onGranted() {
                // 跳转activity，打开相机
                if ("".equals(type)) {
                    Toast.makeText(getActivity(), "请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), CameraActivity.class);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, cameraRequestCode);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
            }

            @Override
            public boolean isUserDefultDialog() {
                return true;
            }

            @Override
            public void onDefultDialogPrositiveClick() {
                // Opens this app's system details page so the user can grant the camera permission
                // there.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onDefultDialogNegativeClick() {

            }

            @Override
            public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                PermissionUtils.PermissionDialogMessage message = new PermissionUtils.PermissionDialogMessage();
                message.title = "开启相机权限";
                // Title, text and icon used for the camera permission dialog supplied to
                // PermissionUtils.
                message.content = "我们需要获取相机权限,进行拍照。设置路径:设置->应用->万卡->权限";
                message.iconRes = R.drawable.camera_icon;
                return message;
            }

            @Override
            public void onAlwaysDeniedPermission() {

            }
        },"android.permission.CAMERA");
    }

    public void showWebViewDialog(final String url1) {
        // Builds the dialog on the UI thread because this is reached from the bridge's background
        // thread. dialogManager must already exist, as set by the "webviewDialog" action.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webDialog = new Dialog(context, R.style.WebViewDialog);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_webview, null);
                webDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                // Shown through DialogManager with priority value 10 before the content view is
                // set; the transparent background lets the layout's own shape show.
                dialogManager.show(webDialog, 10);
                webDialog.getWindow().setContentView(view);
                webDialog.setCancelable(false);
                WankaWebView webView = view.findViewById(R.id.webview_dialog);
                TextView tv_title = view.findViewById(R.id.tv_top_center);
                WebUtils.initCommonWebView(webView);
                // The dialog's client gets the dialog and the main WebView, so pages inside the
                // dialog can act on both.
                webView.setWebViewClient(new WebViewDialogClient(context, webDialog, BaseWebFragment.this.webView));

                webView.setWebChromeClient(new WebViewDialogChromeClient(context));
                webView.loadUrl(url1);
                JSHookAop.loadUrl(webView, url1);
                ImageView ivTopRight = view.findViewById(R.id.iv_top_right);
                ivTopRight.setImageResource(R.drawable.ic_dialog_close);
                ivTopRight.setVisibility(View.VISIBLE);
                // Closing from the native button also tells the main page by calling
                // closeDialog(closeDialog), so the page can update its state.
                ivTopRight.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        dismissWebDialog();
                        // 调用h5关闭方法
                        final String js2 = "javascript:closeDialog(" + "closeDialog" + ")";
                        BaseWebFragment.this.webView.loadUrl(js2);
                        JSHookAop.loadUrl(BaseWebFragment.this.webView, js2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // This second chrome client replaces the one set above, so the active client is
                // the one given the title TextView.
                webView.setWebChromeClient(new WebViewDialogChromeClient(context, tv_title));

            }
        });
    }

    private void dismissWebDialog() {
        // Safe to call when no dialog was ever created; a dismissed dialog stays referenced until
        // the next showWebViewDialog replaces it.
        if (webDialog != null) {
            webDialog.dismiss();
        }

    }

    public void showWebProgress() {
        // Both progress methods return early after view destruction, because getBinding() refers
        // to the destroyed view then.
        if (viewDestroyed) {
            return;
        }
        getBinding().progressBar.setVisibility(View.VISIBLE);
        getBinding().progressBar.setAlpha(1f);
    }

    public void hideWebProgress() {
        if (viewDestroyed) {
            return;
        }
        getBinding().progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 处理录屏返回的结果
        if (WBH5FaceVerifySDK.getInstance().handleVideoResult(requestCode, resultCode, data)) {
            return;
        }
        switch (requestCode) {

            // Card-detector result. The image bytes are decoded, re-encoded as Base64 and sent
            // with status "1" and the quality bean as JSON to jsHandlerCamera; a missing or empty
            // image gives only a failure toast.
            case 100: // 身份证检测的回调
                if (resultCode == Activity.RESULT_OK && data != null) {
                    byte[] bmpIDCardImgData = data.getByteArrayExtra("idcardimg_bitmap");
                    // 在Activity中接收IDCardQualityResultBean结果对象
                    String imageUrl = null;
                    IDCardQualityResultBean result = (IDCardQualityResultBean) data.getSerializableExtra("idCardQualityResult");
                    if (bmpIDCardImgData != null) {
                        imageUrl = Base64.bitmapToBase64(BitmapFactory.decodeByteArray(bmpIDCardImgData, 0, bmpIDCardImgData.length));
                        LogUtil.logErrorWithTag("faceid", "------身份证------bmpIDCardImgData length = " + (imageUrl == null ? 0 : imageUrl.length()));
                    }
                    if (!TextUtils.isEmpty(imageUrl)) {

                        JSONObject json = new JSONObject();
                        try {
                            json.put("message", "识别成功！");
                            json.put("status", "1");
                            json.put("imageUrl", imageUrl);
                            json.put("idCardQualityResult", JsUtils.toJson(result));
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), "身份证识别失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        final String js = "javascript:jsHandlerCamera(" + json.toString() + ")";
                        webView.loadUrl(js);
                        JSHookAop.loadUrl(webView, js);
                    } else {
                        Toast.makeText(getActivity(), "身份证识别失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            // A non-OK result returns at once, which also skips the chrome client forwarding
            // below. On success the fixed file images/authImage.jpg under the app directory,
            // written by CameraActivity, is sent as Base64 in {"image": ...}.
            case cameraRequestCode: // 拍照的回调
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                String filePath = FileUtil.getAppDirPath(getContext()) + File.separator + "images" + File.separator + "authImage.jpg";
                String imgBase64 = Base64Utils.encodeFileToBase64(filePath);
                JSONObject json = new JSONObject();
                try {
                    json.put("image", imgBase64);
                } catch (JSONException e) {
                    Toast.makeText(getActivity(), "图片上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }

                final String js00 = "javascript:jsHandlerCamera(" + json.toString() + ")";
                webView.loadUrl(js00);
                JSHookAop.loadUrl(webView, js00);
                break;

            case 256: // 人脸识别回调
                // The "ret" extra is placed in the JavaScript call as written, so the face screen
                // must return a valid JS value; a null intent sends nothing.
                if (null != data) {
                    String ret = data.getStringExtra("ret");
                    final String js = "javascript:jsHandlerFunc(" + ret + ")";
                    webView.loadUrl(js);
                    JSHookAop.loadUrl(webView, js);
                }
                break;
            case webViewRequestCode:
                // Pairs with "finishWindow": only hasParams 1 passes the child's params to
                // fireEvt, for example fireEvt({"params":"x=1"}); other values and a null intent
                // do nothing.
                if (null != data) {
                    int vstatus = data.getIntExtra("hasParams", 0);
                    if (vstatus == 1) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("params", data.getStringExtra("params"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        final String js = "javascript:fireEvt(" + jsonObject.toString() + ")";
                        webView.loadUrl(js);
                        JSHookAop.loadUrl(webView, js);
                    }
                }
                break;
        }
        // The chrome client gets every result that reaches this point, including codes such as 3
        // from the contact picker that have no case in the switch above.
        if (webChromeClient != null)
            webChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 100 from "requestPermission" is handled. The permission is re-checked:
        // granted gives 0; denied with a rationale to show gives 1; denied without one, which
        // Android reports after "don't ask again", gives 2.
        switch (requestCode) {
            case 100:
                if (pendingPermission != null) {
                    int result = 0;
                    int permission = context.checkSelfPermission(pendingPermission.permission);
                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        result = 0;
                    } else {
                        boolean never = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), pendingPermission.permission);
                        if (!never) {
                            result = 2;
                        } else {
                            result = 1;
                        }
                    }
                    notifyPermissionResultToWeb(result);
                    // Cleared after reporting, so a later result with code 100 and no new request
                    // does nothing.
                    pendingPermission = null;
                }
                break;
        }

    }

    @Override
    public void onVerifyResultForWbOcr(JSONObject json) {
        //OCR回调鉴权结果
        if (json != null) {
            final String js = "javascript:jsHandlerCamera(" + json.toString() + ")";
            webView.loadUrl(js);
            JSHookAop.loadUrl(webView, js);
        }

    }

    private void notifyPermissionResultToWeb(final int result) {
        // Every permission outcome is sent as requestPermissionResult(0, 1 or 2) on the UI thread,
        // and skipped once the view is destroyed.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewDestroyed) {
                    return;
                }
                String callbackUrl = "javascript:requestPermissionResult(" + result + ")";
                webView.loadUrl(callbackUrl);
                JSHookAop.loadUrl(webView, callbackUrl);
            }
        });
    }

    private void showNotificationPermissionDialog(String content) {


        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_common_permission, null);
        ImageView ivIconPermission = view.findViewById(R.id.dialog_common_icon);
        ivIconPermission.setImageResource(R.drawable.notice_icon);

        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity(), 16);

        if (TextUtils.isEmpty(content)) {
            content = getActivity().getString(R.string.home_message_dialog_tips);
        }
        CommonDialog dialog = builder.setContentView3(view).setTitle("开启通知权限").setMessage(content)
                .setNegativeButton("不用了", v -> closeNotifyDialog(builder, v))
                .setPositiveButton("去开启", view1 -> {
                    openAppSettings(builder, view1);
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        DialogManager manager = new DialogManager();
        manager.show(dialog, 1);
    }

    @SensorsDataInstrumented
    private void openAppSettings(CommonDialog.Builder builder, View v) {
        builder.dismiss();
        //点击确认，进入权限配置界面
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onVerifyResultForWbOcr(String data) {
        //OCR回调鉴权结果
        if (data != null) {
            final String js = "javascript:" + callBackFunction + "(" + data + ")";
            webView.loadUrl(js);
            JSHookAop.loadUrl(webView, js);
        }

    }

    private void startLoadingDismissTimer() {
        // A one-tick timer whose only effect is onFinish after 1000 ms, which closes and forgets
        // the loading dialog so the page's "100%" stays visible for that second.
        countDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        }.start();
    }

    private void showLoanNavigationLoading(boolean showFlag, int loadTotalTime) {
        // Show builds a fresh loading dialog with a counter from 0 to 99 over loadTotalTime
        // seconds; for example 5 gives a 5000 ms animation. Hide sets "100%" and starts the
        // dismiss timer.
        if (showFlag) {
            LogUtil.logDebugWithTag("BaseWebFragment", "loadTotalTime-->" + loadTotalTime);

            loadingDialog = new Dialog(context, R.style.BottomDialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loan_navigation_anim_layout, null);
            loadingDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);

            ImageView loadingIV = view.findViewById(R.id.iv_loading);

            GlideUtils.loadRoundedImage(context, R.drawable.loan_navagation_loading, loadingIV);

            percentText = view.findViewById(R.id.tv_percent);
            // The counter stops at 99 so that reaching 100 happens only when the page reports
            // completion.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 99);
            valueAnimator.setDuration(1000 * loadTotalTime);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    percentText.setText(animation.getAnimatedValue() + "%");
                }
            });

            valueAnimator.start();

            DialogManager manager = new DialogManager();
            manager.show(loadingDialog, 1);
        } else {
            // percentText is set only after a dialog was shown once, so a hide request before any
            // show does nothing.
            if (percentText != null) {
                percentText.setText("100%");
                try {
                    startLoadingDismissTimer();
                } catch (Exception e) {
                    // If starting the timer throws, the dialog is closed at once instead.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    e.printStackTrace();
                }
            }
        }
    }

    private void scheduleCalendarReminder(CalendarEventReminderH5Req req) {
        // eventTime must be a numeric millisecond timestamp; a non-numeric value makes
        // Long.parseLong throw before any permission request. The message is used as both the
        // event title and description.
        long calendarTime = Long.parseLong(req.eventTime);
        String salaryDate = req.message;
        PermissionUtils.requestPermission(context,new PermissionUtils.PermissionQuestListener() {
            @Override
            public void onGranted() {
                addCalendarEvent(calendarTime, salaryDate);
            }

            // Denial and "always denied" both answer the page with code "1" and then show the
            // calendar settings dialog.
            @Override
            public void onDenied(List<String> permissions) {
                evaluateCalendarReminderJs(JsUtils.toH5Json(new CalendarReminderH5Resp("1")));
                postCalendarPermissionDialogOnUi();
            }

            @Override
            public boolean isUserDefultDialog() {
                return false;
            }

            @Override
            public void onDefultDialogPrositiveClick() {

            }

            @Override
            public void onDefultDialogNegativeClick() {

            }

            @Override
            public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                return null;
            }

            @Override
            public void onAlwaysDeniedPermission() {
                evaluateCalendarReminderJs(JsUtils.toH5Json(new CalendarReminderH5Resp("1")));
                postCalendarPermissionDialogOnUi();
            }
        },"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
    }

    private void addCalendarEvent(long calendarTime, String salaryDate) {

        // The event lasts 600000 ms, that is ten minutes; for example a start of 1000000 gives an
        // end of 1600000. Success answers "0" and any error "1".
        CalendarUtils.addCalendarReminder(context, salaryDate, salaryDate, calendarTime, calendarTime + 600000, 0, new CalendarUtils.onCalendarRemindListener() {
            @Override
            public void onSuccess() {
                evaluateCalendarReminderJs(JsUtils.toH5Json(new CalendarReminderH5Resp("0")));
            }

            @Override
            public void onError(CalendarUtils.onCalendarRemindListener.Status status) {
                evaluateCalendarReminderJs(JsUtils.toH5Json(new CalendarReminderH5Resp("1")));
            }
        });

    }

    private void evaluateCalendarReminderJs(final String result) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    final String js = "javascript:jsHandlerCalendarReminder(" + result + ")";
                    webView.loadUrl(js);
                    JSHookAop.loadUrl(webView, js);
                }
            }
        });

    }

    private void postCalendarPermissionDialogOnUi() {
        ((Activity) context).runOnUiThread(() -> showCalendarPermissionDialog());
    }

    private void showCalendarPermissionDialog() {
        // Skips the dialog when the activity is already destroyed. "去设置" opens the permission
        // settings page, and neither button reports anything to the page.
        if (((Activity) context).isDestroyed()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_per, null);
        final CommonDialog.Builder builder = new CommonDialog.Builder(context, 16);
        CommonDialog dialog = builder.setContentView3(view).setTitle("日历权限未开启")
                .setMessage("无法设置日历提醒，请前往系统设置中开启“日历”权限")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        JumpPermissionManagement.goToPermissionSetting(getActivity());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .create();

        DialogManager manager = new DialogManager();
        manager.show(dialog, 1);
    }

    private void requestCameraForOcr(WbCloudOcrSDK.WBOCRTYPEMODE typeMode, String ocrType) {
        // On grant a new WbOcrUtils fetches OCR parameters with the current apiParams and node,
        // then reports through onVerifyResultForWbOcr; denial only shows the camera settings
        // dialog.
        PermissionUtils.requestPermission(context,new PermissionUtils.PermissionQuestListener() {
            @Override
            public void onGranted() {
                new WbOcrUtils(context, apiParams, typeMode, ocrType, node, BaseWebFragment.this).fetchOcrParams();
            }

            @Override
            public void onDenied(List<String> permissions) {

                postCameraPermissionDialogOnUi();
            }

            @Override
            public boolean isUserDefultDialog() {
                return false;
            }

            @Override
            public void onDefultDialogPrositiveClick() {

            }

            @Override
            public void onDefultDialogNegativeClick() {

            }

            @Override
            public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                return null;
            }

            @Override
            public void onAlwaysDeniedPermission() {

                postCameraPermissionDialogOnUi();
            }
        },"android.permission.CAMERA");
    }

    private void showCameraPermissionDialog() {
        // Same checks and buttons as the calendar dialog, with camera text and a different builder
        // style value.
        if (((Activity) context).isDestroyed()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_per, null);
        final CommonDialog.Builder builder = new CommonDialog.Builder(context, 7);

        CommonDialog dialog = builder.setContentView3(view).setTitle("相机权限未开启")
                .setMessage("无法拍照进行身份认证，请前往系统设置中开启“相机”权限")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        JumpPermissionManagement.goToPermissionSetting(getActivity());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .create();

        DialogManager manager = new DialogManager();
        manager.show(dialog, 1);
    }

    private void requestContactPermission() {
        // On grant the permission state is uploaded with the login mobile number and the system
        // contact picker opens under request code 3, which onActivityResult passes to the chrome
        // client.
        PermissionUtils.requestPermission(getActivity(),new PermissionUtils.PermissionQuestListener() {
            @Override
            public void onGranted() {
                PermissionUtil.uploadPermissionStatus(getActivity(), UserBaseInfo.getInstance().loginMobile, "auth");
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 3);
            }

            @Override
            public void onDenied(List<String> permissions) {

            }

            @Override
            public boolean isUserDefultDialog() {
                return true;
            }

            @Override
            public void onDefultDialogPrositiveClick() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void onDefultDialogNegativeClick() {

            }

            @Override
            public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                PermissionUtils.PermissionDialogMessage message = new PermissionUtils.PermissionDialogMessage();
                message.title = "开启通讯录权限";
                message.content = "为了便于填写紧急联系人，需要您开启通讯录权限；同时了解您通讯录中是否存在有较高违约风险或欺诈风险的个体，以便更准确地为您评估额度。";
                message.iconRes = R.drawable.contacts_icon;
                return message;
            }

            @Override
            public void onAlwaysDeniedPermission() {

            }
        },"android.permission.READ_CONTACTS");
    }

    private void requestCameraForCardDetection() {
        // On grant startCardQualityDetection checks or registers the license; denial shows the
        // camera settings dialog and nothing goes back to the page.
        PermissionUtils.requestPermission(context,new PermissionUtils.PermissionQuestListener() {
            @Override
            public void onGranted() {
                startCardQualityDetection();
            }

            @Override
            public void onDenied(List<String> permissions) {

                postCameraPermissionDialogOnUi();
            }

            @Override
            public boolean isUserDefultDialog() {
                return false;
            }

            @Override
            public void onDefultDialogPrositiveClick() {

            }

            @Override
            public void onDefultDialogNegativeClick() {

            }

            @Override
            public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                return null;
            }

            @Override
            public void onAlwaysDeniedPermission() {

                postCameraPermissionDialogOnUi();
            }
        },"android.permission.CAMERA");
    }

    private void postCameraPermissionDialogOnUi() {
        ((Activity) context).runOnUiThread(() -> showCameraPermissionDialog());
    }

    private void requestPermissionsWithDialog(final String callBack, final String title, final String content, final int icon, final String... permissions) {
        // Generic request for checkPermission codes 2 to 5: the page callback receives 0 on grant
        // and 1 on denial, while title, content and icon fill the "always denied" dialog data.
        PermissionUtils.requestPermission(getActivity(),new PermissionUtils.PermissionQuestListener() {
            @Override
            public void onGranted() {

                getActivity().runOnUiThread(() -> callJsCallbackGranted(callBack));
            }

            @Override
            public void onDenied(List<String> permissions) {
                getActivity().runOnUiThread(() -> callJsCallbackDenied(callBack));
            }

            @Override
            public boolean isUserDefultDialog() {
                return true;
            }

            @Override
            public void onDefultDialogPrositiveClick() {

            }

            @Override
            public void onDefultDialogNegativeClick() {

            }

            @Override
            public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {

                PermissionUtils.PermissionDialogMessage message = new PermissionUtils.PermissionDialogMessage();
                message.title = title;
                message.content = content;
                message.iconRes = icon;
                return message;
            }

            @Override
            public void onAlwaysDeniedPermission() {

            }


            private void callJsCallbackGranted(String callback) {
                // Example: callback "permCb" loads "javascript:permCb(0)"; the name is used as
                // given, so it must be a valid page function.
                final String js = "javascript:" + callback + "(0)";
                webView.loadUrl(js);
                JSHookAop.loadUrl(webView, js);
            }

            private void callJsCallbackDenied(String callback) {
                // Same form with argument 1, for example "javascript:permCb(1)".
                final String js = "javascript:" + callback + "(1)";
                webView.loadUrl(js);
                JSHookAop.loadUrl(webView, js);
            }
        },permissions);
    }

}
