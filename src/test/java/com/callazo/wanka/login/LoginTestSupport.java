package com.callazo.wanka.login;

import static com.callazo.wanka.ScreenDriver.*;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;

import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.server.Server;
import com.callazo.wanka.server.SmsGateway;
import com.callazo.wanka.ui.activity.LoginByPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
        LoginByPwdActivity screen = submitPassword(phone, pwd);
        waitFor("password login of " + phone, () -> UserController.isLogin() && screen.isFinishing());
        return screen;
    }
}
