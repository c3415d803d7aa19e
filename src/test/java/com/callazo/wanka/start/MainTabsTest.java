/*
 * Drives MainActivity under Robolectric after a start with privacy consent already stored, and
 * checks what its tabs, home floors, Mine header, popups and opened pages show. The @Before method
 * runs the launcher's splash and builds Main from the intent the splash started. It keeps the
 * controller so tests can send new intents to the same Main or pause and resume it. Every
 * controller goes into AppLauncher.CONTROLLERS so the base class's teardown destroys it. Most
 * steps click or post something, then call AppLauncher.settle before asserting; pages Main opens
 * are read back through ScreenDriver.started as the Intent it started.
 */
package com.callazo.wanka.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callazo.wanka.AppLauncher;
import com.callazo.wanka.R;
import com.callazo.wanka.ScreenDriver;
import com.callazo.wanka.base.OrderPriceFlagDialog;
import com.callazo.wanka.base.TemplateDialog;
import com.callazo.wanka.controller.HomeEntranceController;
import com.callazo.wanka.event.GoToPageEvent;
import com.callazo.wanka.model.card.CardInfo;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.activity.WebViewActivity;
import com.callazo.wanka.ui.fragment.FirstFragment;
import com.callazo.wanka.ui.fragment.MineFragment;
import com.callazo.wanka.ui.fragment.NoLoginFragment;
import com.callazo.wanka.ui.widget.card.CardAdapter;
import com.callazo.wanka.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Main's tabs, the home floors from the stand-in, Mine logged out and in, tabIndex, the ticker, home popups and their pages. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends StartSupport {

    /**
     * Kept next to main so newIntent and pause/resume act on this same instance; startMain assigns
     * a new one for each test.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    /** A start after consent: the launcher's splash hands over to Main (kept as a controller for new intents). */
    @Before
    public void startMain() {
        // With consent stored, the splash goes straight to Main instead of the privacy screen, as
        // secondStartGoesStraightToMain shows.
        SPUtils.putPreference(RuntimeEnvironment.getApplication(), "first_privcy", true);
        AppLauncher.start(AppLauncher.launcherIntent());
        // settle returns the intent the splash started, so Main is built with that intent's
        // extras; setup takes it through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class, AppLauncher.settle()).setup();
        // Registered so StartSupport.stopServer pauses, stops and destroys it after the test,
        // which takes it off EventBus.
        AppLauncher.CONTROLLERS.add(controller);
        main = controller.get();
        // A second settle lets work that Main queued during setup finish before any test reads the
        // screen.
        AppLauncher.settle();
    }

    /**
     * Clicks the index-th child of the bottom tab bar and settles. Per
     * eachBottomTabOpensItsScreen: 0 is FirstFragment, 1 and 2 show NoLoginFragment while logged
     * out, 3 is MineFragment.
     */
    void tapTab(int index) {
        ((ViewGroup) main.findViewById(R.id.tabContainer)).getChildAt(index).performClick();
        AppLauncher.settle();
    }

    /** The text of a view of the screen Main shows now. */
    String text(int id) {
        // requireView throws if the shown fragment has no view yet, and the cast fails if the id
        // is not a TextView; either way the test fails.
        return ((TextView) shownFragment(main).requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabShowsTheStandInsFloors() {
        assertTrue(shownFragment(main) instanceof FirstFragment);
        String home = screenText(main);
        // the card face (cardFaceV2) and the credit floor (xyStorey) of stubs/server/data.json
        assertTrue(home, home.contains("最高可借(元)") && home.contains("立即申请"));
        assertTrue(home, home.contains("信用分期"));
        // screenText gathers the whole decor view, so the bottom tab bar's labels are in the same
        // text as the floors.
        for (String tab : new String[]{"借钱", "发现", "会员", "我的"}) {
            assertTrue(tab, home.contains(tab));
        }
    }

    @Test
    public void aHomeCacheThatDoesNotParseStillShowsHome() {
        // a cached home response cut off while being written
        SPUtils.putPreference(RuntimeEnvironment.getApplication(), "HomeCache", "{\"indexBanner\":[{");
        // The truncated cache holds no floors, so the asserted texts can only come from a fresh
        // load; the test checks that the bad parse does not stop Main from showing home.
        MainActivity again = (MainActivity) launchApp();
        assertTrue(shownFragment(again) instanceof FirstFragment);
        String home = screenText(again);
        assertTrue(home, home.contains("最高可借(元)") && home.contains("信用分期"));
    }

    @Test
    public void eachBottomTabOpensItsScreen() {
        tapTab(1);
        // Tabs 1 and 2 both use NoLoginFragment while logged out, so the title text is what tells
        // them apart.
        assertTrue(shownFragment(main) instanceof NoLoginFragment);
        assertEquals("登录后查看发现", text(R.id.tv_no_login_title));
        tapTab(2);
        assertEquals("登录后查看会员", text(R.id.tv_no_login_title));
        tapTab(3);
        assertTrue(shownFragment(main) instanceof MineFragment);
        tapTab(0);
        assertTrue(shownFragment(main) instanceof FirstFragment);
    }

    @Test
    public void mineShowsLoggedOutThenLoggedInState() {
        tapTab(3);
        assertEquals("登录/注册", text(R.id.mine_name));
        assertEquals("0", text(R.id.mine_point));

        // The login runs on its own screen over Main. The Mine header then updates without another
        // tap, so the checks poll until the masked phone number appears.
        loginByPassword("13900000002", "test1234");
        waitFor("the logged-in header", () -> text(R.id.mine_name).equals("139****0002"));
        // Only checked against "0", so the test does not depend on the exact points the server
        // returns.
        waitFor("the stand-in's points", () -> !text(R.id.mine_point).equals("0"));
    }

    @Test
    public void tabIndexOfANewIntentSelectsTheTab() {
        // newIntent goes to the running Main rather than building a new one; tabIndex 3 is the
        // Mine tab.
        controller.newIntent(new Intent().putExtra("tabIndex", 3));
        AppLauncher.settle();
        assertTrue(shownFragment(main) instanceof MineFragment);
        // Switching back to 0 shows the extra also moves away from Mine, not only to it.
        controller.newIntent(new Intent().putExtra("tabIndex", 0));
        AppLauncher.settle();
        assertTrue(shownFragment(main) instanceof FirstFragment);
    }

    @Test
    public void loggedInHomeShowsTheNotificationPromptThenTheAlertAd() {
        Context app = RuntimeEnvironment.getApplication();
        // With notifications off, Main asks for the permission first; the alert ad is expected
        // only after that prompt is dismissed.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        loginByPassword("13800000001", "wanka123");
        // Runs Main's onPause and onResume again now that the session exists; the ticker and
        // popups are checked after this.
        controller.pause().resume();
        AppLauncher.settle();
        // the notice ticker: label and title of the newest unread message
        assertTrue(screenText(main), screenText(main).contains("公告  系统维护公告"));

        // getLatestDialog is the most recently shown dialog, so the prompt must be the newest one
        // here.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(prompt), dialogText(prompt).contains("开启通知权限"));
        prompt.findViewById(R.id.dialog_common_negative).performClick();
        AppLauncher.settle();

        // After the negative button, the latest dialog is the TemplateDialog and the prompt is
        // closed: the two are shown one after the other, never together.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof TemplateDialog);
        assertTrue(alert.isShowing());
        assertFalse(prompt.isShowing());

        // tapping the ad opens its page
        alert.findViewById(R.id.iv_img).performClick();
        // The page url sits in the "bundle_param" bundle of the Intent Main started for
        // WebViewActivity.
        Intent page = ScreenDriver.started(main, WebViewActivity.class);
        assertTrue(page.getBundleExtra("bundle_param").getString("url").endsWith("/market/integral"));
    }

    @Test
    public void aQualityLinkOpensItsJumpUrl() {
        // Main receives this through the default EventBus while it is alive. With ifNeedLogin=0
        // the page opens while logged out, and the jumpUrl must arrive whole, including the part
        // after '#'.
        EventBus.getDefault().post(new GoToPageEvent(
                "wanka://app?isApp=0&pageId=quality&ifNeedLogin=0&jumpUrl=http://127.0.0.1:18080/h5/#/quality"));
        Intent page = ScreenDriver.started(main, WebViewActivity.class);
        assertEquals("http://127.0.0.1:18080/h5/#/quality", page.getBundleExtra("bundle_param").getString("url"));
    }

    @Test
    public void aStartWhileLoggedInOffersTheCrossPricePopup() {
        // Logging in first means the fresh launch below starts with a session, and the popup is
        // checked on that new Main.
        loginByPassword("13300000009", "price2024");
        assertTrue(launchApp() instanceof MainActivity);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof OrderPriceFlagDialog);
        assertTrue(popup.isShowing());
    }

    @Test
    public void theTopRightEntryWithoutALoginFlagOpensItsPage() {
        FirstFragment home = (FirstFragment) shownFragment(main);
        View entry = main.findViewById(R.id.home_title_logo_right);
        // The route the home screen stored on the entry under tag_first; the image url passed
        // below swaps that route's /market/discount ending for an image path.
        String route = (String) entry.getTag(R.id.tag_first);
        // the stand-in's entry, sent without judgeLogin
        home.setLogoRight(null, route.replace("/market/discount", "/img/header-bar.png"), route, "0", "折扣购");
        // The test is logged out, so the page opening directly shows no login is asked for.
        entry.performClick();
        Intent page = ScreenDriver.started(main, WebViewActivity.class);
        assertTrue(page.getBundleExtra("bundle_param").getString("url").endsWith("/market/discount"));
    }

    @Test
    public void anOverdueCardBoundAgainWrapsItsNewText() {
        // An empty list is enough: the holder is created and bound by hand, with no RecyclerView
        // involved.
        CardAdapter adapter = new CardAdapter(main, new ArrayList<>());
        FrameLayout content = main.findViewById(android.R.id.content);
        RecyclerView.ViewHolder holder = adapter.onCreateHolder(content, 0);
        CardInfo info = new CardInfo();
        info.setCardCode("m6");
        info.setOverdueText1("逾期提醒");
        info.setOverdueText3("请尽快还款");
        adapter.onBindView(holder, info, 0, 1);
        TextView text = holder.itemView.findViewById(R.id.tv_overdue_text);
        // Attaching to the content frame lets the text be measured and laid out, so getHeight is
        // not zero.
        content.addView(holder.itemView);
        AppLauncher.settle();
        // Baseline height with the short text, e.g. 50 px.
        int oneLine = text.getHeight();

        // the holder is bound again, as a list does when it recycles it
        info.setOverdueText3("请尽快还款###以免影响信用###客服电话4000000000");
        adapter.onBindView(holder, info, 0, 1);
        AppLauncher.settle();
        // the height the text sets while it is laid out takes effect at its next layout
        text.requestLayout();
        AppLauncher.settle();
        // Needs at least two more lines than before: with a 50 px baseline and a 40 px line
        // height, the new height must be 130 px or more.
        assertTrue(oneLine + " then " + text.getHeight(), text.getHeight() >= oneLine + 2 * text.getLineHeight());
    }

    @Test
    public void aHomeWithThreeTopIconsOpens() {
        // the configuration last loaded has three top icons; a new Main builds its home from it
        HomeEntranceController.getInstance().getIndexTopIcons().subList(3, 5).clear();
        // Built without an intent and registered so teardown destroys it too.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        AppLauncher.CONTROLLERS.add(again);
        assertTrue(shownFragment(again.get()) instanceof FirstFragment);
    }
}
