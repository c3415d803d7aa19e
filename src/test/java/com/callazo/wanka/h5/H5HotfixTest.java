package com.callazo.wanka.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.callazo.wanka.AppLauncher;
import com.callazo.wanka.h5.hotfix.utils.ThreadPoolUtils;
import com.callazo.wanka.h5.hotfix.utils.UpdateH5PackageDelegate;
import com.callazo.wanka.h5.hotfix.utils.UpdateH5Utils;
import com.callazo.wanka.h5.hotfix.utils.XmlPref;
import com.callazo.wanka.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * H5 hot-fix through the app's start: CustomApplication fetches the config from the backend stand-in,
 * downloads the package whose version changed, checks it against its md5 and unzips it into h5Native;
 * the web screen then loads a page of a matched host from there. A file not matching its md5 is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class H5HotfixTest {

    private static final String PAGE = "http://127.0.0.1:18080/fc/#/home";

    private final Application app = RuntimeEnvironment.getApplication();
    private final File fc = new File(UpdateH5PackageDelegate.getH5NativeRootDir(app), "fc");
    private H5Page page;

    @Before
    public void setUp() {
        // The process start of this test ran before the stand-in: let its calls fail first.
        AppLauncher.settle();
        XmlPref.getsInstance().putString("h5LocalConfig", null);
        XmlPref.getsInstance().putString("h5NewConfig", null);
        UpdateH5Utils.deleteAllFiles(fc);
        fc.delete();
    }

    @After
    public void tearDown() {
        if (page != null) {
            page.controller.pause().stop().destroy();
        }
        Server.stop();
        System.clearProperty("wanka.server.data");
    }

    private String startAndOpenPage() throws Exception {
        return startAndOpenPage(PAGE);
    }

    /** Starts the stand-in, then the app's start; waits for its calls and the downloads they queued; opens url. */
    private String startAndOpenPage(String url) throws Exception {
        Server.start(Server.configuredPort());
        app.onCreate();
        AppLauncher.settle();
        CountDownLatch downloaded = new CountDownLatch(1);
        // The pool has one thread, so this runs after the downloads and unzips.
        ThreadPoolUtils.getInstance().executor(downloaded::countDown);
        assertTrue(downloaded.await(20, TimeUnit.SECONDS));
        page = new H5Page(url);
        return shadowOf(page.web).getLastLoadedUrl();
    }

    private static String read(Path file) throws Exception {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    @Test
    public void startDownloadsThePackageAndItsPagesLoadLocally() throws Exception {
        String loaded = startAndOpenPage();

        assertEquals("1.0", UpdateH5Utils.getLocalConfig().packages.get(0).localVersion);
        assertEquals(read(Paths.get("stubs/server/h5/fc/index.html")), read(new File(fc, "index.html").toPath()));
        assertTrue(loaded, loaded.startsWith("file:") && loaded.contains("h5Native/fc/index.html#/home"));
    }

    @Test
    public void aPageOfThePackageMissingLocallyLoadsItsOnlineUrl() throws Exception {
        String online = "http://127.0.0.1:18080/fc/later/#/home";
        String loaded = startAndOpenPage(online);

        assertTrue(loaded, loaded.startsWith(online + "?"));
    }

    @Test
    public void aLinkToThePackageRootIsLeftToTheWebView() throws Exception {
        startAndOpenPage();

        assertFalse(shadowOf(page.web).getWebViewClient().shouldOverrideUrlLoading(page.web, "http://127.0.0.1:18080/fc"));
    }

    @Test
    public void aDownloadNotMatchingItsMd5IsRefused() throws Exception {
        // The config's link serves another file than the package its md5 was computed from.
        Path data = Files.createTempFile("data", ".json");
        Files.write(data, read(Paths.get("stubs/server/data.json")).replace("{base}/h5pkg/fc.zip", "{base}/download/fc.apk")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("wanka.server.data", data.toString());

        String loaded = startAndOpenPage();

        assertEquals("1.0", UpdateH5Utils.getLocalConfig().packages.get(0).version);
        assertNull(UpdateH5Utils.getLocalConfig().packages.get(0).localVersion);
        assertFalse(fc.exists());
        assertTrue(loaded, loaded.startsWith(PAGE + "?"));
    }
}
