package com.callazo.wanka.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.callazo.wanka.model.ControlMain;
import com.callazo.wanka.ui.activity.AboutUsActivity;
import com.callazo.wanka.ui.activity.AppDialogActivity;
import com.callazo.wanka.ui.activity.CameraActivity;
import com.callazo.wanka.ui.activity.DepositBankCardActivity;
import com.callazo.wanka.ui.activity.FaceDetectNewActivity;
import com.callazo.wanka.ui.activity.LoginActivity;
import com.callazo.wanka.ui.activity.LoginByPwdActivity;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.activity.NoticeMessageActivity;
import com.callazo.wanka.ui.activity.SecuritySettingActivity;
import com.callazo.wanka.ui.activity.SettingActivity;
import com.callazo.wanka.ui.activity.ShowAuthSuccessActivity;
import com.callazo.wanka.ui.activity.SplashActivity;
import com.callazo.wanka.ui.activity.WebViewActivity;
import com.callazo.wanka.utils.ActivityRouterUtils;
import com.callazo.wanka.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The native route tables (fishcard://, wanka://) and the URL interception of JsBridgePlugin. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = H5Page.RecordingWebView.class)
public class H5RouteTest {

    /**
     * EventBus subscriber that records every ControlMain event posted while it is registered, so a
     * route that posts an event can be checked by what it posted.
     */
    public static class Tabs {
        final List<ControlMain> posted = new ArrayList<>();

        @Subscribe
        public void on(ControlMain event) {
            posted.add(event);
        }
    }

    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh host and an
     * empty started-activity queue.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Pops the next started Intent and returns its target class. If nothing was started,
     * getNextStartedActivity returns null and the call throws, which fails the test.
     */
    private String started() {
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachFishcardRouteOpensItsScreen() {
        // LinkedHashMap keeps insertion order, so each route is started and its Intent popped
        // before the next one, and every assertion reads the Intent of the route just started.
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        routes.put("fishcard://login", LoginActivity.class);
        routes.put("fishcard://login/passwordLogin", LoginByPwdActivity.class);
        routes.put("fishcard://mine/aboutUs", AboutUsActivity.class);
        routes.put("fishcard://appDialog", AppDialogActivity.class);
        routes.put("fishcard://camera", CameraActivity.class);
        routes.put("fishcard://faceDetectNew", FaceDetectNewActivity.class);
        routes.put("fishcard://main", MainActivity.class);
        routes.put("fishcard://mine/safeSetting", SecuritySettingActivity.class);
        routes.put("fishcard://mine/accountSettingView", SettingActivity.class);
        routes.put("fishcard://showAuthSuccess", ShowAuthSuccessActivity.class);
        routes.put("fishcard://splash", SplashActivity.class);
        routes.put("fishcard://webView", WebViewActivity.class);
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            ActivityRouterUtils.startRouteActivity(host, route.getKey());
            // The route is the assertion message, so a failure names the route that opened the
            // wrong screen.
            assertEquals(route.getKey(), route.getValue().getName(), started());
        }
        // After the twelve pops above the queue is empty, so null here proves the unknown route
        // started nothing.
        ActivityRouterUtils.startRouteActivity(host, "fishcard://unknown");
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void pageRouteWithAQueryOpensItsScreenWithTheParams() throws Exception {
        // H5Page opens a real WebViewActivity with this URL in its bundle; the test then talks to
        // it only through the bridge.
        H5Page page = new H5Page("http://127.0.0.1:18080/h5/#/route");
        // The query after the route path must be split off: the path selects AboutUsActivity, and
        // from=h5 travels in the bundleParams extra.
        page.call("goToNative", "{\"page\":\"fishcard://mine/aboutUs?from=h5\"}");
        // The page's own activity did the launch, so its shadow is the one read, not host's.
        Intent about = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("h5", about.getBundleExtra("bundleParams").getString("from"));
    }

    @Test
    public void wankaLinksOpenTheirPages() {
        // Each wanka link differs only in its pageId query value; host and path stay app.
        ActivityRouterUtils.routeWankaUri(host, "wanka://app?pageId=pwSetting");
        assertEquals(SecuritySettingActivity.class.getName(), started());
        ActivityRouterUtils.routeWankaUri(host, "wanka://app?pageId=bankCard");
        assertEquals(DepositBankCardActivity.class.getName(), started());
        ActivityRouterUtils.routeWankaUri(host, "wanka://app?pageId=msgCenter");
        Intent messages = shadowOf(host).getNextStartedActivity();
        assertEquals(NoticeMessageActivity.class.getName(), messages.getComponent().getClassName());
        // The message centre link also fixes its category extra to PUM.
        assertEquals("PUM", messages.getStringExtra("category"));

        // index is observed through the event it posts, ControlMain with id 0, so a subscriber
        // must be registered before routing.
        Tabs tabs = new Tabs();
        EventBus.getDefault().register(tabs);
        // finally unregisters even when the assertion fails, because the default EventBus is
        // shared across the whole process and a leftover subscriber would keep collecting events
        // in later tests.
        try {
            ActivityRouterUtils.routeWankaUri(host, "wanka://app?pageId=index");
            assertEquals(0, tabs.posted.get(0).getId());
        } finally {
            EventBus.getDefault().unregister(tabs);
        }

        // Resets the ClickUtils timer before routeLink, so its outcome does not depend on how
        // recently the earlier routes ran.
        ClickUtils.INSTANCE.resetClickTimer();
        // An https link opens WebViewActivity with the URL under bundle_param/url, the same bundle
        // key H5Page uses to open a page.
        ActivityRouterUtils.routeLink(host, "https://h5.example/page");
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/page", web.getBundleExtra("bundle_param").getString("url"));
    }

    @Test
    public void pluginInterceptsSpecialUrls() {
        H5Page page = new H5Page("http://127.0.0.1:18080/h5/#/route");
        // The client the app installed on the BridgeWebView is called directly, as the view would
        // call it on navigation. true means the app handled the URL and the view loads nothing.
        WebViewClient client = shadowOf(page.web).getWebViewClient();

        // tel: opens the dialer with ACTION_DIAL and the URL unchanged as data, so nothing is
        // dialled without the user.
        assertTrue(client.shouldOverrideUrlLoading(page.web, "tel:10086"));
        Intent dial = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // A .pdf URL is handed out as ACTION_VIEW with the same URL instead of loading in the
        // page.
        assertTrue(client.shouldOverrideUrlLoading(page.web, "http://127.0.0.1:18080/files/contract.pdf"));
        Intent pdf = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("http://127.0.0.1:18080/files/contract.pdf", pdf.getDataString());

        // Robolectric resolves no app for this payment scheme, so the result checked is the toast
        // asking the user to install the payment app.
        assertTrue(client.shouldOverrideUrlLoading(page.web, "weixin://wap/pay?prepay=1"));
        assertEquals("客官，请先安装支付App哦~", ShadowToast.getTextOfLatestToast());

        // an sms link without a body opens the composer with the default text
        assertTrue(client.shouldOverrideUrlLoading(page.web, "sms:10086"));
        Intent sms = shadowOf(page.activity).getNextStartedActivity();
        // SENDTO only opens a composer. The body must match the app's default text character for
        // character.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("MMCZ空格证件号码空格新密码空格新密码", sms.getStringExtra("sms_body"));
    }
}
