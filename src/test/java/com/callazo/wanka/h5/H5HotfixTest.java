package com.callazo.wanka.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.callazo.wanka.h5.hotfix.utils.DownloadUtil;
import com.callazo.wanka.h5.hotfix.utils.UpdateH5ConfigDelegate;
import com.callazo.wanka.h5.hotfix.utils.UpdateH5PackageDelegate;
import com.callazo.wanka.h5.hotfix.utils.UpdateH5Utils;
import com.callazo.wanka.h5.hotfix.utils.XmlPref;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * H5 hot-fix rules: a page is served from its local package only when the package's local version
 * is the config's version; a newer config version is downloaded, checked against its md5 and
 * unpacked. The listener below does what a caller of downloadH5Package does with the file.
 */
@RunWith(RobolectricTestRunner.class)
public class H5HotfixTest {

    private static final String PAGE = "http://127.0.0.1:18080/fc/#/home";

    private final Context app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private byte[] zip;

    private class Unpack implements DownloadUtil.OnDownloadListener {
        final CountDownLatch done = new CountDownLatch(1);
        String failure;

        @Override
        public void onDownloadSuccess(File file) {
            File target = new File(UpdateH5PackageDelegate.getH5NativeRootDir(app), "fc");
            UpdateH5PackageDelegate.upH5(app, file, target, new UpdateH5PackageDelegate.UnZipCallBack() {
                @Override
                public void unZipSuccess(String path) {
                    UpdateH5ConfigDelegate.updateLocalConfigVersion(file.getAbsolutePath());
                }

                @Override
                public void unZipFail(String tip) {
                    failure = tip;
                }
            });
            done.countDown();
        }

        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onDownloadFailed(String msg) {
            failure = msg;
            done.countDown();
        }
    }

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html>fc 1.1</html>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        zip = bytes.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pkg/fc.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip);
            }
        });
        server.start();

        // Package fc 1.0 is unpacked on the device and is the local config's current version.
        File fc = new File(UpdateH5PackageDelegate.getH5NativeRootDir(app), "fc");
        UpdateH5Utils.deleteAllFiles(fc);
        fc.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(fc, "index.html"))) {
            out.write("<html>fc 1.0</html>".getBytes(StandardCharsets.UTF_8));
        }
        XmlPref.getsInstance().putString("h5LocalConfig", config("1.0", "1.0", "", ""));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String config(String version, String localVersion, String downloadUrl, String md5) {
        return "{\"matchRules\":[{\"host\":\"127.0.0.1\"}],\"packages\":[{\"name\":\"fc\",\"version\":\"" + version + "\","
                + (localVersion == null ? "" : "\"localVersion\":\"" + localVersion + "\",")
                + "\"useLocal\":true,\"downloadUrl\":\"" + downloadUrl + "\",\"md5\":\"" + md5 + "\",\"priority\":1}]}";
    }

    private String packageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/pkg/fc.zip";
    }

    private Unpack updateTo(String md5) throws Exception {
        XmlPref.getsInstance().putString("h5NewConfig", config("1.1", null, packageUrl(), md5));
        UpdateH5ConfigDelegate.updateBasicConfig();
        // The config now names 1.1 while 1.0 is unpacked: the page loads online.
        assertEquals(PAGE, UpdateH5ConfigDelegate.getH5Url(app, PAGE));
        Unpack unpack = new Unpack();
        UpdateH5PackageDelegate.downloadH5Package(app, unpack);
        assertTrue(unpack.done.await(20, TimeUnit.SECONDS));
        return unpack;
    }

    private String localIndex() throws Exception {
        File index = new File(UpdateH5PackageDelegate.getH5NativeRootDir(app), "fc/index.html");
        return new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void newerVersionIsDownloadedUnpackedAndServedLocally() throws Exception {
        String local = UpdateH5ConfigDelegate.getH5Url(app, PAGE);
        assertTrue(local, local.startsWith("file:") && local.endsWith("h5Native/fc/index.html#/home"));

        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(zip)));
        Unpack unpack = updateTo(md5);

        assertNull(unpack.failure);
        assertEquals("1.1", UpdateH5Utils.getLocalConfig().packages.get(0).localVersion);
        assertEquals("<html>fc 1.1</html>", localIndex());
        assertTrue(UpdateH5ConfigDelegate.getH5Url(app, PAGE).endsWith("h5Native/fc/index.html#/home"));
        assertEquals("http://127.0.0.1:18080/other/#/home", UpdateH5ConfigDelegate.getH5Url(app, "http://127.0.0.1:18080/other/#/home"));
    }

    @Test
    public void packageWithWrongMd5IsRejected() throws Exception {
        Unpack unpack = updateTo("0123456789abcdef0123456789abcdef");

        assertEquals("文件校验失败", unpack.failure);
        assertEquals("1.0", UpdateH5Utils.getLocalConfig().packages.get(0).localVersion);
        assertEquals("<html>fc 1.0</html>", localIndex());
        assertEquals(PAGE, UpdateH5ConfigDelegate.getH5Url(app, PAGE));
    }
}
