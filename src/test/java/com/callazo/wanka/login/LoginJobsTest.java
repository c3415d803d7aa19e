/*
 * Drives the login, registration and session screens end to end under Robolectric. Each test
 * starts logged out, with the fresh local server that LoginTestSupport sets up before it. Private
 * helpers reach a screen and fill it in: requestCodeScreen goes from phone entry to the code
 * screen, typeCode fills the code widget, codeAndAgreement completes quick registration and
 * keepTheOtherPhone walks the multi-account choice. SMS codes are read back from the server's SMS
 * gateway through smsCode. Tests then wait on the login state, finishing screens, dialogs or error
 * texts rather than on fixed delays.
 */
package com.callazo.wanka.login;

import static com.callazo.wanka.ScreenDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callazo.wanka.R;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.server.Server;
import com.callazo.wanka.server.SmsGateway;
import com.callazo.wanka.ui.activity.AppDialogActivity;
import com.callazo.wanka.ui.activity.ChooseBindPhoneActivity;
import com.callazo.wanka.ui.activity.GestureEditActivity;
import com.callazo.wanka.ui.activity.LoginActivity;
import com.callazo.wanka.ui.activity.LoginByPwdActivity;
import com.callazo.wanka.ui.activity.ModifyPwdActivity;
import com.callazo.wanka.ui.activity.QuickRegisterActivity;
import com.callazo.wanka.ui.activity.RegistActivity;
import com.callazo.wanka.ui.activity.RegisterVerifyCodeActivity;
import com.callazo.wanka.ui.activity.SafeVerifyActivity;
import com.callazo.wanka.ui.activity.VerifyPhoneActivity;
import com.callazo.wanka.ui.activity.WebViewActivity;
import com.callazo.wanka.ui.widget.codeview.VerificationCodeView;
import com.callazo.wanka.utils.GestureUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** SMS-code login, password login, session expiry, risky-login safety check, multi-account choice, one-key login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends LoginTestSupport {

    /**
     * Writes straight into the code widget's inner edit text. In the tests below, filling the code
     * alone moves the screen on, and no confirm button is pressed afterwards.
     */
    private static void typeCode(RegisterVerifyCodeActivity screen, String code) {
        VerificationCodeView input = screen.findViewById(R.id.verificationCodeInput);
        input.editText.setText(code);
    }

    /**
     * The agreement box is ticked before confirm, as the screen needs it. The code screen started
     * from the login screen is returned, and callers then read the code sent to phone with
     * smsCode(phone, null).
     */
    private static RegisterVerifyCodeActivity requestCodeScreen(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.iphone_numb, phone);
        click(login, R.id.cb_agreement);
        click(login, R.id.btn_confirm);
        return follow(login, RegisterVerifyCodeActivity.class);
    }

    @Test
    public void smsLoginOfNewPhoneCreatesTheAccountAndLogsIn() {
        // The test treats this number as unknown to the server, so the SMS login is expected to
        // create its account.
        String phone = "13712345678";
        RegisterVerifyCodeActivity verify = requestCodeScreen(phone);
        assertEquals(phone, verify.getIntent().getStringExtra("phoneNum"));
        // before is null, so any code the gateway holds for this phone is accepted.
        typeCode(verify, smsCode(phone, null));
        // The code screen finishing marks the end of the flow; the asserts below then check the
        // session it left behind.
        waitFor("login flow to finish", verify::isFinishing);
        assertTrue(UserController.isLogin());
        // the session token is kept (not only the temporary one) and the login screens are closed
        assertNotEquals("token", UserOtherInfo.getInstance().token);
        // the stand-in now knows the phone: asking it again goes to the password-less path
        LoginByPwdActivity pwd = launch(LoginByPwdActivity.class, new Intent().putExtra("phoneNum", phone));
        // A password login for the same phone must now end in a dialog with the no-password title,
        // rather than a login or a password error. This shows the account was created without a
        // password.
        type(pwd, R.id.et_psd_numb, "abc12345");
        click(pwd, R.id.btn_confirm);
        waitFor("no-password dialog", () -> dialogShowing(R.id.dialog_common_title)
                && "账号未设置密码".equals(((TextView) latestDialog().findViewById(R.id.dialog_common_title)).getText().toString()));
    }

    @Test
    public void badSmsCodeShowsTheError() {
        String phone = "13800000001";
        RegisterVerifyCodeActivity verify = requestCodeScreen(phone);
        String code = smsCode(phone, null);
        // Makes a wrong code of the same length by changing only the first digit: a leading 0
        // becomes 1 and any other digit becomes 0. For example, 482913 gives 082913 and 082913
        // gives 182913.
        typeCode(verify, code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1));
        String error = verify.getString(R.string.toast_register_verify_code);
        // The expected text is taken from the app's own string resource, so it matches whatever
        // translation is loaded. The error view is also expected to be in its selected state.
        waitFor("code error", () -> error.equals(text(verify, R.id.tv_error)));
        assertTrue(verify.findViewById(R.id.tv_error).isSelected());
        assertFalse(UserController.isLogin());
    }

    /** Types the code and ticks the agreement: the privacy page the box opens answers that the user agrees. */
    private static void codeAndAgreement(QuickRegisterActivity screen, String code) {
        type(screen, R.id.et_code_num, code);
        click(screen, R.id.cb_agreement);
        // The agreement box starts a WebViewActivity. The test answers that request with RESULT_OK
        // before pressing complete, as if the user had accepted on that page.
        shadowOf(screen).receiveResult(started(screen, WebViewActivity.class), Activity.RESULT_OK, null);
        click(screen, R.id.btn_complete);
    }

    @Test
    public void newPhoneRegistersFromTheRegisterScreenAndEndsSignedInWithAGesture() {
        String phone = "13712340001";
        RegistActivity regist = launch(RegistActivity.class);
        type(regist, R.id.imobileb, phone);
        click(regist, R.id.btn_confirm);
        QuickRegisterActivity quick = follow(regist, QuickRegisterActivity.class);
        // The code is read for the phone typed on the register screen. Completing with the right
        // code leads to the gesture setup screen.
        codeAndAgreement(quick, smsCode(phone, null));
        GestureEditActivity gesture = follow(quick, GestureEditActivity.class);
        // Drawing the same five points twice sets the gesture; draw idles after each stroke so the
        // pad settles.
        PasswordJobsTest.draw(gesture, "12369");
        PasswordJobsTest.draw(gesture, "12369");
        // The saved gesture is tied to the phone that was just registered.
        assertEquals(phone, GestureUtils.getGestureVerify(gesture).getMobile());
        // signed in to the new account: the user info fetched with its session names the phone
        waitFor("sign-in", () -> UserController.isLogin() && phone.equals(UserBaseInfo.getInstance().loginMobile));
    }

    @Test
    public void inviteCodeNeedingTheSmsCheckGoesOnToRegisterAfterTheRightCode() {
        String phone = "13712340002";
        RegistActivity regist = launch(RegistActivity.class);
        type(regist, R.id.imobileb, phone);
        // With this invite code the register screen shows an SMS check inside itself (show_dialog
        // becomes visible) instead of starting the next screen.
        type(regist, R.id.et_invest_code, "WKVIP8");
        click(regist, R.id.btn_confirm);
        waitFor("SMS check", () -> regist.findViewById(R.id.show_dialog).getVisibility() == View.VISIBLE);
        // The check goes to another phone, shown masked: 13900000002 appears as 139****0002. For
        // that reason the code below is read for 13900000002, not for phone.
        assertEquals("输入认证手机号139****0002验证码", text(regist, R.id.point_verify_mobile));
        click(regist, R.id.btn_verifycode);
        type(regist, R.id.verifycode, smsCode("13900000002", null));
        click(regist, R.id.ok);
        // Only the started intent is checked here: the phone being registered is passed on as
        // phoneNum.
        assertEquals(phone, started(regist, QuickRegisterActivity.class).getStringExtra("phoneNum"));
    }

    @Test
    public void registerScreensShowTheirOwnErrors() {
        RegistActivity regist = launch(RegistActivity.class);
        // Confirming with the phone field empty puts the missing-phone error into tv_error.
        click(regist, R.id.btn_confirm);
        assertEquals("请输入手机号", text(regist, R.id.tv_error));

        String phone = "13712340003";
        // QuickRegisterActivity is launched directly with phoneNum, skipping the register screen.
        // The wrong code is built the same way as in badSmsCodeShowsTheError.
        QuickRegisterActivity quick = launch(QuickRegisterActivity.class, new Intent().putExtra("phoneNum", phone));
        String code = smsCode(phone, null);
        codeAndAgreement(quick, code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1));
        waitFor("code error", () -> "验证码错误".equals(text(quick, R.id.tv_error)));
        assertFalse(UserController.isLogin());
    }

    @Test
    public void passwordLoginRejectsAWrongPasswordAndAcceptsTheRightOne() {
        LoginByPwdActivity screen = launch(LoginByPwdActivity.class, new Intent().putExtra("phoneNum", "13800000001"));
        type(screen, R.id.et_psd_numb, "wrong123");
        click(screen, R.id.btn_confirm);
        waitFor("password error", () -> "账号或密码错误".equals(text(screen, R.id.tv_error)));
        assertFalse(UserController.isLogin());

        type(screen, R.id.et_psd_numb, "wanka123");
        pause(); // the confirm button takes one tap a second
        click(screen, R.id.btn_confirm);
        waitFor("login", () -> UserController.isLogin() && screen.isFinishing());
    }

    @Test
    public void smsLoginAfterThreeWrongPasswordsPassesTheSafetyCheckFirst() {
        String phone = "13800000001";
        // Three failed password logins for the same phone. Each waits for its error and then
        // pauses, so the next submit is not swallowed by the confirm button's one-tap-a-second
        // limit.
        for (int i = 0; i < 3; i++) {
            LoginByPwdActivity pwd = submitPassword(phone, "wrong123");
            waitFor("password error", () -> "账号或密码错误".equals(text(pwd, R.id.tv_error)));
            pause();
        }
        RegisterVerifyCodeActivity verify = requestCodeScreen(phone);
        typeCode(verify, smsCode(phone, null));
        // After those failures the right SMS code no longer logs in. It opens the safety check for
        // the same phone instead, and the session is still not set.
        SafeVerifyActivity safe = follow(verify, SafeVerifyActivity.class);
        assertEquals(phone, safe.getIntent().getStringExtra("phoneNum"));
        assertFalse(UserController.isLogin());

        // The picture captcha the safety screen asks for is read back from the gateway once it is
        // present. It is then typed along with a fresh SMS code.
        waitFor("picture captcha", () -> SmsGateway.lastCaptcha(phone) != null);
        type(safe, R.id.et_pic_verify, SmsGateway.lastCaptcha(phone));
        click(safe, R.id.tv_code_verify);
        type(safe, R.id.et_code_verify, smsCode(phone, null));
        click(safe, R.id.btn_confirm);
        waitFor("safety check passed", safe::isFinishing);

        // back on the code screen: once its countdown has run out, a new code logs in
        idle(61_000);
        // The test still holds the code screen from before the safety check and asks it for a new
        // code there.
        click(verify, R.id.tv_getcode);
        typeCode(verify, smsCode(phone, null));
        waitFor("login flow to finish", () -> verify.isFinishing() && UserController.isLogin());
    }

    @Test
    public void status1008OpensTheReloginDialog() {
        // This test never logs in, so the session is the temporary token set by startServer. The
        // server answers the password change with status 1008, which starts the relogin dialog
        // screen.
        ModifyPwdActivity screen = launch(ModifyPwdActivity.class);
        type(screen, R.id.edit_pwd_old, "wanka123");
        type(screen, R.id.edit_pwd_one, "wanka456");
        type(screen, R.id.edit_pwd_two, "wanka456");
        click(screen, R.id.btn_confirm);
        AppDialogActivity dialog = follow(screen, AppDialogActivity.class);
        // The dialog screen is started with type login and shows the relogin content and button
        // texts.
        assertEquals("login", dialog.getIntent().getStringExtra("type"));
        assertEquals("您的账户登录失效，请重新登录", text(dialog, R.id.tv_dialog_content));
        assertEquals("重新登录", text(dialog, R.id.go_resrtpwd));
    }

    /** Logs in to an account whose identity has two phones, keeps the other one and reaches its code screen. */
    private static VerifyPhoneActivity keepTheOtherPhone() {
        // 13700000005 is an account whose identity also holds a second phone.
        LoginByPwdActivity screen = launch(LoginByPwdActivity.class, new Intent().putExtra("phoneNum", "13700000005"));
        type(screen, R.id.et_psd_numb, "multi123");
        click(screen, R.id.btn_confirm);
        // The password is right, but a dialog appears instead of a login; its positive button
        // leads to the phone choice screen.
        waitFor("multi-account dialog", () -> dialogShowing(R.id.dialog_common_positive));
        latestDialog().findViewById(R.id.dialog_common_positive).performClick();
        ChooseBindPhoneActivity choose = follow(screen, ChooseBindPhoneActivity.class);

        RadioGroup phones = choose.findViewById(R.id.choose_phone_radiogroup);
        // Two phones give four children because a divider follows each one, so child 2 is the
        // second phone, 13700000006.
        assertEquals("login mobile and the other one, each with a divider", 4, phones.getChildCount());
        phones.getChildAt(2).performClick();
        click(choose, R.id.btn_confirm_choose);
        // Confirming the choice raises a further dialog. Its positive button starts the code
        // screen for the kept phone.
        latestDialog().findViewById(R.id.dialog_common_positive).performClick();
        return follow(choose, VerifyPhoneActivity.class);
    }

    @Test
    public void multiAccountLoginLetsTheUserKeepOnePhone() {
        VerifyPhoneActivity verify = keepTheOtherPhone();
        assertEquals("13700000006", verify.getIntent().getStringExtra("phoneNum"));
    }

    @Test
    public void aFailedCodeSendLeavesTheGetCodeButtonUsable() {
        VerifyPhoneActivity verify = keepTheOtherPhone();
        // Stopping the server after reaching the code screen makes the code request fail on the
        // network, which the screen reports in a toast.
        Server.stop();
        click(verify, R.id.get_verify_code);
        waitFor("send failure", () -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the get-code button is still clickable, so the user can ask again.
        assertTrue(verify.findViewById(R.id.get_verify_code).isClickable());
    }

    @Test
    public void oneKeyLoginSignsInTheCarrierNumber() {
        // The property is set for one-key login to pick up as the carrier line. It is cleared in
        // finally so it cannot carry over into later tests in the same JVM.
        System.setProperty("shanyan.phone", "13800000001");
        try {
            LoginActivity login = launch(LoginActivity.class);
            click(login, R.id.tv_login_code_by_onekey);
            waitFor("one-key login", () -> UserController.isLogin() && login.isFinishing());
        } finally {
            System.clearProperty("shanyan.phone");
        }
    }
}
