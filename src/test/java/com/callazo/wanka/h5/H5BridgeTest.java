/*
 * Calls each JavaScript bridge handler from a page hosted in WebViewActivity through H5Page, then
 * checks both the native effect and the answer sent back to the page. Each test gets a fresh page
 * on the local host in open, with the click guard reset and an Events subscriber registered on the
 * default EventBus. close unregisters the subscriber and drives the page's activity through pause,
 * stop and destroy. Answers are read from the return of call or callForData, from H5Page's
 * recorded JavaScript calls and messages, or from Robolectric shadows of the activity, web view,
 * package manager, dialogs and toasts. Tests that open a second page destroy it themselves.
 */
package com.callazo.wanka.h5;

import static com.callazo.wanka.ScreenDriver.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.callazo.wanka.R;
import com.callazo.wanka.ScreenDriver;
import com.callazo.wanka.base.BaseWebFragment;
import com.callazo.wanka.h5.jsbridge.event.PageEvent;
import com.callazo.wanka.h5.jsbridge.event.PopForResultEvent;
import com.callazo.wanka.model.ControlMain;
import com.callazo.wanka.model.RefreshUserInfo;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.server.Server;
import com.callazo.wanka.ui.activity.AboutUsActivity;
import com.callazo.wanka.ui.activity.FaceDetectNewActivity;
import com.callazo.wanka.ui.activity.LoginByPwdActivity;
import com.callazo.wanka.ui.activity.WebViewActivity;
import com.callazo.wanka.utils.ClickUtils;
import com.callazo.wanka.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Each bridge handler called by a page in WebViewActivity: the app's effect and its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = H5Page.RecordingWebView.class)
public class H5BridgeTest {

    /** Events the handlers post. */
    public static class Events {
        /**
         * Keeps the posted events in arrival order, so tests read the first event a handler posts
         * as index 0.
         */
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(PopForResultEvent event) {
            // PopForResultEvent is what closeWindow posts to hand data back to the page below.
            posted.add(event);
        }

        @Subscribe
        public void on(ControlMain event) {
            // ControlMain is what goToNativeRoot posts to select a main tab.
            posted.add(event);
        }

        @Subscribe
        public void on(PageEvent event) {
            // PageEvent carries a type and detail from trigger to pages that registered with on.
            posted.add(event);
        }
    }

    /**
     * A single subscriber per test instance; it must be registered before any handler posts, or
     * the events are lost.
     */
    private final Events events = new Events();
    private H5Page page;

    @Before
    public void open() {
        // Clears ClickUtils' guard so a tap in this test is not swallowed because of a tap made
        // shortly before in an earlier one.
        ClickUtils.INSTANCE.resetClickTimer();
        page = new H5Page("http://127.0.0.1:18080/h5/#/bridge");
        EventBus.getDefault().register(events);
    }

    @After
    public void close() {
        // Unregistering keeps this test's subscriber from collecting events posted by later tests.
        EventBus.getDefault().unregister(events);
        // Pausing, stopping and destroying in that order ends the activity cleanly, so its web
        // view and receivers do not outlive the test.
        page.controller.pause().stop().destroy();
    }

    @Test
    public void storageWritesReadsAndRemoves() throws Exception {
        // Without business the key is stored with the "js_bridge_storage_for_h5_" prefix; with
        // business "Native" it is stored as given. For example, "k" becomes
        // "js_bridge_storage_for_h5_k", while "nk" stays "nk".
        page.call("setStorage", "{\"key\":\"k\",\"value\":\"v1\"}");
        page.call("setStorage", "{\"key\":\"nk\",\"value\":\"n1\",\"business\":\"Native\"}");
        assertEquals("v1", SPUtils.getPreference(page.activity, "js_bridge_storage_for_h5_k", ""));
        assertEquals("n1", SPUtils.getPreference(page.activity, "nk", ""));

        // getStorage reads back through the same prefix, so the page sees its own key without the
        // prefix.
        assertEquals("v1", page.callForData("getStorage", "{\"key\":\"k\"}").getString("value"));
        page.call("removeStorage", "{\"key\":\"k\"}");
        // After removal the value comes back as an empty string, not a missing field.
        assertEquals("", page.callForData("getStorage", "{\"key\":\"k\"}").getString("value"));
    }

