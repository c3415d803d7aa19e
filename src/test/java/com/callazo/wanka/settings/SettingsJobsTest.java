/*
 * Drives a signed-in user's settings screens through their views, against the Server that
 * ScreenTestSupport starts fresh for each test. The tests cover removing a device, push switches,
 * changing the phone number with SMS codes read from SmsGateway, writing repayment events into the
 * calendar provider, logging out, and cancelling an account blocked by an unpaid bill. Each test
 * logs in first. The base class's waitFor and started step the main looper until the HTTP answers
 * arrive. Expected counts, names and events depend on the data Server holds for the two accounts
 * used.
 */
package com.callazo.wanka.settings;

import static com.callazo.wanka.ScreenDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callazo.wanka.R;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.server.SmsGateway;
import com.callazo.wanka.ui.activity.AccountLogoutAuthActivityK;
import com.callazo.wanka.ui.activity.AccoutLogoutResultActivityK;
import com.callazo.wanka.ui.activity.DeviceManageActivity;
import com.callazo.wanka.ui.activity.ModifyPhoneNumActivity;
import com.callazo.wanka.ui.activity.ModifyResultActivity;
import com.callazo.wanka.ui.activity.RemindSettingActivity;
import com.callazo.wanka.ui.activity.RepaymentCalendarActivity;
import com.callazo.wanka.ui.activity.SecuritySettingActivity;
import com.callazo.wanka.ui.activity.SettingActivity;
import com.callazo.wanka.ui.activity.VerificationCodeActivity;
import com.callazo.wanka.ui.widget.codeview.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Devices, phone change, cancellation, push settings, repayment calendar, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends ScreenTestSupport {
    /**
     * The account most tests sign in with. The cancellation test uses a second account, whose data
     * includes an unpaid bill.
     */
    private static final String PHONE = "13500000008";

    @Test
    public void removedDeviceDisappearsAndTheDeviceInUseStays() {
        login(PHONE, "safe2024");
        DeviceManageActivity devices = launch(DeviceManageActivity.class);
        RecyclerView list = devices.findViewById(R.id.rv_dm);
        // Row 0 is the device in use and row 1 the other one, and only row 1 can be removed.
        waitFor("device list", () -> rows(list) == 2);
        assertEquals("HUAWEI Mate 40", text(row(list, 1), R.id.tv_dm_name));

        // Passes if the long press opened no new dialog, or opened one that is not showing.
        Dialog before = ShadowDialog.getLatestDialog();
        row(list, 0).performLongClick();
        assertTrue("the device in use offers no removal", ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());

        row(list, 1).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_common_positive));
        // Checked without waiting, so confirming removes the row from the list at once.
        assertEquals(1, rows(list));
        assertEquals("设备已删除", toast());

        // A fresh screen reloads from the server, which shows the removal was saved there and not
        // only in the old list.
        DeviceManageActivity again = launch(DeviceManageActivity.class);
        RecyclerView listAgain = again.findViewById(R.id.rv_dm);
        waitFor("reloaded list", () -> rows(listAgain) == 1);
        assertFalse("HUAWEI Mate 40".equals(text(row(listAgain, 0), R.id.tv_dm_name)));
    }

    @Test
    public void pushSettingIsSavedAndReadBack() throws InterruptedException {
        login(PHONE, "safe2024");
        RemindSettingActivity remind = launch(RemindSettingActivity.class);
        CheckBox activities = remind.findViewById(R.id.cb_choice);
        // cb_msg turning checked shows the saved status has loaded. Only then is it meaningful
        // that cb_choice starts unchecked.
        waitFor("push status", () -> ((CheckBox) remind.findViewById(R.id.cb_msg)).isChecked());
        assertFalse(activities.isChecked());

        click(activities);
        Thread.sleep(300); // the update has no callback: give it time to reach the server
        // The new screen reads the status once. If the update had not reached the server first,
        // cb_choice would stay unchecked and the wait would time out.
        RemindSettingActivity again = launch(RemindSettingActivity.class);
        waitFor("saved status read back", () -> ((CheckBox) again.findViewById(R.id.cb_choice)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cb_notice)).isChecked());
    }

    @Test
    public void phoneChangeRejectsAWrongCodeAndTakesTheRightOne() {
        login(PHONE, "safe2024");
        ModifyPhoneNumActivity newNumber = launch(ModifyPhoneNumActivity.class);
        type(newNumber, R.id.et_iphone_num, "13511112222");
        click(newNumber, R.id.btn_confirm);
        VerificationCodeActivity code = launch(VerificationCodeActivity.class, started(newNumber, VerificationCodeActivity.class));
        waitFor("SMS to the new number", () -> SmsGateway.lastCode("13511112222") != null);
        String sent = SmsGateway.lastCode("13511112222");
        VerificationCodeView input = code.findViewById(R.id.verificationCodeInput);

        // Picks a code sure to differ from the one sent: "111111" if the SMS held "000000",
        // otherwise "000000".
        input.editText.setText(sent.equals("000000") ? "111111" : "000000");
        String wrong = code.getString(R.string.modify_error_msg);
        waitFor("wrong-code message", () -> wrong.equals(text(code.getWindow().getDecorView(), R.id.tv_error)));

        input.editText.setText(sent);
        Intent result = started(code, ModifyResultActivity.class);
        // A status of 0 means the change succeeded. The -1 default shows up if the extra is
        // missing.
        assertEquals(0, result.getIntExtra("status", -1));
        ModifyResultActivity done = launch(ModifyResultActivity.class, result);
        click(done, R.id.bt_confirm);
        assertFalse("the session ends with the old number", UserController.isLogin());
    }

    @Test
    public void theCodeSentStaysGoodAfterTheUserLeavesAndComesBack() {
        login(PHONE, "safe2024");
        ModifyPhoneNumActivity newNumber = launch(ModifyPhoneNumActivity.class);
        type(newNumber, R.id.et_iphone_num, "13511112222");
        click(newNumber, R.id.btn_confirm);
        ActivityController<VerificationCodeActivity> screen =
                Robolectric.buildActivity(VerificationCodeActivity.class, started(newNumber, VerificationCodeActivity.class)).setup();
        waitFor("SMS to the new number", () -> SmsGateway.lastCode("13511112222") != null);
        String sent = SmsGateway.lastCode("13511112222");

        // e.g. to read the SMS, then back to the code screen
        screen.pause().stop().restart().start().resume();
        pause();
        idle();
        VerificationCodeActivity code = screen.get();
        ((VerificationCodeView) code.findViewById(R.id.verificationCodeInput)).editText.setText(sent);
        assertEquals(0, started(code, ModifyResultActivity.class).getIntExtra("status", -1));
    }

    @Test
    public void calendarSyncWritesThePlansEvents() {
        login(PHONE, "safe2024");
        // Both permissions are granted up front, so the screen can write events without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        RepaymentCalendarActivity calendar = launch(RepaymentCalendarActivity.class);
        assertEquals(calendar.getString(R.string.calendar_again_sync), text(calendar.getWindow().getDecorView(), R.id.tv_calendar_btn));

        click(calendar, R.id.tv_calendar_btn);
        ShadowContentResolver resolver = shadowOf(calendar.getContentResolver());
        // The plan yields exactly two events with the title that events() filters on.
        waitFor("calendar events", () -> events(resolver).size() == 2);
        // DTSTART is formatted in the JVM's default time zone, so the expected days hold only
        // where that zone puts those instants on those days.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<ContentValues> events = events(resolver);
        assertEquals("2024-10-15", day.format(new Date(events.get(0).getAsLong(CalendarContract.Events.DTSTART))));
        assertEquals("2024-11-15", day.format(new Date(events.get(1).getAsLong(CalendarContract.Events.DTSTART))));
        // The screen closes itself once the events are written.
        assertTrue(calendar.isFinishing());
    }

    private static List<ContentValues> events(ShadowContentResolver resolver) {
        List<ContentValues> list = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : resolver.getInsertStatements()) {
            // Only inserts into the calendar events URI with the app's title count. Inserts to
            // other URIs or with other titles are skipped.
            if (insert.getUri().toString().equals("content://com.android.calendar/events")
                    && "万卡还款日历".equals(insert.getContentValues().getAsString(CalendarContract.Events.TITLE))) {
                list.add(insert.getContentValues());
            }
        }
        return list;
    }

    @Test
    public void logoutClearsTheSession() {
        login(PHONE, "safe2024");
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.ll_security_setting);
        SecuritySettingActivity security = follow(settings, SecuritySettingActivity.class);
        // isShown is false for a user who is not real-named.
        assertFalse("no phone row for a user who is not real-named", security.findViewById(R.id.ll_modify_phone).isShown());
        // Logout is clicked on the settings screen, which is still alive under the security
        // screen.
        click(settings, R.id.btn_logout);
        waitFor("logout", settings::isFinishing);
        assertFalse(UserController.isLogin());
        // After logout the token is back to the default "token" that the base class also sets.
        assertEquals("token", UserOtherInfo.getInstance().token);
    }

    @Test
    public void cancellingWithAnUnpaidBillOffersRepayment() {
        String phone = "13900000002";
        login(phone, "test1234");
        // The reason arrives as an extra, as it would from the screen before this one.
        AccountLogoutAuthActivityK auth = launch(AccountLogoutAuthActivityK.class, new Intent().putExtra("reason", "不再使用"));
        click(auth, R.id.tv_getcode);
        waitFor("cancellation code", () -> SmsGateway.lastCode(phone) != null);
        type(auth, R.id.et_code_num, SmsGateway.lastCode(phone));
        click(auth, R.id.tv_next);
        AccoutLogoutResultActivityK result = launch(AccoutLogoutResultActivityK.class, started(auth, AccoutLogoutResultActivityK.class));
        // The failure panel and its repay button show, and the session stays open, so the unpaid
        // bill blocks cancellation without signing the user out.
        assertEquals(View.VISIBLE, result.findViewById(R.id.all_fail_1).getVisibility());
        assertEquals("去还款", text(result, R.id.tv_logout_fail_go_repayment));
        assertTrue(UserController.isLogin());
    }
}
