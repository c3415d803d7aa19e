package com.callazo.wanka.start;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.callazo.wanka.AppLauncher;
import com.callazo.wanka.R;
import com.callazo.wanka.ScreenDriver;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.server.Server;
import com.callazo.wanka.ui.activity.LoginByPwdActivity;
import com.callazo.wanka.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Runs the backend stand-in per test and starts screens the way AppLauncher does. */
abstract class StartSupport {

    @Before
    public void startServer() throws Exception {
        Server.start(Server.configuredPort());
        AppLauncher.STARTED.clear();
        UserInfo.clear(RuntimeEnvironment.getApplication());
    }

    /** Closes the screens (they leave EventBus), logs out and stops the stand-in: statics outlive a test. */
    @After
    public void stopServer() {
        for (int i = AppLauncher.CONTROLLERS.size() - 1; i >= 0; i--) {
            try {
                AppLauncher.CONTROLLERS.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        AppLauncher.CONTROLLERS.clear();
        UserInfo.clear(RuntimeEnvironment.getApplication());
        Server.stop();
    }

    /** Starts the app through its launcher entry and follows it to the screen it settles on. */
    static Activity launchApp() {
        return AppLauncher.follow(AppLauncher.launcherIntent(), null);
    }

    /** Taps "agree" on the privacy screen and follows to the next screen. */
    static Activity agree(Activity privacy) {
        privacy.findViewById(R.id.btn_positive).performClick();
        return AppLauncher.follow(null, privacy);
    }

    static boolean consented() {
        return (boolean) SPUtils.getPreference(RuntimeEnvironment.getApplication(), "first_privcy", false);
    }

    /** Steps the main looper (100 ms of its clock a step) until cond holds, at most 15 s. */
    static void waitFor(String what, BooleanSupplier cond) {
        if (!cond.getAsBoolean()) {
            ScreenDriver.waitFor(what, 100, 20, cond);
        }
    }

    static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        AppLauncher.texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    static String dialogText(android.app.Dialog dialog) {
        StringBuilder out = new StringBuilder();
        AppLauncher.texts(dialog.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The fragment Main shows in its content frame (added there and not hidden). */
    static Fragment shownFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.index_frag && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        fail("no fragment shown");
        return null;
    }

    /** Logs in on the password screen (the app's own path) and waits for the session. */
    static void loginByPassword(String phone, String password) {
        Activity screen = AppLauncher.start(new Intent(RuntimeEnvironment.getApplication(), LoginByPwdActivity.class)
                .putExtra("phoneNum", phone));
        ScreenDriver.type(screen, R.id.et_psd_numb, password);
        ScreenDriver.click(screen, R.id.btn_confirm);
        waitFor("login of " + phone, UserController::isLogin);
        AppLauncher.settle();
    }
}
