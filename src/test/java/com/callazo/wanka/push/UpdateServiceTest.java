package com.callazo.wanka.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.service.notification.StatusBarNotification;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callazo.wanka.R;
import com.callazo.wanka.network.url.WankaBaseUrls;
import com.callazo.wanka.server.Server;
import com.callazo.wanka.service.UpdateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.zip.ZipFile;

/** The update service downloads the APK from the backend, shows its progress, then installs it, or shows that it failed. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void stopServer() {
        Server.stop();
    }

    /** Starts the service as MainActivity.openDownloadUrl does, with an appUrl of the version check on the backend. */
    private UpdateService startDownload(String path) {
        // MainActivity starts this service only below Android 7 (API 24), where a notification still
        // carries the default content view NotificationUtil reads its colours from; Robolectric runs a
        // newer Android, so the app is given that older target.
        app.getApplicationInfo().targetSdkVersion = 23;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent start = new Intent(app, UpdateService.class)
                .putExtra("Key_App_Name", "万卡")
                .putExtra("Key_Down_Url", WankaBaseUrls.netBaseUrl + path);
        // called directly: the controller would also run the main looper, handling a quick failure
        // before a test can move the clock
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        return service;
    }

    /** Runs the main looper until the service has stopped itself, or 15 s have passed. */
    private static void runUntilStopped(UpdateService service) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000; !shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void downloadsTheApkWithAProgressNotificationThenStartsTheInstaller() throws Exception {
        Server.start(Server.configuredPort());
        startDownload("/download/wanka.apk");

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(manager).getNotification(R.layout.notification_item));

        Intent installer = null;
        for (long end = System.currentTimeMillis() + 15_000; installer == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            installer = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("installer started", installer);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        File apk = new File(installer.getData().getPath());
        assertEquals("konkaUpdateApplication/万卡.apk", apk.getParentFile().getName() + "/" + apk.getName());
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("placeholder.txt"));
        }

        Notification progress = shadowOf(manager).getNotification(R.layout.notification_item);
        TextView percent = progress.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notificationPercent);
        assertEquals("100%", percent.getText().toString());
    }

    @Test
    public void aFailedDownloadPostsTheFailureTextInPlaceOfTheProgress() throws Exception {
        // the backend is not running, so the download cannot connect
        UpdateService service = startDownload("/download/wanka.apk");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        long progressPosted = manager.getActiveNotifications()[0].getPostTime();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a later post is the failure's
        runUntilStopped(service);

        // what a notification shows is what it held when it was last posted
        StatusBarNotification shown = manager.getActiveNotifications()[0];
        assertTrue("posted again after the failure", shown.getPostTime() > progressPosted);
        assertEquals(app.getString(R.string.down_fail), shadowOf(shown.getNotification()).getContentText().toString());
        assertEquals(0, shown.getNotification().flags & Notification.FLAG_ONGOING_EVENT);
    }

    @Test
    public void anApkTheServerDoesNotHaveShowsTheNetworkMessageAndTheFailure() throws Exception {
        Server.start(Server.configuredPort());
        UpdateService service = startDownload("/download/gone");
        runUntilStopped(service);

        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        Notification shown = app.getSystemService(NotificationManager.class).getActiveNotifications()[0].getNotification();
        assertEquals(app.getString(R.string.down_fail), shadowOf(shown).getContentText().toString());
    }
}