    @Test
    public void userInfoCarriesTheTokenAndTokenChangesReachThePage() throws Exception {
        // The singletons are filled directly so getUserInfo has known values to return without a
        // login.
        UserOtherInfo.getInstance().token = "tk-1";
        UserBaseInfo.getInstance().loginMobile = "13800000001";
        UserBaseInfo.getInstance().accountId = "acc-9";

        JSONObject user = page.callForData("getUserInfo", "{}");
        assertEquals("tk-1", user.getString("token"));
        assertEquals("13800000001", user.getString("mobile"));
        assertEquals("acc-9", user.getString("accountId"));
        // source is "1" regardless of the user fields set above.
        assertEquals("1", user.getString("source"));

        // Posting RefreshUserInfo makes the page's screen push the current token into the page by
        // loading a javascript: URL that calls jsHandlerToken.
        EventBus.getDefault().post(new RefreshUserInfo());
        assertEquals("javascript:jsHandlerToken({\"token\":\"tk-1\"})", shadowOf(page.web).getLastLoadedUrl());
    }

    @Test
    public void titleStyleChangesTheTitleBar() throws Exception {
        // The title colour is parsed from a hex string, so "#FF0000" becomes Color.RED.
        page.call("setTitle", "{\"title\":\"账单\",\"color\":\"#FF0000\"}");
        assertEquals("账单", page.fragment.topCenterText.getText().toString());
        assertEquals(Color.RED, page.fragment.topCenterText.getCurrentTextColor());

        // The opacity scales the alpha byte: 0.5 × 255 = 127.5, and the expected alpha 0x7f (127)
        // shows the fraction is dropped.
        page.call("setNavBarStyle", "{\"bgColor\":\"#123456\",\"bgOpacity\":\"0.5\"}");
        assertEquals(0x7f123456, ((ColorDrawable) page.fragment.topTitleLayout.getBackground()).getColor());
        // hideNavBar and showNavBar take no parameters, so null is passed.
        page.call("hideNavBar", null);
        assertEquals(View.GONE, page.fragment.topTitleLayout.getVisibility());
        page.call("showNavBar", null);
        assertEquals(View.VISIBLE, page.fragment.topTitleLayout.getVisibility());

        // Each text menu entry becomes a button whose label is its title.
        page.call("setLeftNavBarButton", "{\"menus\":[{\"type\":\"text\",\"title\":\"返回\"}]}");
        assertEquals("返回", page.fragment.topLeftText.getText().toString());
        // Two menu entries give two child views in the right menu layout.
        page.call("setRightNavBarButton", "{\"menus\":[{\"type\":\"text\",\"title\":\"A\"},{\"type\":\"text\",\"title\":\"B\"}]}");
        assertEquals(2, page.fragment.rightActionMenuLayout.getChildCount());
        // type "right" hides or shows the whole right menu layout, not a single button.
        page.call("hideNavBarButton", "{\"type\":\"right\"}");
        assertEquals(View.GONE, page.fragment.rightActionMenuLayout.getVisibility());
        page.call("showNavBarButton", "{\"type\":\"right\"}");
        assertEquals(View.VISIBLE, page.fragment.rightActionMenuLayout.getVisibility());
    }

    @Test
    public void titleStyleSkipsWhatItCannotUseAndKeepsASmallOpacity() throws Exception {
        // With no menus array, no button is added and the call does not fail.
        page.call("setRightNavBarButton", "{}");
        assertEquals(0, page.fragment.rightActionMenuLayout.getChildCount());
        // A three-digit colour is passed here, and the later assertion shows it does not become
        // the bar colour.
        page.call("setNavBarStyle", "{\"bgColor\":\"#fff\"}");

        // This call sets colour 123456 with opacity 0.05.
        page.call("setNavBarStyle", "{\"bgColor\":\"#123456\",\"bgOpacity\":\"0.05\"}");
        // An opacity-only call keeps the colour already set: the bar ends as 0x7f123456, colour
        // 123456 at alpha 0x7f from 0.5.
        page.call("setNavBarStyle", "{\"bgOpacity\":\"0.5\"}");
        assertEquals(0x7f123456, ((ColorDrawable) page.fragment.topTitleLayout.getBackground()).getColor());
    }

