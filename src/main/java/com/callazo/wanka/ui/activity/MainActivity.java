/*
 * Hosts a four-tab bottom bar and swaps one fragment at a time into the index_frag container,
 * tracking it in currentFragment and currentTab. On creation it reads the launch intent into
 * adBean, pushParams or smsHrefParams, and handleIntentDistribution then dispatches on
 * distributionType; for a logged-in user that dispatch waits until the privacy-policy check (tag
 * 1007) answers with status "1". Replies from the version, route-config, privacy and welfare
 * requests all come back through onResponse, keyed by the type code each request builder set.
 * EventBus events from other screens switch tabs, replay pending push or link jumps, and reload
 * the tab configuration, which calls back into onTabUpdated to rebuild the bar. Some server
 * results, such as whether the home tab is a web page, are kept in shared preferences and read
 * again on the next launch.
 */
package com.callazo.wanka.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.callazo.wanka.R;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.base.Constants;
import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.controller.BillJumpController;
import com.callazo.wanka.controller.CalendarController;
import com.callazo.wanka.controller.HomeEntranceController;
import com.callazo.wanka.databinding.ActivityMainBinding;
import com.callazo.wanka.event.GoToPageEvent;
import com.callazo.wanka.event.LoginOrLogoutEvent;
import com.callazo.wanka.event.PushAndHrefEvent;
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.model.ControlMain;
import com.callazo.wanka.model.EventNotice;
import com.callazo.wanka.model.RefreshPage;
import com.callazo.wanka.model.RefreshUserInfo;
import com.callazo.wanka.model.StationLetterEvent;
import com.callazo.wanka.model.bean.AdBean;
import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.model.bean.CommonValueBean;
import com.callazo.wanka.model.bean.DeployHomeBean;
import com.callazo.wanka.model.bean.HrefAddressBean;
import com.callazo.wanka.model.bean.PushParams;
import com.callazo.wanka.model.bean.SmsHrefParams;
import com.callazo.wanka.model.bean.VersionInfo;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.network.url.WankaBaseUrls;
import com.callazo.wanka.network.url.WankaWxUrls;
import com.callazo.wanka.service.UpdateService;
import com.callazo.wanka.ui.fragment.CommWebFragment;
import com.callazo.wanka.ui.fragment.FirstFragment;
import com.callazo.wanka.ui.fragment.MineFragment;
import com.callazo.wanka.ui.fragment.NoLoginFragment;
import com.callazo.wanka.ui.widget.dialog.PrivacyPolicyDialogKt;
import com.callazo.wanka.ui.widget.tab.TabContainerView;
import com.callazo.wanka.ui.widget.tab.TabItem;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.AppUtil;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.DateUtils;
import com.callazo.wanka.utils.GrayscaleUtils;
import com.callazo.wanka.utils.GsonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.OneKeyLoginUtils;
import com.callazo.wanka.utils.PermissionUtil;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SensorUtils;
import com.callazo.wanka.utils.StringUtil;
import com.callazo.wanka.viewinterface.IMainActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zhy.http.okhttp.callback.CustomCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own tab listener, HTTP callback and tab-config receiver, so this one instance is
 * handed to the tab container, to each request builder and to HomeEntranceController.
 */
public class MainActivity extends BaseLoginActivity implements TabContainerView.OnTabSelectedListener, CustomCallback, IMainActivity, HomeEntranceController.DeployTabResponse {

    /**
     * Shared with fragments and dialogs through getDialogManager; it is created in initParams, so
     * it is null before that runs.
     */
    private DialogManager dialogManager;


    /**
     * Launch source from the intent extra: 1 splash ad, 2 push, 4 login, 5 SMS deep link; 0 or any
     * other value makes handleIntentDistribution do nothing.
     */
    private int distributionType = 0;
    /**
     * Pending payloads taken from the intent; each handler sets its field back to null once it has
     * routed it, so a later replay does not open the same page twice.
     */
    private AdBean adBean;
    private PushParams pushParams;

    /**
     * The first tab is either firstFragment or homeWebFragment, depending on showWebHome; the
     * web-backed tabs get fresh instances on each switch, while firstFragment and mineFragment are
     * created in initFragments and reused.
     */
    private FirstFragment firstFragment;
    private CommWebFragment homeWebFragment;
    private CommWebFragment discoverWebFragment;
    private CommWebFragment memberWebFragment;
    private MineFragment mineFragment;
    /**
     * Fragment now attached to index_frag; it is passed to CommonUtils.switchFragment as the one
     * to leave, and the call's result becomes the new value.
     */
    private Fragment currentFragment;
    /**
     * Tab that onResume reselects; onTabSelected also uses it to tell whether the mine tab is
     * being entered from another tab.
     */
    private int currentTab = 0;

    /**
     * Loaded from preferences in initFragments and overwritten by the version reply; it becomes
     * true only when the server sends cutover_h5 of "2".
     */
    private boolean showWebHome = false;
    private String webHomeUrl;

    /**
     * Re-read from the "first_privcy" preference on every pause and resume; it gates the push SDK
     * lifecycle calls.
     */
    private boolean privacyAgreed = false;
    /**
     * Last tab chosen through onTabSelected, reselected after the bar is rebuilt in onTabUpdated.
     */
    private int selectedTab = 0;
    private SmsHrefParams smsHrefParams;
    /**
     * Time of the back press that showed the exit toast, compared against the 3000 ms window in
     * handleBackPress.
     */
    private long lastBackPressTime = 0L;
    /**
     * Collects the controller's configured tab entries each time setupBottomTabs runs.
     */
    private List<DeployHomeBean.DataBean.HomeTabBean> homeTabs = new ArrayList<>();

    private ActivityMainBinding binding;

    /**
     * Moves the bar's highlight to index through the tab container. If the bound tab container is
     * missing, every activity in ActivityStack is finished and the process is ended instead.
     */
    private void selectTab(int index) {
        if (binding.tabContainer == null) {
            ActivityStack.getInstance().finishAll();
            System.exit(0); //此行代码就是用来结束进程的。
            return;
        }
        binding.tabContainer.setSelectedPosition(index);
    }

