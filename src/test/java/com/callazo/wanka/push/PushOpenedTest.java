/*
 * Simulates a tap on a JPush notification while nobody is signed in, then follows the chain of
 * activities the app starts. The broadcast starts SplashActivity, the splash screen starts
 * MainActivity, and MainActivity starts DepositBankCardActivity, the page that the notification's
 * extra names through linkUrl. Server runs on its configured port so the screens' requests get
 * answers. next() drives each step by running the main looper until the wanted activity has been
 * started.
 */
package com.callazo.wanka.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.server.Server;
import com.callazo.wanka.ui.activity.DepositBankCardActivity;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.activity.SplashActivity;
import com.callazo.wanka.utils.SPUtils;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Opening a JPush notification goes through the launch screen to the page it names. */
@RunWith(RobolectricTestRunner.class)
public class PushOpenedTest {

    @After
    public void stopServer() {
        Server.stop();
    }

    @Test
    public void openedNotificationRoutesThroughSplashToThePushedPage() throws Exception {
        Server.start(Server.configuredPort());
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.putPreference(app, "first_privcy", true);
        UserInfo.clear(app); // nobody signed in on this device

        // the broadcast JPush sends when the user taps the notification
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m1")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "银行卡")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"pageType\":\"native\",\"linkUrl\":\"bankList\",\"isLogin\":\"0\"}"));
        // The broadcast is only queued, so the receiver does not run, or start anything, until the
        // main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        Intent toSplash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        // setup() runs the screen through resume with the intent the receiver built, so the push
        // extras reach the splash screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        Activity main = Robolectric.buildActivity(MainActivity.class, next(splash, MainActivity.class)).setup().get();
        assertNotNull(next(main, DepositBankCardActivity.class));
    }

    /** Runs the main looper (HTTP replies and timers land there) until from starts an activity of cls. */
    private static Intent next(Activity from, Class<?> cls) throws InterruptedException {
        // Each pass moves the looper's clock on by 200 ms so delayed work fires. The 20 ms real
        // sleep lets HTTP threads post their replies. Both together are bounded by 15 s of
        // wall-clock time.
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Drains every intent started from this activity. Intents for other classes are thrown
            // away, so a later call cannot find them.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                // Implicit intents have no component and are skipped.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    return i;
                }
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not start " + cls.getSimpleName());
    }
}
