// Stand-in for Bugly as bundled in the Tencent Cloud OCR SDK (com.tencent.bugly.idasc): the crash-report API.
package com.tencent.bugly.idasc.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Crash reporter stand-in: it sends nothing anywhere and keeps what it is told (the app id, the
 * strategy, the user id and extra data) until it is closed.
 */
public class CrashReport {

    /** How crashes are reported: app channel, package and version, and the crash callback. */
    public static class UserStrategy {
        private final Context context;
        private CrashHandleCallback crashHandleCallback;
        private String appChannel;
        private String appPackageName;
        private String appVersion;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public void setCrashHandleCallback(CrashHandleCallback crashHandleCallback) {
            this.crashHandleCallback = crashHandleCallback;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }
    }

    /** Asked, when a crash is handled, for extra key/value data to add to the report. */
    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }

    private static final Map<String, String> sdkExtraData = new HashMap<>();
    private static final Map<String, String> userData = new HashMap<>();
    private static String appId;
    private static boolean debug;
    private static UserStrategy strategy;
    private static String userId;
    private static boolean started;
    private static boolean nativeReport = true;

    private CrashReport() {
    }

    public static synchronized void setSdkExtraData(Context context, String appId, String version) {
        sdkExtraData.put(appId, version);
    }

    public static synchronized void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static synchronized void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.debug = debug;
        CrashReport.strategy = strategy;
        started = true;
    }

    public static synchronized void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static synchronized void closeNativeReport() {
        nativeReport = false;
    }

    public static synchronized void closeBugly() {
        started = false;
        strategy = null;
        userData.clear();
    }
}
