// Stand-in for the ShanYan (Chuanglan) one-key login SDK: the carrier sign-in service.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

/**
 * Plain stand-in for the carrier's one-key sign-in. The device's own number is the one the system
 * property {@value #PHONE_PROPERTY} gives; without it the device has no carrier number and
 * prefetch and login fail with {@value #CODE_AUTH_FAILED}.
 *
 * <p>The login token is {@code "SY-" + phone + "-" + nonce} (nonce: 16 hex digits, new for each
 * login). The backend hands it to the carrier side, which reads the number back out of it.
 *
 * <p>Results come back on the main thread, after the call returns, as from the real service.
 */
public class OneKeyLoginManager {

    public static final String PHONE_PROPERTY = "shanyan.phone";

    static final int CODE_SUCCESS = 1000;
    static final int CODE_AUTH_FAILED = 1023;
    static final String INNER_CODE_NO_NUMBER = "-1";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom random = new SecureRandom();

    private String appId;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private LoginActivityStatusListener loginActivityStatusListener;
    private boolean authPageOpen;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Registers the app id; the stand-in needs nothing else, so this always succeeds. */
    public void init(Context context, String appId, InitListener listener) {
        this.appId = appId;
        if (listener != null) {
            String result = json("message", "初始化成功");
            mainHandler.post(() -> listener.getInitStatus(CODE_SUCCESS, result));
        }
    }

    /** Asks the carrier for the device's number; the result carries it masked. */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        String phone = devicePhone();
        String result;
        int code;
        if (phone == null) {
            code = CODE_AUTH_FAILED;
            result = noNumber();
        } else {
            code = CODE_SUCCESS;
            result = json("message", "预取号成功", "number", mask(phone));
        }
        if (listener != null) {
            mainHandler.post(() -> listener.getPhoneInfoStatus(code, result));
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
        this.portraitConfig = portraitConfig;
        this.landscapeConfig = landscapeConfig;
    }

    public void setLoginActivityStatusListener(LoginActivityStatusListener listener) {
        this.loginActivityStatusListener = listener;
    }

    /**
     * Opens the auth page and signs in with the device's number: the page listener hears 1000
     * and the login listener gets the token. Without a number the page does not open (1023).
     * With {@code finishOnLogin} the page closes itself once the token is handed out.
     */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        String phone = devicePhone();
        if (phone == null) {
            String result = noNumber();
            mainHandler.post(() -> {
                if (openListener != null) {
                    openListener.getOpenLoginAuthStatus(CODE_AUTH_FAILED, result);
                }
            });
            return;
        }
        authPageOpen = true;
        String token = "SY-" + phone + "-" + nonce();
        String tokenResult = json("message", "获取token成功", "token", token);
        mainHandler.post(() -> {
            if (openListener != null) {
                openListener.getOpenLoginAuthStatus(CODE_SUCCESS, json("message", "拉起授权页成功"));
            }
            if (finishOnLogin) {
                authPageOpen = false;
            }
            if (loginListener != null) {
                loginListener.getOneKeyLoginStatus(CODE_SUCCESS, tokenResult);
            }
        });
    }

    public void finishAuthActivity() {
        authPageOpen = false;
    }

    private static String devicePhone() {
        String phone = System.getProperty(PHONE_PROPERTY);
        return TextUtils.isEmpty(phone) ? null : phone.trim();
    }

    private static String mask(String phone) {
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private String nonce() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    private static String noNumber() {
        return json("message", "未获取到本机号码", "innerCode", INNER_CODE_NO_NUMBER,
                "innerDesc", "no carrier number on this device");
    }

    /** A JSON object text from key, value pairs. */
    private static String json(String... keysAndValues) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put(keysAndValues[i], keysAndValues[i + 1]);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
