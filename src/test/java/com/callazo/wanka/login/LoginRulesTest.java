/*
 * Checks, below the screens, the encryption and signing rules the login flows depend on. It calls
 * the app's crypto helpers directly and posts forms to the local server's endpoints. post sends a
 * form, with a t header when one is given, and parses the JSON reply. Each check then reads the
 * status field, where 1 means accepted and 0 refused.
 */
package com.callazo.wanka.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bangcle.CryptoTool;
import com.callazo.wanka.h5.hotfix.utils.MD5Util;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.utils.AESUtils;
import com.callazo.wanka.utils.SignUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The rules the login jobs rest on: the encrypted payloads both ways and the signs the stand-in checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest extends LoginTestSupport {

    /**
     * Uses a new OkHttpClient rather than the app's, so only the form and the optional t header
     * reach the server. try-with-resources closes the response once its body has been read.
     */
    private static JsonObject post(String url, Map<String, String> form, String t) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        form.forEach(body::add);
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        if (t != null) {
            request.header("t", t);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void encryptedPayloadsRoundTrip() throws Exception {
        String json = "{\"mobile\":\"13800000001\",\"loginType\":\"2\"}";
        String sealed = CryptoTool.encrypt(json);
        assertEquals(json, CryptoTool.decrypt(sealed));
        // A string that is not an encrypted payload decrypts to null rather than throwing.
        assertNull("not a payload", CryptoTool.decrypt("bm90IGEgcGF5bG9hZA=="));

        // one-key login: the carrier token names the line; the stand-in answers it AES-encrypted
        Map<String, String> form = new HashMap<>();
        // The access token carries the phone number; the same form with a token lacking it is
        // refused with status 0.
        form.put("accessToken", "SY-13800000001-0123456789abcdef");
        form.put("packageName", "wanka");
        JsonObject reply = post(WankaApiUrls.sdkTokenLoginUrl, form, null);
        assertEquals("1", reply.get("status").getAsString());
        String mobile = reply.getAsJsonObject("data").get("mobile").getAsString();
        // The mobile in the reply is AES-encrypted, so it only matches after decrypting with the
        // app's key.
        assertEquals("13800000001", AESUtils.decrypt(mobile, "YOUR_AES_KEY"));
        form.put("accessToken", "forged-token");
        assertEquals("0", post(WankaApiUrls.sdkTokenLoginUrl, form, null).get("status").getAsString());
    }

    @Test
    public void theStandInChecksTheSigns() throws Exception {
        String phone = "13800000001";
        String t = String.valueOf(System.currentTimeMillis());
        Map<String, String> lookup = new HashMap<>();
        lookup.put("mobile", phone);
        // The sign is the MD5 of android, the phone, the t header value and the salt, joined in
        // that order. The second post keeps the same sign but sends t with a 1 appended, so the
        // sign the server computes differs and it answers 0.
        lookup.put("sign", MD5Util.encode("android" + phone + t + "YOUR_SIGN_SALT"));
        assertEquals("1", post(WankaApiUrls.selectUserByMobileUrl, lookup, t).get("status").getAsString());
        assertEquals("0", post(WankaApiUrls.selectUserByMobileUrl, lookup, t + "1").get("status").getAsString());

        Map<String, String> sms = new HashMap<>();
        sms.put("mobile", phone);
        sms.put("type", "2018");
        sms.put("_t", t);
        sms.put("verifyCodeType", "SM06");
        // The sign is computed over the map as filled so far, including _t and type 2018. Changing
        // type afterwards without signing again is refused.
        sms.put("sign", SignUtil.generateSign(sms, "YOUR_SIGN_KEY"));
        assertEquals("1", post(WankaApiUrls.sendAndroidSmsUrl, sms, null).get("status").getAsString());
        sms.put("type", "2");
        assertEquals("0", post(WankaApiUrls.sendAndroidSmsUrl, sms, null).get("status").getAsString());
    }
}
