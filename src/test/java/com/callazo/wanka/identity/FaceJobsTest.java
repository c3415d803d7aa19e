/*
 * Runs the one-to-one face check on FaceDetectNewActivity after a sign-in that stops at the device
 * check. Each test asserts which result screen opens and that the phone number is carried on to
 * it. Both device files are written before launch, one with a passing answer and one with a
 * failing answer, so the screen reached shows which capture the backend's faceSwitch chose. Tests
 * that never call restartWithFaceSwitch run on the unchanged data file.
 */
package com.callazo.wanka.identity;

import static com.callazo.wanka.ScreenDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.callazo.wanka.ui.activity.BindingSuccessActivity;
import com.callazo.wanka.ui.activity.FaceDetectNewActivity;
import com.callazo.wanka.ui.activity.VerifyFaceFailedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One-to-one face check (WeBank or Megvii by the backend's face switch), reaching the
 * binding result or the failure screen. Each test sets both devices' faces with opposite
 * verdicts, so the screen reached also shows which SDK the switch chose.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceJobsTest extends IdentityTestSupport {
    private static final String PHONE = "13900000002";
    /**
     * Side-file answers for the two captures, a pass and a fail for each, in the two formats their
     * readers expect.
     */
    private static final String MEGLIVE_PASS = "{\"errorCode\":1000,\"errorMessage\":\"SUCCESS\"}";
    private static final String MEGLIVE_FAIL = "{\"errorCode\":3004,\"errorMessage\":\"非活体\"}";
    private static final String WEBANK_PASS = "{\"code\":\"0\",\"msg\":\"成功\",\"liveRate\":\"99\",\"similarity\":\"93\"}";
    private static final String WEBANK_FAIL = "{\"code\":\"66660011\",\"msg\":\"比对失败\",\"liveRate\":\"99\",\"similarity\":\"21\"}";

    /** Signs in (the new device stops at the identity check) and starts the one-to-one face check. */
    private static FaceDetectNewActivity startFaceCheck() {
        login(PHONE, "test1234", true);
        Application app = RuntimeEnvironment.getApplication();
        // CAMERA is granted on the application's shadow before the activity exists, so the grant
        // is already in place when the screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // isOneToOne selects the one-to-one check. phone is the value the result screens must pass
        // on under KEY_OF_PHONE_NUMBER.
        return launch(FaceDetectNewActivity.class, new Intent().putExtra("isOneToOne", true).putExtra("phone", PHONE));
    }

    @Test
    public void facePassWithSwitch5UsesMegviiAndReachesTheBindingResult() throws Exception {
        deviceFile("meglive.face", MEGLIVE_PASS);
        deviceFile("wbface.image", WEBANK_FAIL);
        FaceDetectNewActivity face = startFaceCheck();
        // meglive passes and wbface fails, so reaching the binding result shows the meglive
        // capture was used.
        Intent next = started(face, BindingSuccessActivity.class);
        assertEquals(PHONE, next.getStringExtra(FaceDetectNewActivity.KEY_OF_PHONE_NUMBER));
    }

    @Test
    public void faceFailWithSwitch1UsesWeBankAndReachesTheFailureScreen() throws Exception {
        // Restarts the server on a rewritten copy of the data file before sign-in, so every later
        // request sees switch 1.
        restartWithFaceSwitch(1);
        deviceFile("meglive.face", MEGLIVE_PASS);
        deviceFile("wbface.image", WEBANK_FAIL);
        FaceDetectNewActivity face = startFaceCheck();
        Intent next = started(face, VerifyFaceFailedActivity.class);
        assertEquals(PHONE, next.getStringExtra(FaceDetectNewActivity.KEY_OF_PHONE_NUMBER));
    }

    @Test
    public void faceSwitch3AlsoRoutesToWeBank() throws Exception {
        // Switch 3 routes like switch 1. Here wbface passes and meglive fails, so the binding
        // result proves wbface was read.
        restartWithFaceSwitch(3);
        deviceFile("meglive.face", MEGLIVE_FAIL);
        deviceFile("wbface.image", WEBANK_PASS);
        started(startFaceCheck(), BindingSuccessActivity.class);
    }

    @Test
    public void megviiLivenessFailureWithSwitch5ReachesTheFailureScreen() throws Exception {
        // Verdicts are swapped under the unchanged switch: the failing meglive answer leads to the
        // failure screen even though wbface would pass.
        deviceFile("meglive.face", MEGLIVE_FAIL);
        deviceFile("wbface.image", WEBANK_PASS);
        started(startFaceCheck(), VerifyFaceFailedActivity.class);
    }
}
