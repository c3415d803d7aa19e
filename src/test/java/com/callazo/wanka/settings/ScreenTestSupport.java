package com.callazo.wanka.settings;

import static com.callazo.wanka.ScreenDriver.submitPassword;

import android.app.Activity;
import android.content.Intent;

import com.callazo.wanka.ScreenDriver;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.server.Server;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

    /** Runs the main looper (in 50 ms steps of its clock) until cond holds, at most 15 s; subclasses get this, not ScreenDriver's. */
    public static void waitFor(String what, BooleanSupplier cond) {
        ScreenDriver.waitFor(what, 50, 10, cond);
    }

    /** Waits (stepping the looper as waitFor does) for from to start an activity of class cls and returns that intent. */
    public static Intent started(Activity from, Class<? extends Activity> cls) {
        return ScreenDriver.started(from, cls, 50, 10);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through the password screen and waits until the user's info (login mobile) has loaded. */
    public static void login(String phone, String pwd) {
        submitPassword(phone, pwd);
        waitFor("login of " + phone, () -> UserController.isLogin() && phone.equals(UserBaseInfo.getInstance().loginMobile));
    }
}
