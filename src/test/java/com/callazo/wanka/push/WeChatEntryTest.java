/*
 * Builds the intents WeChat sends to WXEntryActivity and WXPayEntryActivity, with an OpenSDK
 * request or response written into the extras, and checks what each entry does. A message request
 * opens SplashActivity. A shown extend-object message is toasted unless its extInfo answers a
 * subscription. A shown text message closes the pay entry. A pay response reaches the callback
 * given to SubscribeWChatMsgUtils.pay. open() adds the token and message extras each intent
 * carries. installWeChat registers a signed WeChat package, which only the pay test installs.
 */
package com.callazo.wanka.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.callazo.wanka.model.Interaction;
import com.callazo.wanka.ui.activity.SplashActivity;
import com.callazo.wanka.utils.SdkUtils;
import com.callazo.wanka.utils.SubscribeWChatMsgUtils;
import com.callazo.wanka.wxapi.WXEntryActivity;
import com.callazo.wanka.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** WeChat opens the app's entry activities with its requests and responses. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {

    @Test
    public void messageRequestFromWeChatOpensTheApp() {
        Bundle req = new Bundle();
        // toBundle writes the request's fields, and these become the intent's extras.
        new GetMessageFromWX.Req().toBundle(req);
        Activity entry = open(WXEntryActivity.class, req);

        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The entry closes itself once it has handed the request on.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void shownMessageIsToastedUnlessItAnswersASubscription() {
        // Toasts are reset between tests, so null here means this extInfo, marked as a
        // subscribe-message answer, was not toasted. The next one is toasted word for word.
        showMessage("wx_internal_resptype=subscribemessage&action=confirm&openid=o1");
        assertNull(ShadowToast.getLatestToast());
        showMessage("orderId=42");
        assertEquals("orderId=42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shownMessageThatIsNotAnExtendObjectClosesThePayEntry() {
        // The third-party SDKs are set up before the pay entry opens.
        SdkUtils.initThirdPartySdks(RuntimeEnvironment.getApplication());
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXTextObject("hello"));
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        assertTrue(open(WXPayEntryActivity.class, bundle).isFinishing());
    }

    @Test
    public void payResultFromWeChatReachesThePayCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installWeChat(app);
        SdkUtils.initThirdPartySdks(app);
        List<String> results = new ArrayList<>();
        // the pay request sent to WeChat leaves the callback its answer goes to
        SubscribeWChatMsgUtils.getInstance().pay(app, event -> results.add(event.getPayResult()), new Interaction());

        PayResp resp = new PayResp();
        // The cancel code reaches the callback as its string form, "-2", as the assert below
        // expects.
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Activity entry = open(WXPayEntryActivity.class, bundle);

        // Exactly one entry, so the pay callback runs once for one response.
        assertEquals(List.of("-2"), results);
        assertTrue(entry.isFinishing());
    }

    private static void showMessage(String extInfo) {
        WXAppExtendObject object = new WXAppExtendObject();
        object.extInfo = extInfo;
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(object);
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        open(WXEntryActivity.class, bundle);
    }

    /** Starts the entry with the intent WeChat sends: the message, WeChat's token and the OpenSDK checksum (b.a). */
    private static <T extends Activity> T open(Class<T> entry, Bundle message) {
        // The same content, SDK version and package go into both the extras and b.a, so changing
        // one without the others breaks the match.
        String content = "weixin://sendresp?appid=YOUR_WCHAT_APPID";
        int sdkVersion = 638058496;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(message)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(content, sdkVersion, "com.tencent.mm"));
        // setup() runs the entry through create, start and resume, so it handles the intent before
        // this returns.
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    /** Installs WeChat signed with the certificate the OpenSDK checks it by (kept in WXApiImplComm). */
    private static void installWeChat(Application app) throws Exception {
        String classFile;
        // ISO_8859_1 maps every byte to one char, so the regex can search the raw class file for
        // text stored in its constants.
        try (InputStream in = IWXAPI.class.getResourceAsStream("WXApiImplComm.class")) {
            classFile = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
        // Takes the first run of lowercase hex that starts with this prefix. The assert fails if
        // the SDK class holds no such string.
        Matcher certificate = Pattern.compile("308202eb[0-9a-f]+").matcher(classFile);
        assertTrue(certificate.find());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The hex string found is used as the signature of the installed WeChat package.
        wechat.signatures = new Signature[]{new Signature(certificate.group())};
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }
}