    /**
     * Creates the tab fragments and attaches only the home tab's fragment; the others are attached
     * later through switchFragment. The web home is used only when the saved flag is true and the
     * saved URL is non-empty, so a flag without a URL falls back to the native firstFragment. The
     * tab argument is stored in currentTab, which onResume then selects.
     */
    private void initFragments(int tab) {
        showWebHome = (boolean) SPUtils.getPreference(this, "show_web_home", false);
        webHomeUrl = (String) SPUtils.getPreference(this, "web_home_index", "");

        currentTab = tab;
        if (showWebHome && !TextUtils.isEmpty(webHomeUrl)) {
            homeWebFragment = new CommWebFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("url", webHomeUrl);
            bundle1.putBoolean("isMainTab", true);
            bundle1.putBoolean("isOutLink", false);
            homeWebFragment.setArguments(bundle1);
            currentFragment = homeWebFragment;
        } else {
            firstFragment = new FirstFragment();
            currentFragment = firstFragment;
        }
        discoverWebFragment = new CommWebFragment();
        memberWebFragment = new CommWebFragment();
        mineFragment = new MineFragment();
        //加载首页内容
        getSupportFragmentManager().beginTransaction().add(R.id.index_frag, currentFragment).
                commit();
    }

    /**
     * Refreshes adBean and pushParams from the current intent, clearing both first so an intent
     * without them does not leave the previous ones behind. smsHrefParams is not cleared here and
     * is set only when distributionType is 5 and the intent carries a data URI. Any exception
     * while unpacking is swallowed, leaving the fields set before it.
     */
    private void readIntentParams() {
        adBean = null;
        pushParams = null;
        distributionType = getIntent().getIntExtra("distributionType", 0);
        try {
            // Each payload sits in a Bundle extra that holds a Serializable under the same key as
            // the extra itself.
            Bundle adBundle = getIntent().getBundleExtra("adBean");
            if (adBundle != null) {
                if (adBundle.containsKey("adBean")) {
                    adBean = (AdBean) adBundle.getSerializable("adBean");
                }
            }

            Bundle pushBundle = getIntent().getBundleExtra("push_extra");
            if (pushBundle != null) {
                if (pushBundle.containsKey("push_extra")) {
                    pushParams = (PushParams) pushBundle.getSerializable("push_extra");
                }
            }
            Uri smsHrefUri = getIntent().getData();
            LogUtil.logDebugWithTag("smsHrefUri", "--->" + smsHrefUri);
            if (smsHrefUri != null && distributionType == 5) {
                // The red-packet page opens directly when the URI's text appears inside the fixed
                // deep-link string; any other URI is parsed into smsHrefParams for
                // handleSmsHrefJump.
                if ("wanka://www.lender.example/openwith/qq_activity".contains(smsHrefUri.toString())) {
                    WebViewRouter.startWebViewActivity(this, WankaWxUrls.qqRedPacketUrl);
                } else {
                    smsHrefParams = new SmsHrefParams(smsHrefUri);
                }
            }
        } catch (Throwable th) {

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean initLayout() {
        // binding must be set here because selectTab, setupBottomTabs and onResume all read
        // binding.tabContainer.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return true;
    }

    @Override
    protected void initParams() {
        Constants.Common.appState = 1;
        dialogManager = new DialogManager();

        int tab = getIntent().getIntExtra("tabIndex", 0);
        // Called with true so the listener is attached and the tab views are built before any tab
        // is selected.
        setupBottomTabs(true);

        // Reports the permission state for the logged-in mobile with the stage label "start".
        PermissionUtil.uploadPermissionStatus(this, UserBaseInfo.getInstance().loginMobile, "start");
        readIntentParams();
        initFragments(tab);
        fetchVersionInfo();
        //初始化日历数据
        CalendarController.getInstance().initCalendarUris(this);

        // Repayment reminders are checked only for a logged-in user whose sync is not suspended.
        if (UserController.isLogin() && !isRepaymentSyncSuspended()) {
            //进入首页检测是否需要更新本地还款提醒
            CalendarController.getInstance().checkIndexReminder();
        }
    }

    /**
     * The preference defaults to true, so reminders stay suspended until false is stored under
     * "suspend_sync_repayment".
     */
    private boolean isRepaymentSyncSuspended() {
        return (boolean) SPUtils.getPreference(this, "suspend_sync_repayment", true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            initFragments(0);
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onAfter(int id, int tag) {
        if (tag == 1003) {//退出登录
            SPUtils.putPreference(this, Constants.Common.qqOpenId, "");
            SPUtils.putPreference(this, Constants.Common.qqNickName, "");
        }

    }

    @Override
    public void onBefore(Request request, int id, int tag) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.setStatusBarTransparent(this);
        EventBus.getDefault().register(this);
        if (UserController.isLogin()) {
            checkPrivacyPolicy("0");
        } else {
            handleIntentDistribution();
        }

        //查询跳转地址相关的配置
        fetchHrefAddress();
        //初始化闪验一键登录
        if (!UserController.isLogin()) {
            LogUtil.logDebugWithTag("OneKeyDialog",
                    "------MainActivity---onCreate()----" + "hasShowOneKeyDialog=" + CustomApplication.isInitialized);
            //延迟展示一键登录弹窗
            binding.mainTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OneKeyLoginUtils.INSTANCE.loginWithOneKey(MainActivity.this, true);
                }
            }, 200);


            // 设置授权页activity生命周期监听
            OneKeyLoginManager.getInstance().setLoginActivityStatusListener(new LoginActivityStatusListener() {
                @Override
                public void onActivityCreated(Activity activity) {
                    CustomApplication.isInitialized = true;
                    LogUtil.logDebugWithTag("OneKeyDialog",
                            "------MainActivity---onActivityCreated()----" + "name=" + activity.getClass().getSimpleName());
                    // 保存当前授权页的上下文参数
                    ActivityStack.getInstance().push(activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    LogUtil.logDebugWithTag("OneKeyDialog",
                            "------MainActivity---onActivityDestroyed()----" + "name=" + activity.getClass().getSimpleName());
                    ActivityStack.getInstance().removeActivity(activity);
                }
            });
        }
    }

    /**
     * Consumes routing values left in Constants.Common. A non-empty appVersion with an
     * unauthenticated user opens real-name verification and clears appVersion; otherwise the
     * stored device id and channel are routed, with the flag true only for channel "1", and both
     * globals are nulled so that route runs once.
     */
    private void handlePendingRoute() {
        if (!TextUtils.isEmpty(Constants.Common.appVersion) && !UserController.isAuth()) {
            ActivityRouterUtils.startRealNameActivity(this);
            Constants.Common.appVersion = null;
        } else {
            String deviceId = Constants.Common.deviceId;
            String channel = Constants.Common.channel;
            ActivityRouterUtils.routeWithOptions(this, deviceId, channel, "1".equals(channel));
            Constants.Common.channel = null;
            Constants.Common.deviceId = null;
        }
    }

    /**
     * Opens the page a deep link names. For app links the pageId picks a tab or native screen, and
     * unknown ids do nothing. For web links the URL is the base URL plus "#/" and the pageId,
     * except "quota" and "quality", which use the configured quota URL or the link's own jump URL.
     * smsHrefParams is cleared after an app link or a non-empty web pageId, and kept when a web
     * link's pageId is empty.
     */
    private void handleSmsHref() {
        String pageId = smsHrefParams.getPageId();
        if (smsHrefParams.isApp()) {
            switch (pageId) {
                case "index":
                    // Goes through the ControlMain handler with id 0, the same path the event
                    // takes.
                    ControlMain controlMain = new ControlMain();
                    controlMain.setId(0);
                    onEventMainThread(controlMain);
                    break;
                case "user":
                    showMineTab();
                    break;
                case "welfare":
                    fetchWelfareUrl();
                    break;
                case "feedback":
                    WebViewRouter.startWebViewActivity(MainActivity.this, WankaWxUrls.cashFeedbackUrl);
                    break;
                case "bankCard":
                    startActivity(DepositBankCardActivity.class);
                    break;
                case "pwSetting":
                    startActivity(SecuritySettingActivity.class);
                    break;
                case "modifyPhoneNum":
                    startActivity(ModifyPhoneNumActivity.class);
                    break;
            }
            smsHrefParams = null;
        } else if (!pageId.isEmpty()) {
            String url = WankaBaseUrls.baseUrl + "#/" + pageId;
            if ("quota".equals(pageId)) {
                url = WankaWxUrls.quotaUrl;
            } else if ("quality".equals(pageId)) {
                url = smsHrefParams.getJumpUrl();
            }

            // Example: pageId "coupon" with formatted params "a=1" gives the base URL plus
            // "#/coupon?a=1"; when the URL already holds "?", the params are appended as they are,
            // with no separator added.
            String param = smsHrefParams.formatParams();
            if (!TextUtils.isEmpty(param)) {
                if (url.contains("?")) {
                    url += param;
                } else {
                    url += ("?" + param);
                }
            }
            WebViewRouter.startWebViewActivity(this, url);
            smsHrefParams = null;
        }
    }

    @Override
    protected synchronized void onDestroy() {
        EventBus.getDefault().unregister(this);
        OneKeyLoginUtils.INSTANCE.unregisterEventBus();
        super.onDestroy();
        CustomApplication.isInitialized = false;
    }

    @Override
    public void onError(Call call, Exception e, int id, int tag) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GoToPageEvent event) {
        smsHrefParams = new SmsHrefParams(Uri.parse(event.getUrl()));
        handleSmsHrefJump();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Needs two presses within 3000 ms to exit. Example: a press at 10,000 ms shows the toast and
     * stores 10,000; a press at 12,500 is 2,500 ms later and exits; a press at 14,000 instead is
     * 4,000 ms later, so the toast shows again and the window restarts.
     */
    private void handleBackPress() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > 3000) {
            Toast.makeText(MainActivity.this, R.string.back_confirm, Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            exitApp();
        }
    }