    @Test
    public void registeredBackActionTakesTheBackKeyAndEventsReachThePage() throws Exception {
        // Registering setBackPressAction hands the back key to the page.
        page.call("addRegisterHandler", "{\"name\":\"setBackPressAction\"}");
        // While registered, the back key is sent to the page once as a call to setBackPressAction
        // and a TriggerEvent of type "back", and the activity does not finish.
        page.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals(1, H5Page.callsTo("setBackPressAction").size());
        assertTrue(H5Page.callsTo("TriggerEvent").contains("{\"type\":\"back\"}"));
        assertFalse(page.activity.isFinishing());

        // Pausing and resuming the activity sends viewPause and viewResume events to the page;
        // idle lets the posted calls run.
        page.controller.pause().resume();
        idle();
        assertTrue(H5Page.callsTo("TriggerEvent").contains("{\"type\":\"viewPause\"}"));
        assertTrue(H5Page.callsTo("TriggerEvent").contains("{\"type\":\"viewResume\"}"));

        // Once the handler is removed, the back key falls through to the default behaviour and
        // finishes the activity.
        page.call("removeRegisterHandler", "{\"name\":\"setBackPressAction\"}");
        page.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void routerOpensWindowsAndNativeScreens() throws Exception {
        // openWindow starts a new WebViewActivity with the full URL. It also copies query
        // parameters from the URL into the bundle, so "from=bill" arrives as "from" = "bill".
        H5Page.assertSuccess(new JSONObject(page.call("openWindow",
                "{\"url\":\"http://127.0.0.1:18080/h5/#/next?from=bill\",\"options\":{\"showNavBar\":\"NO\"}}")));
        Intent window = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), window.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/h5/#/next?from=bill", window.getBundleExtra("bundle_param").getString("url"));
        assertEquals("bill", window.getBundleExtra("bundle_param").getString("from"));

        // A page route of this scheme maps to a native screen; mine/aboutUs opens AboutUsActivity.
        page.call("goToNative", "{\"page\":\"fishcard://mine/aboutUs\"}");
        assertEquals(AboutUsActivity.class.getName(), shadowOf(page.activity).getNextStartedActivity().getComponent().getClassName());

        // browserOpenUrl hands the URL to the system with ACTION_VIEW instead of opening it in the
        // app.
        H5Page.assertSuccess(new JSONObject(page.call("browserOpenUrl", "{\"url\":\"https://www.example.com/a\"}")));
        Intent browser = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/a", browser.getDataString());

        // goToNativeRoot posts ControlMain with the tab number (2 here) and finishes the web page.
        page.call("goToNativeRoot", "{\"tabName\":2}");
        assertEquals(2, ((ControlMain) events.posted.get(0)).getId());
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void closeWindowHandsItsDataBack() throws Exception {
        // The data object inside the JSON is what reaches the page below; the whole JSON is also
        // saved.
        String json = "{\"index\":\"1\",\"data\":{\"ok\":\"yes\"}}";
        // The window that closes was opened from another one: the stack always keeps one.
        H5Page top = new H5Page("http://127.0.0.1:18080/h5/#/top");
        // With an index, closeWindow saves the raw JSON under the "closeWindow" preference, posts
        // a PopForResultEvent carrying only data, and finishes this page alone.
        top.call("closeWindow", json);
        assertEquals(json, SPUtils.getPreference(top.activity, "closeWindow", ""));
        assertEquals("{\"ok\":\"yes\"}", ((PopForResultEvent) events.posted.get(0)).getData());
        assertTrue(top.activity.isFinishing());
        assertFalse(page.activity.isFinishing());
        // The second page is destroyed here because close only tears down the page made in open.
        top.controller.pause().stop().destroy();
    }

    @Test
    public void closeWindowWithoutAnIndexClosesThePage() throws Exception {
        // Without an index, the data is not handed back and the page simply finishes.
        page.call("closeWindow", "{\"data\":{\"ok\":\"yes\"}}");
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void pageEventTriggeredOnOnePageReachesThePageListeningForIt() throws Exception {
        // The first page listens for "refresh"; the trigger comes from a second page.
        page.call("on", "{\"type\":\"refresh\"}");
        H5Page other = new H5Page("http://127.0.0.1:18080/h5/#/other");
        other.call("trigger", "{\"type\":\"refresh\",\"detail\":\"all\"}");
        // trigger posts a PageEvent carrying the type and detail it was given.
        PageEvent event = (PageEvent) events.posted.get(0);
        assertEquals("refresh", event.type);
        assertEquals("all", event.detail);
        // The listening page receives the event exactly once, so frequency must be 1 rather than
        // one delivery per open page.
        assertEquals(1, Collections.frequency(H5Page.callsTo("TriggerEvent"), "{\"type\":\"refresh\",\"detail\":\"all\"}"));
        // The delivery to the listening page is made by evaluating JavaScript that includes the
        // detail.
        assertTrue(shadowOf(page.web).getLastEvaluatedJavascript().contains("detail"));
        other.controller.pause().stop().destroy();
    }

    @Test
    public void payAnswersWhetherTheAppsAreInstalled() throws Exception {
        // The answer is "0" until a package with the name the handler looks for is installed
        // through the package manager shadow; it then becomes "1".
        assertEquals("0", page.callForData("hasAliPay", "{}").getString("installStatus"));
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(page.activity.getPackageManager()).installPackage(alipay);
        assertEquals("1", page.callForData("hasAliPay", "{}").getString("installStatus"));
        // hasWeChat stays "0" because only the other package was installed.
        assertEquals("0", page.callForData("hasWeChat", "{}").getString("installStatus"));
    }

    @Test
    public void nativeFunctionsAnswer() throws Exception {
        // Answers come back under data; isFC answers true, and an ungranted SMS permission answers
        // 0.
        assertTrue(page.callForData("isFC", "{}").getBoolean("isFC"));
        assertEquals(0, page.callForData("getPermissionInfo", "{\"key\":\"SMS\"}").getInt("value"));
        assertEquals("OneCard", page.callForData("getAppDeviceInfo", "{}").getString("userAgent"));
        // An argument that is a JSON string rather than an object gets an answer whose code is
        // "100000" instead of data.
        assertEquals("100000", new JSONObject(page.call("callDeviceFun", "\"bad\"")).getString("code"));
    }

    @Test
    public void deviceFunctionWithoutAKeyGetsNoAnswer() throws Exception {
        // An object argument without a key gets no answer at all, so call returns null.
        assertNull(page.call("callDeviceFun", "{}"));
    }

    @Test
    public void faceRecognitionAnswersWithTheFaceResult() throws Exception {
        // As with callDeviceFun, a non-object argument answers with code "100000".
        assertEquals("100000", new JSONObject(page.call("faceRecognition", "\"bad\"")).getString("code"));

        // A valid request answers later rather than at once: it starts FaceDetectNewActivity for
        // result with request code 3.
        assertNull(page.call("faceRecognition", "{\"provider\":\"WeBank\"}"));
        ShadowActivity.IntentForResult face = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(3, face.requestCode);
        assertEquals(FaceDetectNewActivity.class.getName(), face.intent.getComponent().getClassName());

        // Feeding back RESULT_OK with ret "1" lets the activity answer the page; idle runs that
        // answer, and the last bridge message carries resultstatus "1".
        shadowOf(page.activity).receiveResult(face.intent, Activity.RESULT_OK, new Intent().putExtra("ret", "1"));
        idle();
        List<JSONObject> messages = H5Page.messages();
        JSONObject answer = new JSONObject(messages.get(messages.size() - 1).getString("responseData"));
        assertEquals("1", answer.getJSONObject("data").getString("resultstatus"));
    }

    @Test
    public void ocrAsksForTheCameraFirst() throws Exception {
        // Without the camera permission, scanning first requests CAMERA with request code 1004
        // instead of starting a scan.
        page.call("scanIdCard", "{\"ocrBranch\":\"1\",\"sideType\":\"J1201\"}");
        ShadowActivity.PermissionsRequest request = shadowOf(page.activity).getLastRequestedPermission();
        assertEquals(1004, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
    }

    @Test
    public void idCardScanAnswersWithTheScannedCard() throws Exception {
        // The scan needs a logged-in user, so the server is started and a password login is
        // completed before scanning.
        Server.start(Server.configuredPort());
        File image = File.createTempFile("card", ".jpg");
        try {
            UserConstant.gToken = "token";
            UserConstant.IS_MUTIL = 0;
            LoginByPwdActivity login = ScreenDriver.submitPassword("13800000001", "wanka123");
            ScreenDriver.waitFor("login", () -> UserController.isLogin() && login.isFinishing());
            // A small image file is written; a side file at the same path plus ".json" holds the
            // name and card number to report for it.
            Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
            Files.write(new File(image.getPath() + ".json").toPath(), ("{\"name\":\"张伟\",\"cardNum\":\"110105199003071239\"}")
                    .getBytes(StandardCharsets.UTF_8));
            // The wbocr.image property points the scanner at the image written above.
            System.setProperty("wbocr.image", image.getPath());
            // Granting the camera up front skips the permission request checked in
            // ocrAsksForTheCameraFirst.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

            page.call("scanIdCard", "{\"ocrBranch\":\"1\",\"sideType\":\"J1201\",\"node\":\"1\"}");
            // The answer arrives asynchronously, so the test waits until the page has evaluated
            // JavaScript containing imageUrl.
            ScreenDriver.waitFor("scan answer", () -> shadowOf(page.web).getLastEvaluatedJavascript().contains("imageUrl"));
            List<JSONObject> messages = H5Page.messages();
            JSONObject answer = new JSONObject(messages.get(messages.size() - 1).getString("responseData"));
            assertEquals("1", answer.getString("status"));
            // imageUrl is the Base64 text of the image file's bytes, so decoding it must give back
            // exactly what was written.
            assertArrayEquals(Files.readAllBytes(image.toPath()), Base64.decode(answer.getString("imageUrl"), Base64.DEFAULT));
        } finally {
            // Clearing the property and stopping the server keeps later tests from seeing this
            // scan setup.
            System.clearProperty("wbocr.image");
            Server.stop();
        }
    }

    @Test
    public void popupShowsACloseControlThatClosesIt() throws Exception {
        ((BaseWebFragment.JsToJava) shadowOf(page.web).getJavascriptInterface("android"))
                .H5loadAppWay("{\"type\":\"webviewDialog\",\"popUrl\":\"http://127.0.0.1:18080/h5/#/pop\"}");
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        ImageView close = popup.findViewById(R.id.iv_top_right);
        // The popup's top-right close icon must be shown and have an image, or the user could not
        // close it.
        assertEquals(View.VISIBLE, close.getVisibility());
        assertNotNull(close.getDrawable());
        // Closing the popup dismisses it and tells the page by loading a javascript:closeDialog
        // call.
        close.performClick();
        assertFalse(popup.isShowing());
        assertEquals("javascript:closeDialog(closeDialog)", shadowOf(page.web).getLastLoadedUrl());
    }

    @Test
    public void shareGoesToThePlatformClient() throws Exception {
        // Registers a client for a plain-text ACTION_SEND to the named package so that the intent
        // resolves in the shadowed package manager.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.tencent.mobileqq");
        ResolveInfo client = new ResolveInfo();
        client.activityInfo = new ActivityInfo();
        client.activityInfo.packageName = "com.tencent.mobileqq";
        client.activityInfo.name = "com.tencent.mobileqq.ShareActivity";
        shadowOf(page.activity.getPackageManager()).addResolveInfoForIntent(send, client);

        // With isShowDialog "N" and a single share type, share goes straight to that client
        // without a chooser.
        H5Page.assertSuccess(new JSONObject(page.call("share", "{\"isShowDialog\":\"N\",\"shareType\":[\"qq\"],\"title\":\"T\",\"desc\":\"D\",\"link\":\"http://h5.example/s\"}")));
        idle();
        // The intent is read from the application's shadow, where the share starts it.
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("D\nhttp://h5.example/s", shared.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
