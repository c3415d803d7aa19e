/*
 * Drives the identity screens through their widgets: name and ID with the credit-query consent on
 * AuthenticationActivity, the device check by ID number on RealNameVerifyActivity, and the device
 * check by bank card and SMS code on VerifyIdentificationActivity. Each test signs in first,
 * either fully or stopping at the device check. A passed device check shows as UserOtherInfo's
 * token no longer being "token". Outcomes are read from error views, finishing state and the next
 * started screen.
 */
package com.callazo.wanka.identity;

import static com.callazo.wanka.ScreenDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.callazo.wanka.R;
import com.callazo.wanka.model.bean.CustomerInfoBeanXX;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.server.SmsGateway;
import com.callazo.wanka.ui.activity.AuthenticationActivity;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.activity.RealNameVerifyActivity;
import com.callazo.wanka.ui.activity.ShowAuthSuccessActivity;
import com.callazo.wanka.ui.activity.VerifyIdentificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Real name, then its result; device check by ID number, and by bank card + SMS. */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobsTest extends IdentityTestSupport {

    /** Submits name + ID; the first answer (2050) asks for the credit-query consent, which is given. */
    private static AuthenticationActivity submitRealName(String name, String id) {
        // Launched fresh with an empty Intent; type and click act on its views.
        AuthenticationActivity auth = launch(AuthenticationActivity.class, new Intent());
        type(auth, R.id.et_real_name_name, name);
        type(auth, R.id.et_real_name_idNumber, id);
        click(auth.findViewById(R.id.realname_auth_continue));
        // The dialog appears only after the first server answer, so it is polled until it is
        // showing before its views are used.
        waitFor("consent dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog consent = ShadowDialog.getLatestDialog();
        // The checkbox is ticked first, then the agree row is clicked, in that order on the same
        // dialog.
        click(consent.findViewById(R.id.btn_dialog_check));
        click(consent.findViewById(R.id.ll_agree_authorize));
        return auth;
    }

    @Test
    public void realNameIsAcceptedAndThenShownOnShowAuthSuccess() {
        login("13800000001", "wanka123", false);
        AuthenticationActivity auth = submitRealName("张伟", "110105199003071239");
        // Finishing marks acceptance; on rejection the screen stays open, as the next test checks.
        waitFor("real name accepted", auth::isFinishing);
        // on RefreshUserInfo the main screen reloads the user info; do the same, then open the result
        boolean[] updated = new boolean[1];
        // updateInfo reports through its callback. The flag array lets the lambda set a value that
        // waitFor can read.
        UserInfo.updateInfo(ok -> updated[0] = ok, auth, "test", false);
        waitFor("user info", () -> updated[0]);
        ShowAuthSuccessActivity shown = launch(ShowAuthSuccessActivity.class, new Intent());
        // The name is masked after its first character, while the ID number is shown in full.
        assertEquals("张*", text(shown, R.id.show_login_username));
        assertEquals("110105199003071239", text(shown, R.id.show_login_idcard));
    }

    @Test
    public void idNumberOfSomeoneElseIsRejected() {
        login("13800000001", "wanka123", false);
        AuthenticationActivity auth = submitRealName("张伟", "310115198808154563");
        // A mismatch is read from the error text, and the error view must also be in its selected
        // state.
        waitFor("rejection", () -> "姓名与身份证号不匹配".equals(text(auth, R.id.tv_error)));
        assertTrue(auth.findViewById(R.id.tv_error).isSelected());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void deviceCheckByIdNumberRejectsAWrongNumberAndAcceptsTheOwnOne() {
        login("13900000002", "test1234", true);
        RealNameVerifyActivity verify = launch(RealNameVerifyActivity.class, new Intent());
        type(verify, R.id.et_verify_card, "110105199003071239");
        click(verify.findViewById(R.id.bt_next_step));
        // A wrong number leaves the device check pending, so the stored token is still "token".
        waitFor("wrong number rejected", () -> "抱歉，您输入的信息有误，请重新输入".equals(text(verify, R.id.tv_error)));
        assertEquals("token", UserOtherInfo.getInstance().token);

        // Second attempt on the same screen, with the account's own number.
        type(verify, R.id.et_verify_card, "310115198808154563");
        click(verify.findViewById(R.id.bt_next_step));
        started(verify, MainActivity.class);
        // the held-back session token is now the stored one
        assertNotEquals("token", UserOtherInfo.getInstance().token);
        assertEquals("token", UserConstant.gToken);
    }

    @Test
    public void deviceCheckByBankCardAndSmsCodeOpensTheMainScreen() {
        String phone = "13900000002";
        login(phone, "test1234", true);
        VerifyIdentificationActivity verify = launch(VerifyIdentificationActivity.class, new Intent().putExtra("phoneNum", phone));
        android.widget.EditText card = verify.findViewById(R.id.et_bound_bank_card_number);
        // Digits are appended one at a time, as typing would add them, so the field's formatting
        // puts a space after every fourth digit: 16 digits become 6222 0202 0011 2233.
        for (char digit : "6222020200112233".toCharArray()) {
            card.append(String.valueOf(digit));
        }
        assertEquals("6222 0202 0011 2233", card.getText().toString());
        type(verify, R.id.et_bound_phone_number, phone);
        click(verify.findViewById(R.id.tv_get_verification_code));
        // SmsGateway records the code the server sent. It is polled until present, then read again
        // to type it.
        waitFor("SMS code", () -> SmsGateway.lastCode(phone) != null);
        type(verify, R.id.et_verification_code, SmsGateway.lastCode(phone));
        click(verify.findViewById(R.id.btn_next));
        started(verify, MainActivity.class);
        assertNotEquals("token", UserOtherInfo.getInstance().token);
    }

    @Test
    public void deviceCheckShowsABoundCardWithoutANumberByItsBankName() {
        // No sign-in here: infoCallBack is called directly with a one-item list, so the display is
        // checked without any server answer.
        VerifyIdentificationActivity verify = launch(VerifyIdentificationActivity.class, new Intent().putExtra("phoneNum", "13900000002"));
        verify.infoCallBack(Collections.singletonList(new CustomerInfoBeanXX("工商银行", "9F", "", "13900000002", "", "893E3C86B26EB1B10A858A47DB453125", "0")));
        // With no card number, the label is the bank name followed by the tail-number marker with
        // nothing after it.
        assertEquals("工商银行   (尾号)", text(verify, R.id.tv_bound_bank_card_number));
    }
}
