package com.callazo.wanka.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callazo.wanka.R;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.server.Server;
import com.callazo.wanka.server.SmsGateway;
import com.callazo.wanka.ui.activity.LoginByPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in for each test and drives screens through their views. */
abstract class LoginTestSupport {

    /**
     * Each test starts logged out (the app keeps its session in static singletons) and with a fresh
     * stand-in on the port of the base URL the app loaded from its urlConfig.properties asset.
     */
    @Before
    public void startServer() throws Exception {
        UserConstant.gToken = "token";
        UserInfo.clear(RuntimeEnvironment.getApplication());
        Server.start(java.net.URI.create(WankaApiUrls.loginUrl).getPort());
    }

    @After
    public void stopServer() {
        Server.stop();
    }

    /** Runs the main looper until cond holds (HTTP callbacks arrive there), at most 15 s. */
    static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits out ClickUtils' one-second guard between two taps. */
    static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets delayed main-thread work (redraw clears, countdown ticks) run. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    /** Waits for from to start an activity of class cls and launches it with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()))) {
                i = shadowOf(from).getNextStartedActivity();
            }
            next[0] = i;
            return i != null;
        });
        return launch(cls, next[0]);
    }

    static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        assertNotNull("field " + id, field);
        field.setText(text);
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity a, int id) {
        View view = a.findViewById(id);
        assertNotNull("view " + id, view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the stand-in's SMS gateway to hold a code for phone that differs from before. */
    static String smsCode(String phone, String before) {
        waitFor("SMS to " + phone, () -> SmsGateway.lastCode(phone) != null && !SmsGateway.lastCode(phone).equals(before));
        return SmsGateway.lastCode(phone);
    }

    static boolean dialogShowing(int viewId) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(viewId) != null;
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        return dialog;
    }

    /** Logs in through the password screen and returns it once the session is set up. */
    static LoginByPwdActivity loginByPassword(String phone, String pwd) {
        LoginByPwdActivity screen = launch(LoginByPwdActivity.class, new Intent().putExtra("phoneNum", phone));
        type(screen, R.id.et_psd_numb, pwd);
        click(screen, R.id.btn_confirm);
        waitFor("password login of " + phone, () -> UserController.isLogin() && screen.isFinishing());
        return screen;
    }
}
