package com.callazo.wanka.identity;

import static com.callazo.wanka.ScreenDriver.*;

import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.server.Server;
import com.callazo.wanka.ui.activity.LoginByPwdActivity;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Backend stand-in per test, device files for the capture stand-ins, and sign-in. */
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

    /**
     * Signs in through the password screen. A real-named account on this (new) device stops at the
     * device check with the session token held back (UserConstant.gToken); otherwise the session is set.
     */
    static void login(String phone, String pwd, boolean deviceCheck) {
        LoginByPwdActivity screen = submitPassword(phone, pwd);
        if (deviceCheck) {
            waitFor("device check of " + phone, () -> !"token".equals(UserConstant.gToken));
        } else {
            waitFor("login of " + phone, () -> UserController.isLogin() && screen.isFinishing());
        }
    }
}
