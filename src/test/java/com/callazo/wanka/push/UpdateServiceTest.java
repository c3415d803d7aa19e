package com.callazo.wanka.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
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

import java.io.File;
import java.util.zip.ZipFile;

/** The update service downloads the APK from the backend, shows its progress, then installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @After
    public void stopServer() {
        Server.stop();
    }

    @Test
    public void downloadsTheApkWithAProgressNotificationThenStartsTheInstaller() throws Exception {
        Server.start(Server.configuredPort());
        Application app = RuntimeEnvironment.getApplication();
        // MainActivity starts this service only below Android 7 (API 24), where a notification still
        // carries the default content view NotificationUtil reads its colours from; Robolectric runs a
        // newer Android, so the app is given that older target.
        app.getApplicationInfo().targetSdkVersion = 23;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        // as MainActivity.openDownloadUrl starts it, with the appUrl of the version check
        Intent start = new Intent(app, UpdateService.class)
                .putExtra("Key_App_Name", "万卡")
                .putExtra("Key_Down_Url", WankaBaseUrls.netBaseUrl + "/download/wanka.apk");
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);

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
}
