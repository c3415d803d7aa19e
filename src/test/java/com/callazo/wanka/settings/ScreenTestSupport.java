package com.callazo.wanka.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.callazo.wanka.R;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.server.Server;
import com.callazo.wanka.ui.activity.LoginByPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the settings, message and bank-card screen tests: the backend stand-in runs for each test
 * (fresh data), screens are driven through their views, and HTTP callbacks are waited for with a
 * bounded loop that lets the main looper's clock move on.
 */
public abstract class ScreenTestSupport {

    @Before
    public void startServer() throws Exception {
        // a fresh process: no session held in memory from an earlier test's login
        UserConstant.gToken = "token";
        UserInfo.clear(RuntimeEnvironment.getApplication());
        Server.start(Server.configuredPort());
    }

    @After
    public void stopServer() {
        CustomOkHttpUtils.cancelAllRequests();
        UserConstant.gToken = "token";
        UserInfo.clear(RuntimeEnvironment.getApplication());
        Server.stop();
    }

    /** Runs the main looper (in 50 ms steps of its clock) until cond holds, at most 15 s. */
    public static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    /** Waits for from to start an activity of class cls and returns that intent. */
    public static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName() + " started", () -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    public static void click(View view) {
        assertNotNull("view to click", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void type(Activity a, int id, String text) {
        TextView field = a.findViewById(id);
        assertNotNull("field " + id, field);
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through the password screen and waits until the user's info (login mobile) has loaded. */
    public static void login(String phone, String pwd) {
        LoginByPwdActivity screen = launch(LoginByPwdActivity.class, new Intent().putExtra("phoneNum", phone));
        type(screen, R.id.et_psd_numb, pwd);
        click(screen, R.id.btn_confirm);
        waitFor("login of " + phone, () -> UserController.isLogin() && phone.equals(UserBaseInfo.getInstance().loginMobile));
    }
}
