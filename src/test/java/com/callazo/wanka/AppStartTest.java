/*
 * Checks that Robolectric starts the app as CustomApplication, that the class's static instance is
 * that same object, and that the login URL is built from the NET entry in the bundled
 * urlConfig.properties asset.
 */
package com.callazo.wanka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.network.url.WankaApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Properties;

/** The application starts from the manifest and loads its base URLs from the asset. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationLoadsUrlConfigFromAssets() throws Exception {
        // This cast fails unless the manifest names CustomApplication as the application class.
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CustomApplication.getInstance());

        // The expected URL is read from the same asset at run time, so the check still holds when
        // the configured host changes.
        Properties config = new Properties();
        try (InputStream in = app.getAssets().open("urlConfig.properties")) {
            config.load(in);
        }
        assertEquals(config.getProperty("NET") + "/api/account/login", WankaApiUrls.loginUrl);
    }
}