    /**
     * Records the return event, finishes every activity in ActivityStack and clears the cached
     * home entrance data.
     */
    private void exitApp() {
        SensorUtils.trackWithProperties(this, "homeReturn",
                new String[][]{{"h_return_check", "是"}});
        ActivityStack.getInstance().finishAll();
        //退出清空首页数据
        HomeEntranceController.getInstance().clearData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);

        if (intent.hasExtra("tabIndex")) {
            int tabIndex = getIntent().getIntExtra("tabIndex", 0);
            onTabSelected(tabIndex);
        }

        readIntentParams();
        handleIntentDistribution();
    }

    /**
     * Dispatches on distributionType: 1 splash ad, 2 push, 4 login page, 5 SMS deep link. Errors
     * from any handler are swallowed, so a bad payload leaves the user on the current tab.
     */
    private void handleIntentDistribution() {
        try {
            switch (distributionType) {
                case 1: //广告页
                    handleSplashAd();
                    break;
                case 2: //push
                    handlePushParams();
                    break;
                case 4: //登录
                    ActivityRouterUtils.startLoginActivity(this);
                    break;
                case 5: //短信跳转
                    handleSmsHrefJump();
                    break;
            }
        } catch (Throwable th) {

        }

    }

    /**
     * Returns four tab descriptions. The server list is used only when it has exactly four
     * entries, with any blank title filled in place from the fixed names on the controller's own
     * objects; otherwise four new entries carry just the fixed names, leaving their icon URLs and
     * colours unset. Example: a list of three tabs is ignored and all four defaults are built.
     */
    private List<DeployHomeBean.DataBean.HomeTabBean> buildDefaultTabs() {
        List<DeployHomeBean.DataBean.HomeTabBean> homeTabBeanList = HomeEntranceController.getInstance().getTabIcons();
        String[] defNames = {"借钱", "发现", "会员", "我的"};

        List<DeployHomeBean.DataBean.HomeTabBean> tabs = new ArrayList<>();
        if (homeTabBeanList == null || homeTabBeanList.size() != 4) { //兜底默认Tab
            for (int i = 0; i < 4; i++) {
                DeployHomeBean.DataBean.HomeTabBean info = new DeployHomeBean.DataBean.HomeTabBean();
                info.title = defNames[i];
                tabs.add(info);
            }
        } else {
            for (int i = 0; i < 4; i++) {
                if (StringUtil.isEmpty(homeTabBeanList.get(i).title)) {
                    homeTabBeanList.get(i).title = defNames[i];
                }
            }
            tabs.addAll(homeTabBeanList);
        }
        return tabs;
    }

    /**
     * Requests the route-address config for all environments; the tag 1001 reply is stored under
     * "hrefAddress" and applied to WankaWxUrls.
     */
    private void fetchHrefAddress() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("environment", "all");
        CustomOkHttpUtils.newPostFormBuilder()
                .setParams(map)
                .setTag(getClass().getSimpleName())
                .setUrl(WankaApiUrls.routeUrlConfigsUrl)
                .setTypeCode(1001)
                .setResponseClass(HrefAddressBean.class)
                .setCallback(this)
                .build();

    }

    /**
     * Builds the version query. appType is a fixed string for each of the two known package names
     * and empty for any other. A logged-in user adds risk data at most once per seven days: with
     * no stored time, or one older than seven days, the data is attached and the current time
     * stored, so a request later that week omits it. subversion is sent only when that key exists
     * in preferences.
     */
    private void fetchVersionInfo() {
        HashMap<String, String> map = new HashMap<String, String>();
        String appType = TextUtils.equals("com.callazo.wanka", getPackageName()) ? "Wanka_Normal"
                : TextUtils.equals("com.callazo.wanka.wk", getPackageName()) ? "Wanka_Loan"
                : "";
        map.put("appType", appType);

        if (UserController.isLogin()) {
            long lastLoginTime = (long) SPUtils.getPreference(this, "last_login_time", 0L);
            if (lastLoginTime == 0L || DateUtils.isOverSevenDays(lastLoginTime)) {
                map.put("securityType", "owner");
                String jsonData = CommonUtils.buildRiskStubJson();
                map.put("userData", jsonData);
                SPUtils.putPreference(this, "last_login_time", System.currentTimeMillis());
            }
        }

        if (SPUtils.containsKey(this, "subversion")) {
            map.put("subversion", SPUtils.getPreference(this, "subversion", "").toString());
        }
        CustomOkHttpUtils.newPostFormBuilder()
                .setParams(map)
                .setTag(TAG)
                .setContentType(2)
                .setUrl(WankaApiUrls.versionInfoUrl)
                .setTypeCode(1017)
                .setCallback(this)
                .setResponseClass(VersionInfo.class)
                .build();
    }

    /**
     * Reports the ad view, then opens the ad URL, showing the web title only when the ad's tag is
     * "title_visible"; the ad is cleared afterwards so it opens once.
     */
    private void handleSplashAd() {
        if (adBean == null) {
            return;
        }
        SensorUtils.trackWithProperties(this, "splash_screen",
                new String[][]{{"S_screeen_name", adBean.getName()}});
        if (StringUtil.isNotEmpty(adBean.getTag()) && "title_visible".equals(adBean.getTag())) {
            WebViewRouter.startWebViewActivity(this, adBean.getUrl(), true);
        } else {
            WebViewRouter.startWebViewActivity(this, adBean.getUrl(), false);
        }

        adBean = null;
    }

    /**
     * Routes a push by pageType. A push that requires login, arriving while logged out, opens the
     * login page and keeps pushParams for a later replay through PushAndHrefEvent. Branches that
     * open nothing, such as a native link matching none of its keywords, also leave pushParams
     * set.
     */
    private void handlePushParams() {
        if (pushParams == null) {
            return;
        }
        String orderId = pushParams.getOrderId();
        boolean isLogin = pushParams.isLogin();
        if (!UserController.isLogin() && isLogin) {
            ActivityRouterUtils.startLoginActivity(this);
            return;
        }
        String pageType = pushParams.getPageType();
        String linkUrl = pushParams.getLinkUrl();
        String category = pushParams.getCategory();
        String appId = pushParams.getAppId();
        String billSource = pushParams.getSource();

        // For h5 pages the target is chosen in order: fixed pages, quota, bill lists, then links
        // carrying appId with or without orderId. Example: linkUrl "#/bill", appId "A" and empty
        // orderId give the base URL plus "#/bill?callBackUrl=oneKeeper&appId=A&billSource=" and
        // the source.
        if (!TextUtils.isEmpty(pageType) && "h5".equals(pageType) && !TextUtils.isEmpty(linkUrl)) {
            // The open-account link opens nothing here: a logged-in user just has the push
            // cleared, and a logged-out user is sent to login with the push kept.
            if (linkUrl.contains("#/CGOpenAccount")) {
                if (UserController.isLogin()) {
                    pushParams = null;
                } else {
                    ActivityRouterUtils.startLoginActivity(this);
                }
            } else if (linkUrl.equals("#/helpYouPay")) {
                pushParams = null;
            } else if (linkUrl.equals("#/welfare")) {
                fetchWelfareUrl();
                pushParams = null;
            } else {
                String redirectUrl;
                if (linkUrl.equals("#/quota")) {
                    redirectUrl = WankaWxUrls.quotaUrl;
                } else if (linkUrl.contains("billList")) {
                    redirectUrl = WankaBaseUrls.baseUrl + linkUrl;
                } else if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(orderId)) {
                    redirectUrl = WankaBaseUrls.baseUrl + linkUrl + "?callBackUrl=oneKeeper&appId=" + appId
                            + "&billSource=" + billSource + "&orderId=" + orderId;
                } else if (!TextUtils.isEmpty(appId) && TextUtils.isEmpty(orderId)) {
                    redirectUrl = WankaBaseUrls.baseUrl + linkUrl + "?callBackUrl=oneKeeper&appId=" + appId
                            + "&billSource=" + billSource;
                } else {
                    redirectUrl = WankaBaseUrls.baseUrl + linkUrl;
                }
                WebViewRouter.startWebViewActivity(this, redirectUrl);
                pushParams = null;
            }
        } else if (!TextUtils.isEmpty(pageType) && "native".equals(pageType) && !TextUtils.isEmpty(linkUrl)) {
            // Native targets match on substrings of linkUrl, tested in the order bankList,
            // setting, msgCenter; the message centre receives the push category.
            if (linkUrl.contains("bankList")) {
                startActivity(new Intent(this, DepositBankCardActivity.class));
                pushParams = null;
            } else if (linkUrl.contains("setting")) {
                startActivity(new Intent(this, SecuritySettingActivity.class));
                pushParams = null;
            } else if (linkUrl.contains("msgCenter")) {
                Intent intent = new Intent(this, NoticeMessageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("category", category);
                intent.putExtras(bundle);
                startActivity(intent);
                pushParams = null;
            }
        } else if (!TextUtils.isEmpty(pageType) && "internal".equals(pageType)) {
            if (!TextUtils.isEmpty(linkUrl)) {
                WebViewRouter.startWebViewActivity(this, linkUrl);
                pushParams = null;
            }
        } else if (!TextUtils.isEmpty(pageType) && "external".equals(pageType) && !TextUtils.isEmpty(linkUrl)) {
            WebViewRouter.startWebViewActivity(this, linkUrl);
            pushParams = null;
        }
    }

    /**
     * Does nothing without params or when the link carries no target. A link that needs login
     * while the user is logged out opens the login page and keeps smsHrefParams, so
     * PushAndHrefEvent can replay it.
     */
    private void handleSmsHrefJump() {
        if (smsHrefParams == null) {
            return;
        }

        if (smsHrefParams.hasSmsHref()) {
            if (smsHrefParams.needToLogin() && !UserController.isLogin()) {
                ActivityRouterUtils.startLoginActivity(this);
            } else {
                handleSmsHref();
            }
        }
    }

    /**
     * Builds four TabItems in fixed order (home, discover, member, mine) from buildDefaultTabs,
     * each pairing local selected and unselected drawables with the configured icon URLs, title,
     * corner mark and colours, and reports a view event for positions 1 to 4. With buildViews true
     * the listener is attached and the tab views are rebuilt from scratch; with false the existing
     * views are refreshed from the new items.
     */
    private void setupBottomTabs(boolean buildViews) {
        List<DeployHomeBean.DataBean.HomeTabBean> defaultTabs = buildDefaultTabs();
        // Appends the controller's tab list on every call; earlier entries are not cleared.
        homeTabs.addAll(HomeEntranceController.getInstance().getTabIcons());

        DeployHomeBean.DataBean.HomeTabBean homeTab = defaultTabs.get(0);
        TabItem homeItem = new TabItem(R.drawable.home_icon_select,
                R.drawable.home_icon_unselect,
                homeTab.iconCheckedPicture,
                homeTab.iconDefaultPicture,
                homeTab.title,
                homeTab.cornerMark,
                homeTab.textCheckColor,
                homeTab.textColor);
        SensorUtils.trackWithProperties(this, "Wk_Home_Homepage_Bottom_Channel_View",
                new String[]{"button_name", homeTab.title},
                new String[]{"button_position", "1"});

        DeployHomeBean.DataBean.HomeTabBean discoverTab = defaultTabs.get(1);
        TabItem discoverItem = new TabItem(R.drawable.commercial_icon_select,
                R.drawable.commercial_icon_unselect,
                discoverTab.iconCheckedPicture,
                discoverTab.iconDefaultPicture,
                discoverTab.title,
                discoverTab.cornerMark,
                discoverTab.textCheckColor,
                discoverTab.textColor);
        SensorUtils.trackWithProperties(this, "Wk_Home_Homepage_Bottom_Channel_View",
                new String[]{"button_name", discoverTab.title},
                new String[]{"button_position", "2"});

        DeployHomeBean.DataBean.HomeTabBean borrowTab = defaultTabs.get(2);
        TabItem borrowItem = new TabItem(R.drawable.cash_hover_icon,
                R.drawable.cash_icon,
                borrowTab.iconCheckedPicture,
                borrowTab.iconDefaultPicture,
                borrowTab.title,
                borrowTab.cornerMark,
                borrowTab.textCheckColor,
                borrowTab.textColor);
        SensorUtils.trackWithProperties(this, "Wk_Home_Homepage_Bottom_Channel_View",
                new String[]{"button_name", borrowTab.title},
                new String[]{"button_position", "3"});

        DeployHomeBean.DataBean.HomeTabBean mineTab = defaultTabs.get(3);
        TabItem mineItem = new TabItem(R.drawable.mine_icon_select,
                R.drawable.mine_icon_unselect,
                mineTab.iconCheckedPicture,
                mineTab.iconDefaultPicture,
                mineTab.title,
                mineTab.cornerMark,
                mineTab.textCheckColor,
                mineTab.textColor);
        SensorUtils.trackWithProperties(this, "Wk_Home_Homepage_Bottom_Channel_View",
                new String[]{"button_name", mineTab.title},
                new String[]{"button_position", "4"});
        // Nothing is applied to the bar when the binding has no tab container, though the view
        // events above are still sent.
        if (binding.tabContainer != null) {
            binding.tabContainer.clearItems();

            binding.tabContainer.addItem(homeItem).addItem(discoverItem).addItem(borrowItem).addItem(mineItem);
            if (buildViews) {
                binding.tabContainer.setOnTabSelectedListener(this);
                binding.tabContainer.clearTabViews();
                binding.tabContainer.removeAllViews();
                binding.tabContainer.buildTabs();
            } else {
                binding.tabContainer.refreshTabs();
            }
        }


    }

    /**
     * Posts to the logout URL with type code 1003, and only while a user is logged in.
     */
    private void fetchCommonStatus() {
        if (UserController.isLogin()) {
            CustomOkHttpUtils.newPostFormBuilder()
                    .setTag(getClass().getSimpleName())
                    .setUrl(WankaApiUrls.logoutUrl)
                    .setTypeCode(1003)
                    .setResponseClass(CommonBean.class)
                    .build();
        }
    }


    @Override
    public void onTabSelected(int index) {
        TabItem tabItem = binding.tabContainer.getItem(index);
        SensorUtils.trackBottomChannelClick(this, tabItem.getTitle().trim(), index + 1);

        String tabMaybeChecked = tabItem.getCornerMark();
        if (StringUtil.isNotEmpty(tabMaybeChecked)) {
            SPUtils.putPreference(this, "home_tab_pos_" + index, DateUtils.getToday());
        }

        switch (index) {
            case 0:
                Constants.Common.appState = 1;
                selectedTab = 0;
                showHomeTab();
                break;
            case 1:
                selectedTab = 1;
                if (!handleTabRoute(1)) {
                    showDiscoverTab();
                }
                break;
            case 2:
                selectedTab = 2;
                if (!handleTabRoute(2)) {
                    showMemberTab();
                }
                break;
            case 3:
                // appState 4 marks the mine tab, as 1 marks home; certStatus is reset only when
                // the mine tab is entered from a different tab, so repeated taps keep it.
                Constants.Common.appState = 4;
                if (currentTab != 3) {
                    Constants.Common.certStatus = 0;
                }

                selectedTab = 3;
                currentTab = 3;
                showMineTab();
                break;
        }
    }

    @Override
    public void onTabUnselected(int i) {

    }

    @Override
    public void onTabUpdated() {
        setupBottomTabs(false);
        selectTab(selectedTab);
        onTabSelected(selectedTab);
        HomeEntranceController.getInstance().setTabResponse(null);
    }



    /**
     * Returns true when the configured tab entry handled the switch. With judgeLogin "1" and no
     * login, a login placeholder titled with the tab is shown. Otherwise a jumpAddress is needed:
     * urlType "1" or "2" opens it as an in-app page, "3" as an outside link. Any other urlType
     * still returns true without switching the fragment.
     */
    private boolean handleTabRoute(int index) {
        List<DeployHomeBean.DataBean.HomeTabBean> tabs = HomeEntranceController.getInstance().getTabIcons();
        if (tabs == null || tabs.size() <= index) {
            return false;
        }
        if (tabs.get(index) == null) {
            return false;
        }
        if (!StringUtil.isNotEmpty(tabs.get(index).judgeLogin)) {
            return false;
        }

        if (tabs.get(index).judgeLogin.equals("1") && !UserController.isLogin()) {
            if (index == 1) {
                showTabWebPage(tabs.get(index).jumpAddress, false, true, tabs.get(index).title);
            } else if (index == 2) {
                showMemberWebPage(tabs.get(index).jumpAddress, false, true, tabs.get(index).title);
            }
            return true;
        }

        if (!StringUtil.isNotEmpty(tabs.get(index).jumpAddress)) {
            return false;
        }

        if (tabs.get(index).urlType.equals("2") || tabs.get(index).urlType.equals("1")) {
            if (index == 1) {
                showTabWebPage(tabs.get(index).jumpAddress, false, false, "");
            } else if (index == 2) {
                showMemberWebPage(tabs.get(index).jumpAddress, false, false, "");
            }
        } else if (tabs.get(index).urlType.equals("3")) {
            if (index == 1) {
                showTabWebPage(tabs.get(index).jumpAddress, true, false, "");
            } else if (index == 2) {
                showMemberWebPage(tabs.get(index).jumpAddress, true, false, "");
            }
        }


        return true;
    }

    /**
     * Asks the server whether the logged-in mobile has accepted the current privacy policy,
     * sending isFirstUpload as hasReadPrivacyPolicy; onCreate passes "0". The reply is handled
     * under tag 1007 in onResponse.
     */
    public void checkPrivacyPolicy(String isFirstUpload) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", UserBaseInfo.getInstance().loginMobile);
        map.put("checkPrivacyPolicy", "1");
        map.put("hasReadPrivacyPolicy", isFirstUpload);
        map.put("privacyPolicyName", "");
        CustomOkHttpUtils.newPostFormBuilder()
                .setParams(map)
                .setTag(TAG)
                .setUrl(WankaApiUrls.renewalLoginTokenUrl)
                .setTypeCode(1007)
                .setResponseClass(CommonBean.class)
                .setCallback(this)
                .build();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onResponse(Object response, int id, int tag) {
        switch (tag) {
            case 1017:
                try {
                    VersionInfo data = (VersionInfo) response;
                    if (CommonUtils.isSuccessStatus(data.getStatus(), true, data.getData())) {

                        // The web-home settings are saved before the update check, so they take
                        // effect even when no update is offered; initFragments reads them on the
                        // next start, while showHomeTab uses the fields at once.
                        if (!TextUtils.isEmpty(data.getData().getCutover_h5())) {
                            showWebHome = "2".equals(data.getData().getCutover_h5());
                            SPUtils.putPreference(this, "show_web_home", showWebHome);
                        }
                        if (!TextUtils.isEmpty(data.getData().getH5_index())) {
                            webHomeUrl = data.getData().getH5_index();
                            SPUtils.putPreference(this, "web_home_index", webHomeUrl);
                        }
                        if (StringUtil.isNotEmpty(data.getData().getMain_page())) {
                            GrayscaleUtils.INSTANCE.setSwitchValue(data.getData().getMain_page());
                        }

                        String downUrl = data.getData().getAppUrl();
                        String updateFlag = data.getData().getForceUpdate();
                        // Without both a download URL and an update flag no dialog appears. Flag
                        // "2" shows an optional update (isOk 0), "1" a forced one (isOk 1), and
                        // other values show nothing.
                        if (TextUtils.isEmpty(downUrl) || TextUtils.isEmpty(updateFlag)) {
                            return;
                        }
                        if ("2".equals(updateFlag)) {//可更新
                            showUpdateDialog(0, downUrl, data.getData().getMessage());
                        } else if ("1".equals(updateFlag)) {//强制更新
                            showUpdateDialog(1, downUrl, data.getData().getMessage());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1001:
                try {
                    HrefAddressBean data = (HrefAddressBean) response;
                    if (CommonUtils.isSuccessStatus(data.getStatus(), true, data.getData())) {
                        // The whole response is saved as JSON in application-wide preferences,
                        // then the configured URLs are refreshed in memory.
                        SPUtils.putPreference(CustomApplication.getInstance(), "hrefAddress",
                                GsonUtils.getGson().toJson(response));
                        WankaWxUrls.updateUrlsFromBean(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1007:
                try {
                    CommonBean mCommonBean = (CommonBean) response;

                    // Generic error handling runs first for every status; statuses 2101 and 2102
                    // then show the privacy-update dialog, and "1" lets the pending intent
                    // distribution run.
                    CommonUtils.handleErrorCode(mCommonBean.getStatus(), mCommonBean.getMessage(), this);

                    if (mCommonBean.getStatus().equals("2101")
                            || mCommonBean.getStatus().equals("2102")) {
                        PrivacyPolicyDialogKt.showPrivacyUpdateDialog(this, dialogManager);

                    } else if (mCommonBean.getStatus().equals("1")) {
                        handleIntentDistribution();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case 1032:
                try {
                    CommonValueBean mCommonBean2 = (CommonValueBean) response;
                    // On success the returned welfare value is routed as a link; otherwise the
                    // server message is shown.
                    if (CommonUtils.isSuccessStatus(mCommonBean2.getStatus(), true, mCommonBean2.getData())) {
                        ActivityRouterUtils.routeLink(this, mCommonBean2.getData());
                    } else {
                        Toast.makeText(this, mCommonBean2.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * 版本更新
     */
    public void showUpdateDialog(int isOk, String downUrlStr, String message) {
        // Builds a bottom dialog that back presses and outside touches cannot cancel; isOk 1 marks
        // a forced update and hides the close icon. The content view is set after dialogManager
        // shows the dialog, and the layout's default text stays when message is empty.
        Dialog mCameraDialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View root = inflater.inflate(R.layout.dialog_update, null);
        mCameraDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        TextView content = root.findViewById(R.id.update_content);
        if (!TextUtils.isEmpty(message)) {
            content.setText(message);
        }

        dialogManager.show(mCameraDialog, 22);
        mCameraDialog.getWindow().setContentView(root);
        mCameraDialog.setCancelable(false);
        mCameraDialog.setCanceledOnTouchOutside(false);

        Button okButton = (Button) root.findViewById(R.id.update_ok).findViewById(R.id.update_ok);
        okButton.setOnClickListener(view -> openDownloadUrl(downUrlStr, view));
        ImageView ivClose = (ImageView) root.findViewById(R.id.update_cancel).findViewById(R.id.update_cancel);
        if (isOk == 1) {
            ivClose.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(view -> onUpdateDialogCancel(isOk, mCameraDialog, view));
    }

    /**
     * A forced update (isOk 1) keeps the dialog open on this click; the click is reported to
     * analytics in both cases.
     */
    @SensorsDataInstrumented
    private static void onUpdateDialogCancel(int isOk, Dialog mCameraDialog, View view)
    {
        if (isOk != 1) {
            mCameraDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Android 7.0 (API 24) and later open the download URL in the web view; older versions show a
     * toast and start UpdateService with the URL unless that service is already running, so
     * repeated taps start one download.
     */
    @SensorsDataInstrumented
    private void openDownloadUrl(String downUrlStr,View view)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            WebViewRouter.startWebViewActivity(MainActivity.this, downUrlStr);
        } else {
            Toast.makeText(MainActivity.this, R.string.down_friend, Toast.LENGTH_SHORT).show();
            if (!CommonUtils.isServiceRunning(MainActivity.this, "com.callazo.wanka.service.UpdateService")) {
                Intent intent = new Intent(MainActivity.this, UpdateService.class);
                intent.putExtra("Key_App_Name", "万卡");
                intent.putExtra("Key_Down_Url", downUrlStr);
                startService(intent);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Creates a new web fragment with no arguments each time, so the discover page is built from
     * scratch whenever it is shown.
     */
    public void showDiscoverTab() {
        currentTab = 1;
        selectTab(1);
        discoverWebFragment = new CommWebFragment();
        currentFragment = CommonUtils.switchFragment(currentFragment, currentFragment, discoverWebFragment,
                R.id.index_frag, this);
    }

    /**
     * Shows url in the discover slot when login is not needed or the user is logged in; otherwise
     * a NoLoginFragment labelled with title takes the slot. Either way the bar moves to tab 1 and
     * the new fragment becomes currentFragment.
     */
    public void showTabWebPage(String url, boolean outlink, boolean needLogin, String title) {
        if (!needLogin || UserController.isLogin()) {
            discoverWebFragment = new CommWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("isMainTab", true);
            bundle.putBoolean("isOutLink", outlink);
            discoverWebFragment.setArguments(bundle);
            currentTab = 1;
            selectTab(1);
            currentFragment = CommonUtils.switchFragment(currentFragment, currentFragment, discoverWebFragment,
                    R.id.index_frag, this);
        } else {
            Fragment noLoginFragment = new NoLoginFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab", title);
            noLoginFragment.setArguments(bundle);

            currentTab = 1;
            selectTab(1);
            currentFragment = CommonUtils.switchFragment(currentFragment, currentFragment, noLoginFragment,
                    R.id.index_frag, this);
        }
    }

    /**
     * Re-shows and re-enables the bar, then uses a new web fragment when web home is on with a
     * URL, else the native firstFragment created in initFragments.
     */
    public void showHomeTab() {
        currentTab = 0;
        selectTab(0);
        binding.mainTab.setVisibility(View.VISIBLE);
        binding.mainTab.setEnabled(true);

        if (showWebHome && !TextUtils.isEmpty(webHomeUrl)) {
            homeWebFragment = new CommWebFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("url", webHomeUrl);
            bundle1.putBoolean("isMainTab", true);
            bundle1.putBoolean("isOutLink", false);
            homeWebFragment.setArguments(bundle1);
            currentFragment = CommonUtils.switchFragment(currentFragment, currentFragment, homeWebFragment,
                    R.id.index_frag, this);
        } else {
            currentFragment = CommonUtils.switchFragment(currentFragment, currentFragment, firstFragment,
                    R.id.index_frag, this);
        }

    }

    /**
     * Logged-out users get a placeholder labelled with the member title; logged-in users get a new
     * web page for the VIP URL with "?hideHeader=1" appended.
     */
    public void showMemberTab() {
        if (!UserController.isLogin()) {
            Fragment noLoginFragment = new NoLoginFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab", "会员");
            noLoginFragment.setArguments(bundle);

            currentTab = 2;
            selectTab(2);
            currentFragment = CommonUtils.switchFragment(currentFragment, currentFragment, noLoginFragment,
                    R.id.index_frag, this);
        } else {
            currentTab = 2;
            selectTab(2);
            memberWebFragment = new CommWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", WankaWxUrls.vipUrl + "?hideHeader=1");
            bundle.putBoolean("isMainTab", true);
            bundle.putBoolean("isOutLink", false);
            memberWebFragment.setArguments(bundle);
            currentFragment = CommonUtils.switchFragment(currentFragment, currentFragment, memberWebFragment,
                    R.id.index_frag, this);
        }

    }

    /**
     * Same choice as showTabWebPage, applied to the member slot, tab 2.
     */
    public void showMemberWebPage(String url, boolean outlink, boolean needLogin, String title) {
        if (!needLogin || UserController.isLogin()) {
            memberWebFragment = new CommWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("isMainTab", true);
            bundle.putBoolean("isOutLink", outlink);
            memberWebFragment.setArguments(bundle);

            currentTab = 2;
            selectTab(2);
            currentFragment = CommonUtils.switchFragment(currentFragment, currentFragment, memberWebFragment,
                    R.id.index_frag, this);
        } else {
            Fragment noLoginFragment = new NoLoginFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab", title);
            noLoginFragment.setArguments(bundle);

            currentTab = 2;
            selectTab(2);
            currentFragment = CommonUtils.switchFragment(currentFragment, currentFragment, noLoginFragment,
                    R.id.index_frag, this);
        }
    }

    /**
     * Reuses the mineFragment created in initFragments instead of building a new one.
     */
    public void showMineTab() {
        currentTab = 3;
        selectTab(3);
        currentFragment = CommonUtils.switchFragment(currentFragment, currentFragment, mineFragment, R.id.index_frag, this);
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    /**
     * Looks up the welfare link by key; the tag 1032 reply routes it or shows the server message.
     */
    public void fetchWelfareUrl() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("key", "welfareUrl");
        CustomOkHttpUtils.newPostFormBuilder()
                .setParams(map)
                .setTag(getClass().getSimpleName())
                .setUrl(WankaApiUrls.routeValueByKeyUrl)
                .setTypeCode(1032)
                .setResponseClass(CommonValueBean.class)
                .setCallback(this)
                .build();
    }

    @Override
    public void updateUserInfo(boolean isRefresh) {
    }

    /**
     * This screen has no status view, so callers receive null.
     */
    @Override
    public TextView getStatusView() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshPage event) {

        EventBus.getDefault().post(new UserInfo());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOrLogoutEvent event) {
        if (event.action.equals("logout")) {
            fetchCommonStatus();
        }
        binding.tabContainer.updateSelection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StationLetterEvent event) {
        switch (event.getType()) {
            case "bill":
                BillJumpController.getInstance().openBillList(this, event.getBillTab());
                break;
            case "mine":
                showMineTab();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventNotice event) {
        switch (event.getType()) {
            case 4:
                fetchCommonStatus();
                break;
            case 3:
                String action = event.getNodeType();
                if (!TextUtils.isEmpty(action) && action.equals("login")) {
                    //刷新Tab缓存的fragment
                    discoverWebFragment = new CommWebFragment();
                    if (currentTab == 0 && firstFragment != null) {
                        currentFragment = CommonUtils.switchFragment(currentFragment, currentFragment, firstFragment,
                                R.id.index_frag, this);
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshUserInfo event) {
        if (UserController.isLogin()) {
            UserInfo.updateInfo(null, this, TAG, false);
            handlePendingRoute();
        } else {
            SPUtils.putPreferenceByScope(this, "marketLabel", 0, false);
        }
        //更新首页Tab
        HomeEntranceController.getInstance().setTabResponse(this);
        HomeEntranceController.getInstance().loadDeployHome(TAG, this);

        if (firstFragment != null) {
            firstFragment.headViewHolder.refreshNotice(UserController.isLogin());
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ControlMain mUpDate) {
        if (mUpDate.getId() == 0) {
            showHomeTab();
        } else if (mUpDate.getId() == 1) {
            showDiscoverTab();
        } else if (mUpDate.getId() == 2) {
            showMemberTab();
        } else if (mUpDate.getId() == 3) {
            showMineTab();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushAndHrefEvent event) {
        if (event.getPushType() == 1) {
            if (distributionType == 2 && pushParams != null) {
                handlePushParams();
                pushParams = null;
            } else if (distributionType == 5 && smsHrefParams != null) {
                handleSmsHrefJump();
                smsHrefParams = null;
            }
        }
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (currentFragment == null) {
                initFragments(0);
            }
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (requestCode == 1
                && permissions.length > 0
                && permissions[permissions.length - 1].equals("android.permission.READ_PHONE_STATE")) {
            Constants.Common.isDebugMode = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The push SDK is paused and resumed only once the "first_privcy" flag has been stored as
        // true.
        privacyAgreed = (boolean) SPUtils.getPreference(this, "first_privcy", false);
        if (privacyAgreed) {
            JPushInterface.onPause(this);
        }

    }

    @Override
    protected void onResume() {
        // Checks the tab container before super.onResume; without it the process is ended, as in
        // selectTab. Otherwise currentTab is reselected so the bar matches the visible fragment.
        if (binding.tabContainer == null) {
            ActivityStack.getInstance().finishAll();
            System.exit(0); //此行代码就是用来结束进程的。
            return;
        }
        super.onResume();
        privacyAgreed = (boolean) SPUtils.getPreference(this, "first_privcy", false);
        if (privacyAgreed) {
            JPushInterface.onResume(this);
        }
        selectTab(currentTab);
    }

}
