package com.callazo.wanka.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.callazo.wanka.AppLauncher;
import com.callazo.wanka.R;
import com.callazo.wanka.model.config.AppConfig;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.activity.PrivacyAuthActivity;
import com.callazo.wanka.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Process start, splash routing, privacy consent (also after declining once), update prompt; a second start skips consent.
 * The application is made when first asked for, after the stand-in is up (as the start command does), so its start-up calls reach it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartJobsTest extends StartSupport {

    @Test
    public void firstRunShowsPrivacyAndConsentLeadsToMain() {
        Activity privacy = launchApp();
        assertEquals(Arrays.asList(SplashActivity.class, PrivacyAuthActivity.class), AppLauncher.STARTED);
        assertTrue(screenText(privacy).contains("《隐私保护政策》"));
        assertFalse(consented());

        Activity main = agree(privacy);
        assertTrue(main instanceof MainActivity);
        assertTrue(privacy.isFinishing());
        assertTrue(consented());
        // The app config fetched at process start (sysConfig of stubs/server/data.json)
        assertEquals(60, AppConfig.getInstance().flickerWaitTime);
    }

    @Test
    public void secondStartGoesStraightToMain() {
        agree(launchApp());
        AppLauncher.STARTED.clear();

        Activity second = launchApp();
        assertEquals(Arrays.asList(SplashActivity.class, MainActivity.class), AppLauncher.STARTED);
        assertTrue(second instanceof MainActivity);
    }

    @Test
    public void declineThenAgreeInTheFinalConfirmationLeadsToMain() {
        Activity privacy = launchApp();
        privacy.findViewById(R.id.btn_negative).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.dialog_common_positive).performClick();

        assertTrue(AppLauncher.follow(null, privacy) instanceof MainActivity);
        assertTrue(consented());
    }

    @Test
    public void anOlderVersionIsOfferedTheUpdate() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "4.1.0";
        agree(launchApp());

        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // the release note of stubs/server/data.json; 4.1.0 is above its minimum, so the prompt can be closed
        assertTrue(dialogText(update), dialogText(update).contains("修复已知问题，提升稳定性"));
        assertEquals(View.VISIBLE, update.findViewById(R.id.update_cancel).getVisibility());
    }
}
