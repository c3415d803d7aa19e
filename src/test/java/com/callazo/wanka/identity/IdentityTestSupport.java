package com.callazo.wanka.identity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callazo.wanka.R;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.server.Server;
import com.callazo.wanka.ui.activity.LoginByPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/** Backend stand-in per test, device files for the capture stand-ins, and screen driving. */
abstract class IdentityTestSupport {
    static final String[] DEVICE_PROPERTIES = {"meglive.face", "wbface.image", "wbocr.image", "renlarel.card.image"};

    @Before
    public void startServer() throws Exception {
        UserConstant.gToken = "token";
        UserConstant.IS_MUTIL = 0;
        Server.start(Server.configuredPort());
    }

    @After
    public void stopServer() {
        Server.stop();
        for (String p : DEVICE_PROPERTIES) {
            System.clearProperty(p);
        }
    }

    /** Restarts the stand-in with its data file's face switch set to value. */
    static void restartWithFaceSwitch(int value) throws Exception {
        String data = new String(Files.readAllBytes(Paths.get(System.getProperty("wanka.server.data", "stubs/server/data.json"))), StandardCharsets.UTF_8)
                .replaceFirst("\"faceSwitch\": *\\d+", "\"faceSwitch\": " + value);
        File copy = File.createTempFile("data", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), data.getBytes(StandardCharsets.UTF_8));
        System.setProperty("wanka.server.data", copy.getPath());
        try {
            Server.start(Server.configuredPort());
        } finally {
            System.clearProperty("wanka.server.data");
        }
    }

    /** Writes a small "captured" image and its side file, and points the device property at it. */
    static File deviceFile(String property, String sideJson) throws Exception {
        File image = File.createTempFile("capture", ".jpg");
        image.deleteOnExit();
        // a 1x1 JPEG-ish payload is enough: the stand-ins copy and encode the bytes, they do not decode them
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        File side = new File(image.getPath() + ".json");
        side.deleteOnExit();
        Files.write(side.toPath(), sideJson.getBytes(StandardCharsets.UTF_8));
        System.setProperty(property, image.getPath());
        return image;
    }

    static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for from to start an activity of class cls and returns that intent. */
    static Intent started(Activity from, Class<?> cls) {
        Intent[] next = new Intent[1];
        waitFor(cls.getSimpleName(), () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()))) {
                i = shadowOf(from).getNextStartedActivity();
            }
            next[0] = i;
            return i != null;
        });
        return next[0];
    }

    static void type(Activity a, int id, String text) {
        EditText field = a.findViewById(id);
        assertNotNull("field " + id, field);
        field.setText(text);
        ShadowLooper.idleMainLooper();
    }

    static void click(View view) {
        assertNotNull(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Signs in through the password screen. A real-named account on this (new) device stops at the
     * device check with the session token held back (UserConstant.gToken); otherwise the session is set.
     */
    static void login(String phone, String pwd, boolean deviceCheck) {
        LoginByPwdActivity screen = launch(LoginByPwdActivity.class, new Intent().putExtra("phoneNum", phone));
        type(screen, R.id.et_psd_numb, pwd);
        click(screen.findViewById(R.id.btn_confirm));
        if (deviceCheck) {
            waitFor("device check of " + phone, () -> !"token".equals(UserConstant.gToken));
        } else {
            waitFor("login of " + phone, () -> UserController.isLogin() && screen.isFinishing());
        }
    }
}
