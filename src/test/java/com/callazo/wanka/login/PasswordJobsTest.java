/*
 * Drives the password-related screens end to end: the forgotten login password, changing it, the
 * gesture lock and the pay password. Screens are chained as in LoginJobsTest. SMS codes are read
 * through smsCode, and loginByPassword sets up a session where one is needed. draw feeds touch
 * events to the gesture pad, and typeDigits fills the digit inputs of the code and pay-password
 * widgets. resetPayPassword walks the pay-password reset and takes the card and ID step only when
 * the app starts it.
 */
package com.callazo.wanka.login;

import static com.callazo.wanka.ScreenDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callazo.wanka.R;
import com.callazo.wanka.model.GestureVerify;
import com.callazo.wanka.ui.activity.GestureEditActivity;
import com.callazo.wanka.ui.activity.GestureVerifyActivity;
import com.callazo.wanka.ui.activity.ModifyPwdActivity;
import com.callazo.wanka.ui.activity.ResetPayPwdActivity;
import com.callazo.wanka.ui.activity.ResetPwdActivity;
import com.callazo.wanka.ui.activity.ResetPwdCodeActivity;
import com.callazo.wanka.ui.activity.SetPayPwdActivity;
import com.callazo.wanka.ui.activity.SetPwdActivity;
import com.callazo.wanka.ui.activity.VerifyAuthActivity;
import com.callazo.wanka.ui.activity.VerifyCodeResetPayPwdActivity;
import com.callazo.wanka.ui.widget.codeview.VerificationCodeView;
import com.callazo.wanka.utils.GestureUtils;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgotten and changed login password, gesture lock, pay password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest extends LoginTestSupport {

    @Test
    public void forgotPasswordSetsANewPasswordThatThenLogsIn() {
        String phone = "13800000001";
        ResetPwdActivity reset = launch(ResetPwdActivity.class, new Intent().putExtra("phoneNum", phone));
        click(reset, R.id.btn_confirm);
        ResetPwdCodeActivity codeScreen = follow(reset, ResetPwdCodeActivity.class);
        // Filling the code widget is enough to move on to the set-password screen.
        VerificationCodeView input = codeScreen.findViewById(R.id.verificationCodeInput);
        input.editText.setText(smsCode(phone, null));
        SetPwdActivity set = follow(codeScreen, SetPwdActivity.class);
        type(set, R.id.et_pwd, "fresh2024");
        type(set, R.id.et_pwd_new, "fresh2024");
        click(set, R.id.btn_complete);
        waitFor("password set", set::isFinishing);

        // Logging in with the new password shows the reset reached the server.
        loginByPassword(phone, "fresh2024");
    }

    @Test
    public void changePasswordRejectsAWrongOldPassword() {
        // Changing the password needs a session. The wrong old password is then refused with the
        // tip text, and the screen stays open.
        loginByPassword("13800000001", "wanka123");
        ModifyPwdActivity screen = launch(ModifyPwdActivity.class);
        type(screen, R.id.edit_pwd_old, "notmine1");
        type(screen, R.id.edit_pwd_one, "wanka456");
        type(screen, R.id.edit_pwd_two, "wanka456");
        click(screen, R.id.btn_confirm);
        waitFor("old password error", () -> "原密码错误".equals(text(screen, R.id.tv_modify_login_psw_tip)));
        assertTrue(!screen.isFinishing());
    }

    /** Draws through the 3x3 points (numbered 1–9 row by row) of the screen's gesture pad. */
    static void draw(Activity screen, String points) {
        // The pad is the first child of the first child of gesture_container.
        View pad = ((ViewGroup) ((ViewGroup) screen.findViewById(R.id.gesture_container)).getChildAt(0)).getChildAt(0);
        float cell = pad.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            // Points count from 0 here: the column is p % 3 and the row is p / 3, and each touch
            // lands at the centre of its cell. On a 300 by 300 pad, point 6 is p 5, column 2 and
            // row 1, which gives x 250 and y 150.
            int p = points.charAt(i) - '1';
            float x = cell * (p % 3) + cell / 2, y = pad.getHeight() / 3f * (p / 3) + pad.getHeight() / 6f;
            // The first point is a DOWN and the rest are MOVEs, all sharing one timestamp. The UP
            // at 0,0 ends the stroke, and the idle after it lets the pad's handling finish before
            // the next draw.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(1500);
    }

    @Test
    public void gestureDrawnTwiceIsSavedAndWrongDrawsCountDownToTheLock() {
        GestureEditActivity edit = launch(GestureEditActivity.class, new Intent().putExtra("mobile", "13800000001"));
        draw(edit, "12369");
        draw(edit, "12369");
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        GestureVerify saved = GestureUtils.getGestureVerify(edit);
        assertEquals("12369", saved.getPsd());

        GestureVerifyActivity verify = launch(GestureVerifyActivity.class);
        // Four wrong draws count the remaining tries down from 4 to 1. The fifth shows 0 and opens
        // the limit dialog, so five tries are allowed in all.
        for (int left = 4; left >= 1; left--) {
            draw(verify, "147");
            assertEquals("密码错误,您还可以输入" + left + "次", text(verify, R.id.text_tip));
        }
        draw(verify, "147");
        assertEquals("密码错误,您还可以输入0次", text(verify, R.id.text_tip));
        TextView message = latestDialog().findViewById(R.id.dialog_common_message);
        assertEquals("手势密码输入次数已达到上限，请您重新登录", message.getText().toString());
        // the lock logs the user out, which drops the stored gesture
        assertNull(GestureUtils.getGestureVerify(verify));
    }

    private static void typeDigits(Activity screen, int inputId, String digits) {
        // Takes the last EditText among the widget's direct children and sets all digits at once.
        // The short idle then lets the widget react.
        ViewGroup input = screen.findViewById(inputId);
        android.widget.EditText field = null;
        for (int i = 0; i < input.getChildCount(); i++) {
            if (input.getChildAt(i) instanceof android.widget.EditText) {
                field = (android.widget.EditText) input.getChildAt(i);
            }
        }
        assertNotNull(field);
        field.setText(digits);
        idle(100);
    }

    /** Resets the pay password from the SMS step; returns whether the card + ID step was asked for. */
    private static boolean resetPayPassword(String phone, String pwd) {
        // The code already held is kept as before, so smsCode waits for a new one; the phone may
        // have had codes sent earlier in the same test.
        String before = com.callazo.wanka.server.SmsGateway.lastCode(phone);
        VerifyCodeResetPayPwdActivity sms = launch(VerifyCodeResetPayPwdActivity.class);
        // the screen learns of a bound card from the user info it fetches when it opens
        waitFor("user info", () -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Waits until the app's OkHttp client has no running calls, so the user-info fetch has
        // ended, then idles so its reply is applied.
        idle(500);
        click(sms, R.id.reset_pay_verify_code);
        typeDigits(sms, R.id.edit_yanzhengcode, smsCode(phone, before));
        // card + ID are asked for when the app knows of a bound card, else the code is enough
        Intent[] next = new Intent[1];
        // Polls for the next started activity. The one-element array lets the lambda hand the
        // intent back out.
        waitFor("next step", () -> (next[0] = shadowOf(sms).getNextStartedActivity()) != null);
        boolean withCard = next[0].getComponent().getClassName().endsWith("VerifyAuthActivity");
        Class<? extends Activity> cls = withCard ? VerifyAuthActivity.class : ResetPayPwdActivity.class;
        // The step is launched with that same intent, so it gets the extras the SMS screen put in.
        Activity step = launch(cls, next[0]);
        if (withCard) {
            type(step, R.id.edit_bankcard, "6228 4800 1234 5678");
            type(step, R.id.edit_idcard, "330106198506152340");
            click(step, R.id.btn_verifynext);
            step = follow(step, ResetPayPwdActivity.class);
        }
        // The same digits are typed twice: the first entry, then the confirmation.
        typeDigits(step, R.id.pay_pwd_input, pwd);
        typeDigits(step, R.id.pay_pwd_input, pwd);
        waitFor("reset done", () -> "重置交易密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(step.isFinishing());
        // Resetting the toasts makes a second call wait for its own success toast rather than
        // finding this one.
        ShadowToast.reset();
        return withCard;
    }

    @Test
    public void backOnThePayPasswordConfirmationAsksForTheFirstEntryAgain() {
        String phone = "13800000001";
        loginByPassword(phone, "wanka123");
        VerifyCodeResetPayPwdActivity sms = launch(VerifyCodeResetPayPwdActivity.class);
        click(sms, R.id.reset_pay_verify_code);
        typeDigits(sms, R.id.edit_yanzhengcode, smsCode(phone, null));
        ResetPayPwdActivity reset = follow(sms, ResetPayPwdActivity.class);
        typeDigits(reset, R.id.pay_pwd_input, "741852");
        // After one entry the prompt asks for the confirmation. Back then returns to the
        // first-entry prompt instead of closing the screen.
        assertEquals("请再次输入支付密码", text(reset, R.id.pay_pwd_point));
        reset.onBackPressed();
        assertFalse(reset.isFinishing());
        assertEquals("请设置6位数字支付密码", text(reset, R.id.pay_pwd_point));
    }

    @Test
    public void payPasswordIsSetAndResetBySmsAndByCardAndId() {
        String phone = "13600000007";
        loginByPassword(phone, "card2024");
        // not yet knowing the card, the app resets with the SMS code alone
        assertFalse(resetPayPassword(phone, "741852"));

        // Setting the pay password ends in a dialog holding bt_to_main. After that, the refetched
        // user info lists the card.
        SetPayPwdActivity set = launch(SetPayPwdActivity.class);
        typeDigits(set, R.id.pay_pwd_input, "258036");
        typeDigits(set, R.id.pay_pwd_input, "258036");
        waitFor("card-opened dialog", () -> latestDialog().isShowing() && latestDialog().findViewById(R.id.bt_to_main) != null);

        // the user info fetched after setting it includes the card: now card + ID are checked
        assertTrue(resetPayPassword(phone, "963147"));
    }
}
