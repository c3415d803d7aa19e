package com.callazo.wanka.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

/**
 * Start-up of the third-party SDKs. They collect device data, so they start only once the user
 * has agreed to the privacy policy (preference "first_privcy"): at process start when that was
 * done before, otherwise from PrivacyAuthActivity right after the agreement.
 */
public class SdkUtils {

    /** ShanYan (one-key login) app id: a placeholder, like the other keys in this tree. */
    private static final String SHANYAN_APP_ID = "YOUR_SHANYAN_APP_ID";

    /** Sensors Analytics receiver; empty, so events are kept on the device and not uploaded. */
    private static final String SENSORS_SERVER_URL = "";

    private static boolean thirdPartySdksStarted;

    public static void init(Application application) {
        if ((boolean) SPUtils.getPreference(application, "first_privcy", false)) {
            initThirdPartySdks(application);
        }
    }

    /**
     * The name of the process this code runs in, or null when the system does not list it.
     */
    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * Starts Sensors Analytics (with the user's login state as a super property), the
     * one-key login service and the WeChat API the WeChat entries use. Later calls do nothing.
     */
    public static synchronized void initThirdPartySdks(Context context) {
        if (thirdPartySdksStarted) {
            return;
        }
        thirdPartySdksStarted = true;
        Context appContext = context.getApplicationContext();

        SensorsDataAPI.startWithConfigOptions(appContext, new SAConfigOptions(SENSORS_SERVER_URL));
        SensorUtils.registerLoginStatus(appContext);

        OneKeyLoginManager.getInstance().init(appContext, SHANYAN_APP_ID, (code, result) ->
                LogUtil.logDebugWithTag("SdkUtils", "one-key login init: " + code + " " + result));

        SubscribeWChatMsgUtils.loadConfig(appContext);
        SubscribeWChatMsgUtils.getInstance().registerApp2(appContext);
    }
}
