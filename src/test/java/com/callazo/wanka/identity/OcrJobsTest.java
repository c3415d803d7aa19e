/*
 * Exercises the OCR and upload paths used by the H5 page. These are WbOcrUtils for the ID card
 * front and for a bank card, the hand-held photo upload through CustomCameraPresenterImpl, a
 * hand-built signed form posted straight to the upload URL, and the card-quality capture started
 * from CommWebFragment. Captured images come from files written by deviceFile, whose side JSON
 * supplies the recognized fields. The first three tests sign in with the password flow first so
 * their requests carry a session. Results arrive asynchronously and are polled with waitFor.
 */
package com.callazo.wanka.identity;

import static com.callazo.wanka.ScreenDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.presenter.customcamera.CustomCameraContract;
import com.callazo.wanka.presenter.customcamera.CustomCameraPresenterImpl;
import com.callazo.wanka.ui.activity.ShowAuthSuccessActivity;
import com.callazo.wanka.ui.fragment.CommWebFragment;
import com.callazo.wanka.utils.SignUtil;
import com.callazo.wanka.utils.WbOcrUtils;
import com.card.renlarel.demo.activity.RenlaRelCardDetectActivity;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** Tencent OCR (ID card and bank card), its signed upload, its licence check. */
@RunWith(RobolectricTestRunner.class)
public class OcrJobsTest extends IdentityTestSupport {

    /** Collects what WbOcrUtils hands to its caller (the H5 page in the app). */
    static final class Caller implements WbOcrUtils.OnWbOCRScanResultListener {
        /**
         * Holds the answer from whichever callback fired. The two overloads let a test tell a
         * JSONObject answer (ID card) from a JSON text answer (bank card) by the cast it needs.
         */
        Object result;

        @Override
        public void onVerifyResultForWbOcr(String result) {
            this.result = result;
        }

        @Override
        public void onVerifyResultForWbOcr(JSONObject json) {
            this.result = json;
        }
    }

    /**
     * A freshly launched ShowAuthSuccessActivity only supplies a live Activity for the code under
     * test to start from.
     */
    private static Activity host() {
        return launch(ShowAuthSuccessActivity.class, new Intent());
    }

    @Test
    public void idCardFrontFieldsAreCheckedByTheBackendAndTheImageReturned() throws Exception {
        login("13800000001", "wanka123", false);
        // The side JSON supplies the recognized fields. The image file is kept so its bytes can be
        // compared with the upload.
        File image = deviceFile("wbocr.image", "{\"name\":\"张伟\",\"cardNum\":\"110105199003071239\",\"sex\":\"男\","
                + "\"nation\":\"汉\",\"birth\":\"19900307\",\"address\":\"北京市朝阳区\"}");
        Caller caller = new Caller();
        // Front side with purpose J1201. fetchOcrParams starts the flow, and this answer reaches
        // Caller as a JSONObject.
        new WbOcrUtils(host(), new JSONObject(), WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide, "J1201", "1", caller)
                .fetchOcrParams();
        waitFor("upload result", () -> caller.result != null);
        JSONObject json = (JSONObject) caller.result;
        assertEquals("1", json.getString("status"));
        // imageUrl carries the image itself as Base64, not a link. Decoding it must give back
        // exactly the seven bytes deviceFile wrote.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Base64.decode(json.getString("imageUrl"), Base64.DEFAULT));
    }

    @Test
    public void bankCardNumberFromTheSideFileReachesTheCaller() throws Exception {
        login("13800000001", "wanka123", false);
        deviceFile("wbocr.image", "{\"bankcardNo\":\"6222020200112233\"}");
        Caller caller = new Caller();
        // Bank side with an empty purpose. This answer arrives as JSON text, hence the String cast
        // below.
        new WbOcrUtils(host(), new JSONObject(), WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeBankSide, "", "1", caller)
                .fetchOcrParams();
        waitFor("bank card", () -> caller.result != null);
        JSONObject json = new JSONObject((String) caller.result);
        assertEquals("1", json.getString("status"));
        // bankcardNo from the side file comes back as data.cardNumbers.
        assertEquals("6222020200112233", json.getJSONObject("data").getString("cardNumbers"));
    }

    @Test
    public void signedUploadIsAcceptedAndATamperedOneRejected() throws Exception {
        login("13800000001", "wanka123", false);
        Activity host = host();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The presenter is given a real JPEG, a 4x4 bitmap compressed at quality 90.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // A one-element array lets the anonymous View store the status that the waitFor lambda
        // reads.
        String[] status = new String[1];
        new CustomCameraPresenterImpl(new CustomCameraContract.View() {
            public void onUploadResult(String s, String message, byte[] data) {
                status[0] = s;
            }

            public Activity getActivity() {
                return host;
            }

            public String getTag() {
                return "test";
            }
        }).uploadPhoto(jpeg.toByteArray());
        waitFor("hand-held photo upload", () -> status[0] != null);
        assertEquals("1", status[0]);

        // LinkedHashMap keeps the form's field order. The sign is computed while _t is 1, and then
        // _t is changed to 2, so the posted fields no longer match their signature. The server
        // must answer status 0 with the signature-failure message.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("attachPurpose", "J1205");
        params.put("attachBase64", "AAAA");
        params.put("_t", "1");
        params.put("sign", SignUtil.generateSign(params, SignUtil.OPEN_SALT));
        params.put("_t", "2");
        FormBody.Builder form = new FormBody.Builder();
        params.forEach(form::add);
        // Posted directly with a plain OkHttpClient, carrying the signed-in session token in the
        // token header.
        Request request = new Request.Builder().url(WankaApiUrls.uploadAndroidUrl)
                .header("token", UserOtherInfo.getInstance().token).post(form.build()).build();
        // try-with-resources closes the response and its body once read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject body = new JSONObject(response.body().string());
            assertEquals("0", body.getString("status"));
            assertEquals("签名校验失败", body.getString("message"));
        }
    }

    @Test
    public void cardQualityCaptureStaysLockedWhenTheLicenceIsRefused() throws Exception {
        deviceFile("renlarel.card.image", "{}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommWebFragment web = new CommWebFragment();
        // commitNow attaches the view-less fragment right away, so startCardQualityDetection runs
        // on an attached fragment.
        host.getSupportFragmentManager().beginTransaction().add(web, "web").commitNow();
        web.startCardQualityDetection();
        // the licence request runs on a worker thread; a granted licence would open the capture screen
        waitFor("licence answer", () -> !ShadowLog.getLogsForTag("LicenseCore").isEmpty());
        // The sleep and idle let any launch posted after that log entry reach the main looper
        // before the queue is drained.
        Thread.sleep(200);
        idle();
        Intent next;
        // Drains every started Intent and requires that none opens RenlaRelCardDetectActivity. The
        // final assertNull confirms the queue ended empty.
        while ((next = shadowOf(host).getNextStartedActivity()) != null) {
            assertEquals(false, RenlaRelCardDetectActivity.class.getName().equals(next.getComponent().getClassName()));
        }
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
