/*
 * Connects the SDK's crash reporting to Bugly through the CrashReportApi interface.
 * initCrashReport registers SDK extra data and builds a UserStrategy with channel, package name,
 * version and a crash callback. It then tags user data and starts Bugly with that strategy.
 * setUserId forwards to the static CrashReport API. closeCrashReport shuts the native reporter
 * first and then Bugly itself.
 */
package com.tencent.cloud.huiyansdkocr.tools.crash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.tencent.bugly.idasc.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

public class CrashReportImpl implements CrashReportApi{


    @Override
    public void closeCrashReport() {
        CrashReport.closeNativeReport();
        CrashReport.closeBugly();
    }

    @Override
    public void initCrashReport(Context context) {
        // Only the application context is used from here on, so the strategy and the crash
        // callback never keep a reference to the Context that was passed in.
        final Context appContext = context.getApplicationContext();
        // 腾讯bugly组件初始化
        String buglyId = "YOUR_BUGLY_APP_ID";
        String buglyEncode = "v3.5.8";
        CrashReport.setSdkExtraData(appContext, buglyId, buglyEncode);

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        // Runs when a crash is being handled. It reads the app's manifest meta-data and returns
        // every entry whose key starts with wb_version_ as extra key-value data for the report. If
        // the package lookup throws NameNotFoundException, the stack trace is printed and the
        // empty map is returned.
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType,
                                                                       String errorType, String errorMessage, String errorStack) {
                Map<String, String> map = new HashMap<>();
                try {
                    BaseBundle bundle = appContext.getPackageManager()
                            .getApplicationInfo(appContext.getPackageName(),
                                    PackageManager.GET_META_DATA)
                            .metaData;

                    // 从meta-data获取wb_version相关的字段
                    for (String key : bundle.keySet()) {
                        if (key != null && key.startsWith("wb_version_")) {
                            String value = bundle.getString(key);
                            map.put(key, value);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                return map;
            }
        });

        strategy.setAppChannel("pro");
        strategy.setAppPackageName(context.getApplicationContext().getPackageName());
        strategy.setAppVersion("v3.5.8");
        CrashReport.putUserData(appContext, "wbocr", "pro");

        // Called last so that the strategy and user data set above are already in place when
        // reporting starts. The false argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(appContext, buglyId, false, strategy);
    }

    @Override
    public void setUserId(String openId) {
        CrashReport.setUserId(openId);
    }


}
