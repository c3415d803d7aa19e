/*
 * Runs process-wide setup when the Application is created, in a fixed order inside one try block.
 * An exception in any step skips every later step but does not crash startup. Storage, header,
 * logging, WebView cache, user info and URL setup run in every process. The network client, the
 * remote config fetches and foreground tracking start only in the main process.
 */
package com.callazo.wanka.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.callazo.wanka.h5.jsbridge.utils.WebUtils;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.url.WankaBaseUrls;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.HeadUtil;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.SdkUtils;

import java.util.UUID;

public class CustomApplication extends Application {

    private static CustomApplication instance;

    public static CustomApplication getInstance()  {
        return instance;
    }

    public static boolean isInitialized;


    @Override
    public void onCreate() {
        super.onCreate();

        try  {

            // Assigned first because the following calls receive instance; getInstance() returns
            // null until this line runs.
            instance = this;

            SdkUtils.init(this);

            String name = SdkUtils.getProcessName(instance);

            //App第一次安装
            boolean is_install_start = (boolean) SPUtils.get(instance, "install_start", true);

            if (is_install_start) {
                SPUtils.clear(instance);
                SPUtils.put(instance, "install_start", false);
            }

            //生成头
            HeadUtil headUtil = HeadUtil.INSTANCE;
            // New values are generated on every process start, so each process gets its own UUID
            // and timestamp.
            headUtil.setThirdHead(UUID.randomUUID().toString());
            headUtil.setFourthHead(System.currentTimeMillis() + "");

            LogUtil.debugEnabled = false;
            WebUtils.deleteWebViewCache(instance);

            Utils.init(instance);

            //初始化userInfo数据
            UserInfo.init();

            WankaBaseUrls.loadUrlConfig(this);

            // The process name equals the package name only in the app's default process, so other
            // processes skip these steps.
            if (name != null && name.equals(instance.getPackageName())) {

                //初始化okhttp
                CustomOkHttpUtils.initClient(instance);
                //初始化公用方法
                CommonUtils.fetchAppConfig();
                //检查H5离线包更新
                CommonUtils.fetchH5HotfixConfig();
                //监听应用
                ForegroundCallbacks.init(instance);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
