package com.callazo.wanka.login;

import static com.callazo.wanka.ScreenDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.callazo.wanka.R;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.ui.activity.AppDialogActivity;
import com.callazo.wanka.ui.activity.ChooseBindPhoneActivity;
import com.callazo.wanka.ui.activity.LoginActivity;
import com.callazo.wanka.ui.activity.LoginByPwdActivity;
import com.callazo.wanka.ui.activity.ModifyPwdActivity;
import com.callazo.wanka.ui.activity.RegisterVerifyCodeActivity;
import com.callazo.wanka.ui.activity.VerifyPhoneActivity;
import com.callazo.wanka.ui.widget.codeview.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs L1–L13: SMS-code login, password login, session expiry, multi-account choice, one-key login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends LoginTestSupport {

    private static void typeCode(RegisterVerifyCodeActivity screen, String code) {
        VerificationCodeView input = screen.findViewById(R.id.verificationCodeInput);
        input.editText.setText(code);
    }

    private static RegisterVerifyCodeActivity requestCodeScreen(String phone) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.iphone_numb, phone);
        click(login, R.id.cb_agreement);
        click(login, R.id.btn_confirm);
        return follow(login, RegisterVerifyCodeActivity.class);
    }

    @Test
    public void smsLoginOfNewPhoneCreatesTheAccountAndLogsIn() {
        String phone = "13712345678";
        RegisterVerifyCodeActivity verify = requestCodeScreen(phone);
        assertEquals(phone, verify.getIntent().getStringExtra("phoneNum"));
        typeCode(verify, smsCode(phone, null));
        waitFor("login flow to finish", verify::isFinishing);
        assertTrue(UserController.isLogin());
        // the session token is kept (not only the temporary one) and the login screens are closed
        assertNotEquals("token", UserOtherInfo.getInstance().token);
        // the stand-in now knows the phone: asking it again goes to the password-less path
        LoginByPwdActivity pwd = launch(LoginByPwdActivity.class, new Intent().putExtra("phoneNum", phone));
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
        typeCode(verify, code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1));
        String error = verify.getString(R.string.toast_register_verify_code);
        waitFor("code error", () -> error.equals(text(verify, R.id.tv_error)));
        assertTrue(verify.findViewById(R.id.tv_error).isSelected());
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
    public void status1008OpensTheReloginDialog() {
        ModifyPwdActivity screen = launch(ModifyPwdActivity.class);
        type(screen, R.id.edit_pwd_old, "wanka123");
        type(screen, R.id.edit_pwd_one, "wanka456");
        type(screen, R.id.edit_pwd_two, "wanka456");
        click(screen, R.id.btn_confirm);
        AppDialogActivity dialog = follow(screen, AppDialogActivity.class);
        assertEquals("login", dialog.getIntent().getStringExtra("type"));
        assertEquals("您的账户登录失效，请重新登录", text(dialog, R.id.tv_dialog_content));
        assertEquals("重新登录", text(dialog, R.id.go_resrtpwd));
    }

    @Test
    public void multiAccountLoginLetsTheUserKeepOnePhone() {
        LoginByPwdActivity screen = launch(LoginByPwdActivity.class, new Intent().putExtra("phoneNum", "13700000005"));
        type(screen, R.id.et_psd_numb, "multi123");
        click(screen, R.id.btn_confirm);
        waitFor("multi-account dialog", () -> dialogShowing(R.id.dialog_common_positive));
        latestDialog().findViewById(R.id.dialog_common_positive).performClick();
        ChooseBindPhoneActivity choose = follow(screen, ChooseBindPhoneActivity.class);

        RadioGroup phones = choose.findViewById(R.id.choose_phone_radiogroup);
        assertEquals("login mobile and the other one, each with a divider", 4, phones.getChildCount());
        phones.getChildAt(2).performClick();
        click(choose, R.id.btn_confirm_choose);
        latestDialog().findViewById(R.id.dialog_common_positive).performClick();
        VerifyPhoneActivity verify = follow(choose, VerifyPhoneActivity.class);
        assertEquals("13700000006", verify.getIntent().getStringExtra("phoneNum"));
    }

    @Test
    public void oneKeyLoginSignsInTheCarrierNumber() {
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
