/*
 * Checks, under Robolectric, the rules that CustomOkHttpUtils form posts follow. The saved token
 * goes out as a "token" header, and the params go out as a form body. The build channel picks the
 * proId field in the face-switch form. A 1008 status ends the session and opens a login dialog.
 * Error statuses reach onResponse, and failed connections reach onError. Each test either binds a
 * JDK HttpServer to record the request, or runs Server, always on one port. post() stores callback
 * results in two shared fields, which waitFor polls while it idles the main looper.
 */
package com.callazo.wanka.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callazo.wanka.model.bean.CommonBean;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.server.Server;
import com.callazo.wanka.ui.activity.AppDialogActivity;
import com.callazo.wanka.utils.FaceSwitchUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.callback.CustomCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Request;

/** The rules every request rests on: token header and form body, channel key, session expiry, error answers. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /**
     * Taken from the login URL, so both the capture server and Server listen where the app's
     * request URLs point. If that URL held no explicit port, getPort would return -1.
     */
    private final int port = URI.create(WankaApiUrls.loginUrl).getPort();
    /**
     * Atomic because the callbacks set these fields while the test thread reads them in waitFor.
     * post() clears response before each request, but nothing clears error, so an error stays set
     * for the rest of a test.
     */
    private final AtomicReference<Object> response = new AtomicReference<>();
    private final AtomicReference<Exception> error = new AtomicReference<>();
    /**
     * Only tests that record raw requests create this, so stopServers has to check for null.
     */
    private HttpServer capture;

    @Before
    public void loggedOut() {
        // Each test starts from the default "token" value with no stored user, so a session saved
        // in one test cannot carry over to the next.
        UserConstant.gToken = "token";
        UserInfo.clear(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServers() {
        // Both servers are stopped whether or not this test started them, and stop(0) closes at
        // once. Otherwise the next test could not bind the same port.
        Server.stop();
        if (capture != null) capture.stop(0);
    }

    @Test
    public void requestCarriesTheTokenHeaderAndTheFormParams() throws Exception {
        AtomicReference<String> token = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        capture = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The "/" context matches every path. It keeps only the first "token" header and the body
        // read as UTF-8, then answers with status "1" so the response parses as a CommonBean.
        capture.createContext("/", exchange -> {
            token.set(exchange.getRequestHeaders().getFirst("token"));
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"status\":\"1\",\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            // The reply's length is sent as a fixed content length, and closing the body stream in
            // the try block completes the exchange.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        capture.start();
        // The header is expected to carry this saved value, not the "token" default placed in
        // gToken by loggedOut.
        UserOtherInfo.saveToken("abc123");

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", "13800000001");
        post(WankaApiUrls.necessaryIndexUrl, params);

        waitFor(() -> response.get() != null);
        assertEquals("abc123", token.get());
        // An exact match, so a one-param post to this URL must gain no extra form fields.
        assertEquals("mobile=13800000001", body.get());
        assertEquals("1", ((CommonBean) response.get()).getStatus());
    }

    @Test
    public void formCarriesTheChannelKeyOfTheBuildChannel() throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        capture = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Only the face-switch path is served, and -1 means the 500 reply has no body. The test
        // reads only what was sent, never the outcome.
        capture.createContext(URI.create(WankaApiUrls.faceSwitchUrl).getPath(), exchange -> {
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(500, -1);
        });
        capture.start();
        // The channel is read from this system property. The finally block clears it even if
        // waitFor fails, so later tests see no channel.
        System.setProperty(WalleChannelReader.CHANNEL_PROPERTY, "wkzlqb");
        try {
            FaceSwitchUtils.INSTANCE.getFaceSwitch("", "13800000001", new FaceSwitchUtils.FaceSwitchCompletedListener() {
                @Override
                public void onFaceSwitchCompleted() {
                }

                @Override
                public void onFaceSwitchAlternate() {
                }
            });
            waitFor(() -> body.get() != null);
        } finally {
            System.clearProperty(WalleChannelReader.CHANNEL_PROPERTY);
        }
        // Matching with '&' on both sides checks that proId is a middle field holding exactly this
        // value. The first argument prints the whole body if the check fails.
        assertTrue(body.get(), body.get().contains("&proId=zlqbb29019906d10b8e4bd77eff6b9e9f828&"));
    }

    @Test
    public void status1008ClearsTheSessionAndAsksToLogInAgain() throws Exception {
        // A saved token is enough for isLogin to report true, even though the token is no session
        // the server knows.
        Server.start(port);
        UserOtherInfo.saveToken("not-a-session");
        assertTrue(UserController.isLogin());

        post(WankaApiUrls.necessaryIndexUrl, new HashMap<>());

        // A one-slot array, because a lambda cannot assign a local variable. The assignment inside
        // the condition keeps the intent for the asserts below.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so each poll consumes one started
        // activity.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AppDialogActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("login", next[0].getStringExtra("type"));
        assertFalse(UserController.isLogin());
        // post() cleared response, so null here shows onResponse was never called.
        assertNull("a 1008 answer does not reach the caller", response.get());
    }

    @Test
    public void errorAnswersReachTheStatusBranchAndOnError() throws Exception {
        Server.start(port);
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", "13800000001");
        // For these credentials Server answers with a status other than "1", and that answer still
        // arrives through onResponse.
        params.put("pwd", "d3Jvbmc=");
        post(WankaApiUrls.registerLoginUrl, params);
        waitFor(() -> response.get() != null);
        assertFalse("1".equals(((CommonBean) response.get()).getStatus()));

        // With Server stopped nothing listens on the port, so this second post can only end in
        // onError.
        Server.stop();
        post(WankaApiUrls.necessaryIndexUrl, new HashMap<>());
        waitFor(() -> error.get() != null);
        assertNotNull(error.get());
    }

    /**
     * No call follows build(), yet the tests then wait for callbacks, so build() itself sends the
     * request. Tag "NetworkRulesTest" and type code 1 go along with it.
     */
    private void post(String url, HashMap<String, String> params) {
        response.set(null);
        CustomOkHttpUtils.newPostFormBuilder().setUrl(url).setTag("NetworkRulesTest").setTypeCode(1)
                .setParams(params).setCallback(new CustomCallback() {
                    @Override
                    public void onResponse(Object o, int callId, int typeCode) {
                        response.set(o);
                    }

                    @Override
                    public void onError(Call call, Exception e, int callId, int typeCode) {
                        error.set(e);
                    }

                    @Override
                    public void onBefore(Request request, int callId, int typeCode) {
                    }

                    @Override
                    public void onAfter(int callId, int typeCode) {
                    }
                }).build();
    }

    /**
     * Polls for at most 15 s of wall-clock time. Each pass idles the main looper before it checks,
     * so work queued there runs first. An interrupt becomes an AssertionError, and a timeout fails
     * the test.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
