/*
 * Checks the bank-card screens for accounts that log in by password: the list showing the
 * depository card and the funder cards, signing up for auto-repayment through the card's action
 * dialog with an SMS code, and the entrust authorisation path from the depository settings. Each
 * test logs in with login from ScreenTestSupport, then opens a screen through ScreenDriver. It
 * then polls the main looper until the server's answers reach the views. SMS codes are read back
 * from SmsGateway by phone number.
 */
package com.callazo.wanka.bank;

import static com.callazo.wanka.ScreenDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.callazo.wanka.R;
import com.callazo.wanka.network.url.WankaWxUrls;
import com.callazo.wanka.server.SmsGateway;
import com.callazo.wanka.settings.ScreenTestSupport;
import com.callazo.wanka.ui.activity.DepositBankCardActivity;
import com.callazo.wanka.ui.activity.DepositoryAccountSettingActivity;
import com.callazo.wanka.ui.activity.WebViewActivity;
import com.callazo.wanka.ui.widget.tab.CardNoInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The card list, auto-repayment signing, the entrust authorisation. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobsTest extends ScreenTestSupport {

    /**
     * Logs in, opens the card list and returns it only once the depository card block (rl_p2p) is
     * visible, which marks the list answer as applied.
     */
    private static DepositBankCardActivity cards(String phone, String pwd) {
        login(phone, pwd);
        DepositBankCardActivity screen = launch(DepositBankCardActivity.class);
        waitFor("card list", () -> screen.findViewById(R.id.rl_p2p).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void listShowsTheDepositoryCardAndTheFunderCards() {
        // The depository card number is masked down to its last four digits, and its status text
        // reads "正常".
        DepositBankCardActivity screen = cards("13500000008", "safe2024");
        assertEquals("**** **** **** 5678", text(screen.getWindow().getDecorView(), R.id.tv_p2p_card_no));
        assertEquals("正常", text(screen.getWindow().getDecorView(), R.id.tv_p2p_status));
        // rv_list holds only the non-depository cards; this account has exactly one of them.
        RecyclerView others = screen.findViewById(R.id.rv_list);
        assertEquals(1, others.getAdapter().getItemCount());
        // row lays the list out first, because without a layout pass no view holder exists for
        // position 0.
        View funder = row(others, 0);
        assertEquals("中原资金", text(funder, R.id.tv_account_desc));
        assertEquals("**** **** **** 2222", text(funder, R.id.tv_card_no));
    }

    @Test
    public void signingRejectsAWrongCodeAndOpensAutoRepaymentWithTheRightOne() {
        DepositBankCardActivity screen = cards("13500000008", "safe2024");
        // Before signing, the auto-repayment badge must be hidden, so the later VISIBLE check
        // proves the signing took effect.
        waitFor("auto-repayment off", () -> screen.findViewById(R.id.tv_p2p_repayment).getVisibility() == View.GONE);

        click(screen, R.id.tv_p2p);
        // Tapping the card opens an action dialog; the test waits until the latest dialog contains
        // the auto-repayment entry.
        waitFor("card actions", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dredge_auto_repayment) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dredge_auto_repayment));
        Dialog signing = ShadowDialog.getLatestDialog();
        assertNotNull(signing.findViewById(R.id.cardNoInput));
        // The signing dialog shows a fixed card-number prefix and leaves the middle digits for the
        // user to type.
        assertEquals("62148300", text(signing.getWindow().getDecorView(), R.id.tv_card_no_prefix));

        CardNoInputView middle = signing.findViewById(R.id.cardNoInput);
        // Each of CardNoInputView's first four children holds an EditText whose id equals its
        // index i. This fills the digits 1, 2, 3 and 4 in order.
        for (int i = 0; i < 4; i++) {
            ((EditText) middle.getChildAt(i).findViewById(i)).setText(String.valueOf("1234".charAt(i)));
        }
        // The label is captured before the tap because a change of this text is the only sign that
        // the code request succeeded and the countdown started.
        String getCode = text(signing.getWindow().getDecorView(), R.id.tv_verify_code);
        click(signing.findViewById(R.id.tv_verify_code));
        waitFor("signing applied (countdown runs)", () -> !getCode.equals(text(signing.getWindow().getDecorView(), R.id.tv_verify_code)));
        String code = SmsGateway.lastCode("13500000008");
        EditText codeField = signing.findViewById(R.id.et_verify_code);

        // The wrong code is chosen so it can never match the real one. A real code of "000000"
        // gets "111111"; any other code gets "000000".
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        click(signing.findViewById(R.id.tv_immediately_dredge));
        waitFor("wrong-code message", () -> "验证码错误或已过期".equals(toast()));

        // The same dialog is reused, so the right code replaces the wrong one in the same field
        // before the second tap.
        codeField.setText(code);
        click(signing.findViewById(R.id.tv_immediately_dredge));
        waitFor("auto-repayment on", () -> screen.findViewById(R.id.tv_p2p_repayment).getVisibility() == View.VISIBLE);
        assertEquals("开通成功", toast());
        // A successful signing closes the dialog, shows "开通成功" and makes the auto-repayment badge
        // visible on the list behind it.
        assertTrue(!signing.isShowing());
    }

    @Test
    public void entrustStatusDecidesBetweenTheDialogAndTheManagementPage() {
        login("13600000007", "card2024");
        DepositoryAccountSettingActivity settings = launch(DepositoryAccountSettingActivity.class);
        // The latest dialog is remembered before the tap so the wait can tell a newly shown dialog
        // from any earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(settings, R.id.ll_authorize_information_modify);
        waitFor("authorisation dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // For this account, the authorisation dialog's open button leads to WebViewActivity rather
        // than another dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.author_open));
        Intent page = started(settings, WebViewActivity.class);
        // The page URL travels inside the "bundle_param" bundle under "url" and must be the
        // entrust management address.
        assertEquals(WankaWxUrls.authManagementUrl, page.getBundleExtra("bundle_param").getString("url"));
    }
}
