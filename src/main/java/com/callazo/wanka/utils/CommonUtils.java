/*
 * Static helpers used across the app: fragment switching, title bar setup, H5 URL parameters and
 * request headers, app and H5 package config fetching, session teardown, and small parse and check
 * routines. Several paths read the preference "first_privcy" and withhold device data until it is
 * true. getAndroidId caches the id it reads under "androidId", and that id feeds the risk JSON and
 * both the device and APM headers. Both fetch callbacks act only after isSuccessStatus passes, and
 * they drop errors without retrying. pendingBackType is static state read by the close button that
 * setupTopBar wires, and it is reset to empty once it triggers a home redirect.
 */
package com.callazo.wanka.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.callazo.wanka.R;
import com.callazo.wanka.base.BaseActivity;
import com.callazo.wanka.base.BaseDialog;
import com.callazo.wanka.base.Constants;
import com.callazo.wanka.base.CustomApplication;
import com.callazo.wanka.h5.hotfix.entity.response.ConfigHotfixH5RespBase;
import com.callazo.wanka.h5.hotfix.utils.DownloadUtil;
import com.callazo.wanka.h5.hotfix.utils.UpdateH5ConfigDelegate;
import com.callazo.wanka.h5.hotfix.utils.UpdateH5PackageDelegate;
import com.callazo.wanka.h5.hotfix.utils.XmlPref;
import com.callazo.wanka.model.ControlMain;
import com.callazo.wanka.model.EventNotice;
import com.callazo.wanka.model.RiskStubData;
import com.callazo.wanka.model.bean.Config;
import com.callazo.wanka.model.config.AppConfig;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.model.newuser.UserInfo;
import com.callazo.wanka.model.newuser.UserOtherInfo;
import com.callazo.wanka.model.user.UserConstant;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.ui.activity.AppDialogActivity;
import com.callazo.wanka.ui.activity.MainActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 工具类
 * CommonUtils
 */
public class CommonUtils {

    /**
     * 切换fragment
     */
    public static Fragment switchFragment(Fragment currFragment, Fragment oldFragment, Fragment newFragment, int id, FragmentActivity activity) {
        // Nothing happens when newFragment is already current, so a repeated tap on the same tab
        // commits no transaction. The caller must keep the returned fragment and pass it back as
        // currFragment next time. oldFragment is hidden, not removed, so its views and state stay
        // in the fragment manager and come back when it is shown again.
        if (currFragment != newFragment) {
            // 首次加载
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // A fragment is added into container id only on its first switch; later switches just
            // show it, because adding an already added fragment makes the transaction throw
            // IllegalStateException.
            if (!newFragment.isAdded()) {
                transaction.hide(oldFragment).add(id, newFragment);
            } else {
                transaction.hide(oldFragment).show(newFragment);
            }
            // commit() schedules the change on the main thread rather than running it at once, and
            // it throws if the activity has already saved its state.
            transaction.commit();
            currFragment = newFragment;
        }
        return currFragment;
    }


    /**
     * 将base64位图片转换为drawable
     *
     * @return Drawable
     */
    public static Drawable decodeBase64Drawable(String base64Str) {
        // Returns null when the decoded bytes are empty, as for an empty string. Base64.decode
        // throws IllegalArgumentException on malformed input. BitmapFactory.decodeByteArray
        // returns null for bytes that are not an image, and then the result is a drawable wrapping
        // a null bitmap rather than null.
        BitmapDrawable bitmapDrawable = null;
        // 将base64转换为byte数组
        byte[] bitmapArray = Base64.decode(base64Str, Base64.DEFAULT);
        if (bitmapArray.length != 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length); // 生成bitmap
            bitmapDrawable = new BitmapDrawable(bitmap); // 生成drawable
        }
        return bitmapDrawable;
    }

    /**
     * 拨打电话：动作：ACTION_DIAL     uri:tel:电话号码
     */
    public static void dialPhone(String phoneNum, Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed. A device with no dialer app raises
        // ActivityNotFoundException, which becomes a toast instead of a crash.
        try {
            Uri uri = Uri.parse("tel:" + phoneNum);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "抱歉，拨打电话失败！", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getPermissionTitle(int permission) {
        return null;
    }

    /**
     * Codes 1 and 2 are the only ones with tip text, using the same numbering as
     * getPermissionName; any other code returns null, so callers must check before showing it.
     */
    public static String getPermissionTip(int permission) {
        String tip = null;
        switch (permission) {
            case 1: // 短信
                tip = "发现您尚未开启短信权限，开启后万卡可自动识别您的短信验证码，操作更便捷";
                break;
            case 2: // 位置
                tip = "发现您尚未开启位置权限，开启位置权限可以自动识别您的所在地，快速填写您的资料";
                break;
        }
        return tip;
    }

    /**
     * Shares its codes with getPermissionTip; an unknown code yields null.
     */
    public static String getPermissionName(int permission) {
        String name = null;
        switch (permission) {
            case 1:
                name = "短信";
                break;
            case 2:
                name = "位置";
                break;
        }
        return name;
    }

    /**
     * Returns "" until the privacy flag "first_privcy" is true, so no device id is read before
     * consent. After consent, the first call reads the id from system settings and stores it under
     * "androidId", and later calls return the stored value. An empty stored value sends the next
     * call back to the system lookup.
     */
    public static String getAndroidId() {
        boolean isAgreePrivcy = (boolean) SPUtils.getPreference(CustomApplication.getInstance(), "first_privcy", false);
        String deviceId = "";
        if (isAgreePrivcy) {
            deviceId = (String) SPUtils.getPreference(CustomApplication.getInstance(), "androidId", "");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.System.getString(CustomApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
                LogUtil.logErrorWithTag("deviceId", "------getAndroidId()-------" + deviceId);
                SPUtils.putPreference(CustomApplication.getInstance(), "androidId", deviceId);
            }
        }

        return deviceId;
    }

    /**
     * 获取app配置
     */
    public static void fetchAppConfig() {


        // The request posts an empty form and is tagged with the simple name of the application
        // class.
        HashMap<String, String> paramsMap = new HashMap<>();


        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.sysConfigUrl, CustomApplication.getInstance().getClass().getSimpleName()).params(paramsMap).build().execute(new GenericsCallback<Config>() {

            @Override
            public void onResponse(Config response, int id) {
                // AppConfig.init runs only for status "1" with non-null data; other statuses and
                // network errors change nothing and are not retried.
                if (isSuccessStatus(response.getStatus(), true, response.getData())) {
                    AppConfig.init(response);
                }

            }


            @Override
            public void onError(Call call, Exception e, int id) {


            }
        });

    }


    /**
     * 检查H5离线包更新：拉取配置存为 h5NewConfig，合并进本地配置，下载版本有变的包并解压到 h5Native
     */
    public static void fetchH5HotfixConfig() {
        // The steps run in a fixed order. The response data is saved as JSON under "h5NewConfig",
        // then updateBasicConfig runs, and then the package download starts, so both delegates run
        // after the stored config has been replaced. A failed status returns before anything is
        // written.
        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.h5HotfixConfigUrl, CustomApplication.getInstance().getClass().getSimpleName()).build().execute(new GenericsCallback<ConfigHotfixH5RespBase>() {

            @Override
            public void onResponse(ConfigHotfixH5RespBase response, int id) {
                if (!isSuccessStatus(response.getStatus(), true, response.getData())) return;
                XmlPref.getsInstance().putString("h5NewConfig", new Gson().toJson(response.getData()));
                UpdateH5ConfigDelegate.updateBasicConfig();
                // The application context is captured for the nested download and unzip callbacks,
                // so the chain keeps no screen alive.
                final Context context = CustomApplication.getInstance();
                UpdateH5PackageDelegate.downloadH5Package(context, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        // The zip holds the package's own folder, so it is unzipped into h5Native itself.
                        UpdateH5PackageDelegate.upH5(context, file, UpdateH5PackageDelegate.getH5NativeRootDir(context), new UpdateH5PackageDelegate.UnZipCallBack() {
                            @Override
                            public void unZipSuccess(String path) {
                                // The download path ("…/fc1.2/fc.zip") names the package and its version.
                                UpdateH5ConfigDelegate.updateLocalConfigVersion(file.getAbsolutePath());
                            }

                            @Override
                            public void unZipFail(String tip) {
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed(String msg) {
                    }
                });
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Returns "" before privacy consent. After consent, the JSON holds the network type, IP,
     * carrier, OS release, the stored location and getAndroidId. The MAC fields are constant
     * strings and IMEI, IMSI and ICCID are the literal "NULL", so no hardware identifier is read
     * here. Any exception while building yields "" rather than partial JSON.
     */
    public static String buildRiskStubJson() {

        if (!(boolean) SPUtils.getPreference(CustomApplication.getInstance(), "first_privcy", false)) {

            return "";

        } else {


            try {
                RiskStubData riskStubData = new RiskStubData();
                riskStubData.setNetType(AppUtil.getNetworkType());
                // The keys "latitude" and "lontitude" are the same ones read by appendUserParams
                // and buildCommonHeaders, so a change to either key must be made in all three
                // places.
                riskStubData.setLatitude((String) SPUtils.getPreference(CustomApplication.getInstance(), "latitude", ""));
                riskStubData.setLongitude((String) SPUtils.getPreference(CustomApplication.getInstance(), "lontitude", ""));
                riskStubData.setMac("02:00:00:00:00:00");
                riskStubData.setWifiMac("02:00:00:00:00:00");
                riskStubData.ip = AppUtil.getIpAddress();
                riskStubData.setImei("NULL");
                riskStubData.setImsi("NULL");
                riskStubData.carrier = AppUtil.getSimOperatorName(CustomApplication.getInstance());
                riskStubData.setIccid("NULL");
                // The oaid field gets Constants.Common.avatarUrl, the same value that headers and
                // H5 URLs send as wk_oaid.
                riskStubData.setOaid(Constants.Common.avatarUrl);
                riskStubData.setAndroidId(getAndroidId());
                riskStubData.os_version = Build.VERSION.RELEASE;


                Gson gson = new Gson();

                String json = gson.toJson(riskStubData);

                LogUtil.logDebugWithTag("getBangclestubData:", json);

                return json;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }


    }

    //提取数字
    public static String extractDigits(String src) {

        // Concatenates every run of digits in order and drops everything else: "a12b3-4" gives
        // "1234", and text with no digits gives "". A null src throws NullPointerException from
        // matcher.
        StringBuffer sb = new StringBuffer();

        Pattern p = Pattern.compile("(\\d+)");

        Matcher m = p.matcher(src);

        while (m.find()) {

            sb.append(m.group(1));

        }

        return sb.toString();

    }

    /**
     * Returns "" before privacy consent; otherwise it returns the SIM operator from
     * AppUtil.getSimOperator2, which is sent as the wk_telecom_operators header.
     */
    private static String getDeviceInfoIfAgreed(Context context) {
        boolean isAgreePrivcy = (boolean) SPUtils.getPreference(context, "first_privcy", false);
        if (!isAgreePrivcy) return "";
        return AppUtil.getSimOperator2(context);
    }

    /**
     * 拼参数
     *
     * @param context
     * @param url
     * @return
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String appendUserParams(Activity context, String url) {
        // version is the integer versionCode, or "6" when the package lookup fails; this differs
        // from getVersionName, which returns versionName.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : "6";
        /**qq参数*/
        String qqNickName = (String) SPUtils.getPreference(context, Constants.Common.qqNickName, "");
        String qqOpenId = (String) SPUtils.getPreference(context, Constants.Common.qqOpenId, "");
        // Each login state has three URL shapes. A URL that already has a token parameter
        // ("?token" or "&token") gets the rest joined with "&" and no new token. A URL with any
        // other query gets "&token=…", and a URL with no "?" starts its query with "?". For
        // example, when logged out, "/page" becomes
        // "/page?source=1&token=…&version=…&fromChanner=h5&isFromWKApp=1&qq_nickName=…&qq_openId=…&ucToken=…".
        // The logged-out branch for a URL that already has a token is the only one that adds no
        // ucToken.
        try {
            if (UserController.isLogin()) {
                if (url.contains("?token") ||
                        url.contains("&token")) {
                    // Logged-in URLs also carry the stored location, wk_oaid, an empty deviceId
                    // and accountId. Only qq_nickName goes through URLEncoder; the other values
                    // are appended as they are.
                    url += "&source=1&lat=" + SPUtils.getPreference(context, "latitude", "") + "&lng=" + SPUtils.getPreference(context, "lontitude", "") + "&unitType=android&deviceId=&wk_oaid=" + Constants.Common.avatarUrl +
                            "&fromChanner=h5&isFromWKApp=1" + "&qq_nickName=" + URLEncoder.encode(qqNickName, "utf-8") + "&qq_openId=" + qqOpenId + "&version=" + version + "&accountId=" + UserBaseInfo.getInstance().accountId;

                    // ucToken repeats the same UserOtherInfo token and is added after the main
                    // parameter block.
                    url += "&ucToken=" + UserOtherInfo.getInstance().token;

                } else if (url.contains("?")) {
                    url += "&source=1&token=" + UserOtherInfo.getInstance().token + "&lat=" + SPUtils.getPreference(context, "latitude", "") + "&lng=" + SPUtils.getPreference(context, "lontitude", "") + "&unitType=android&deviceId=&wk_oaid=" + Constants.Common.avatarUrl +
                            "&fromChanner=h5&isFromWKApp=1" + "&qq_nickName=" + URLEncoder.encode(qqNickName, "utf-8") + "&qq_openId=" + qqOpenId + "&version=" + version + "&accountId=" + UserBaseInfo.getInstance().accountId;

                    url += "&ucToken=" + UserOtherInfo.getInstance().token;

                } else {
                    url += "?source=1&token=" + UserOtherInfo.getInstance().token + "&lat=" + SPUtils.getPreference(context, "latitude", "") + "&lng=" + SPUtils.getPreference(context, "lontitude", "") + "&unitType=android&deviceId=&wk_oaid=" + Constants.Common.avatarUrl +
                            "&fromChanner=h5&isFromWKApp=1" + "&qq_nickName=" + URLEncoder.encode(qqNickName, "utf-8") + "&qq_openId=" + qqOpenId + "&version=" + version + "&accountId=" + UserBaseInfo.getInstance().accountId;

                    url += "&ucToken=" + UserOtherInfo.getInstance().token;

                }

            } else {
                if (url.contains("?token") ||
                        url.contains("&token")) {
                    url += "&source=1&version=" + version + "&fromChanner=h5" +
                            "&isFromWKApp=1" + "&qq_nickName=" + URLEncoder.encode(qqNickName, "utf-8") + "&qq_openId=" + qqOpenId;

                } else if (url.contains("?")) {
                    url += "&source=1&token=" + UserOtherInfo.getInstance().token +
                            "&version=" + version + "&fromChanner=h5" +
                            "&isFromWKApp=1" + "&qq_nickName=" + URLEncoder.encode(qqNickName, "utf-8") + "&qq_openId=" + qqOpenId;
                    url += "&ucToken=" + UserOtherInfo.getInstance().token;


                } else {
                    url += "?source=1&token=" + UserOtherInfo.getInstance().token +
                            "&version=" + version + "&fromChanner=h5" +
                            "&isFromWKApp=1" + "&qq_nickName=" + URLEncoder.encode(qqNickName, "utf-8") + "&qq_openId=" + qqOpenId;
                    url += "&ucToken=" + UserOtherInfo.getInstance().token;

                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // 编码失败时只返回 ucToken 参数
            url = "&ucToken=" + UserOtherInfo.getInstance().token;
        }

        return url;
    }

    /**
     * A new map is built on each call, so "t" carries the current time in milliseconds and the
     * token reflects the latest login.
     */
    public static HashMap<String, String> buildCommonHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        String appVersionName = getVersionName();
        boolean isAllowNotification = NotificationManagerCompat.from(CustomApplication.getInstance()).areNotificationsEnabled();
        // A null UserConstant.gToken or the literal value "token" means no global token is set, so
        // the user's own token is sent instead.
        if (UserConstant.gToken == null || UserConstant.gToken.equals("token")) {
            headers.put("token", UserOtherInfo.getInstance().token);
        } else {
            headers.put("token", UserConstant.gToken);
        }

        headers.put("deviceType", "android");
        headers.put("version", appVersionName);
        // isOpenPush is "1" or "0" from NotificationManagerCompat, read here without the catch
        // that isNotificationEnabled adds.
        if (isAllowNotification) {
            headers.put("isOpenPush", "1");
        } else {
            headers.put("isOpenPush", "0");

        }
        headers.put("module", "wk-front");
        headers.put("t", String.valueOf(System.currentTimeMillis()));
        String phoneModel = "android";
        try {
            phoneModel = Build.MODEL;
        } catch (Exception e) {
        }
        if (phoneModel == null || "".equals(phoneModel)) {
            phoneModel = "android";
        }
        // The model falls back to "android" when Build.MODEL is null or empty, and it is
        // URL-encoded, so a model such as "Model X 5" is sent as "Model+X+5".
        headers.put("wk_computer_type", URLEncoder.encode(phoneModel));//平台相关 手机型号
        headers.put("proId", AppUtil.getChannelKey());  //渠道
        headers.put("wk_appName", "wk_android");//系统名
        headers.put("wk_computer_system", Build.VERSION.RELEASE);//版本名
        headers.put("wk_computer_id", "");//电脑id
        headers.put("wk_oaid", Constants.Common.avatarUrl);//设备唯一标识
        headers.put("wk_android_id", getAndroidId());// android独有
        headers.put("wk_appVersion", AppUtil.getAppVersionName());//客户端 版本号
        /*** 是否同意隐私协议时，上传运营商*/
        headers.put("wk_telecom_operators", getDeviceInfoIfAgreed(CustomApplication.getInstance()));
        headers.put("wk_localtion", SPUtils.getPreference(CustomApplication.getInstance(), "latitude", "") + "," + SPUtils.getPreference(CustomApplication.getInstance(), "lontitude", ""));  // 本地位置
        // APM 请求头

        HeadUtil headUtil = HeadUtil.INSTANCE;

        // Null HeadUtil values become "", so every APM header is always present, even when empty.
        String apmPage = headUtil.getFirstHead() == null ? "" : headUtil.getFirstHead();//页面ID
        String apmTime = headUtil.getSecondHead() == null ? "" : headUtil.getSecondHead();
        String interfaceId = headUtil.getThirdHead() == null ? "" : headUtil.getThirdHead();
        String apmUUID = getAndroidId();
        String launchTime = headUtil.getFourthHead() != null ? headUtil.getFourthHead() : "";
        // Two keys look alike but differ: "apm-uuid" gets the third HeadUtil value and "apm_uuid"
        // gets getAndroidId.
        headers.put("apm-page", apmPage);
        headers.put("apm-time", apmTime);
        headers.put("apm-uuid", interfaceId);
        headers.put("apm_uuid", apmUUID);
        headers.put("apm-launchTime", launchTime);
        // 日志中不输出登录 token
        HashMap<String, String> loggedHeaders = new HashMap<>(headers);
        loggedHeaders.remove("token");
        LogUtil.logDebugWithTag("CommonUtils", "getUpNetworkHashMap--->" + loggedHeaders.toString());

        return headers;
    }

    /**
     * Returns the versionName, or "4.2.9" when the package lookup fails. buildCommonHeaders sends
     * this value as "version" and sends AppUtil's value as "wk_appVersion".
     */
    public static String getVersionName() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = CustomApplication.getInstance().getPackageManager().getPackageInfo(CustomApplication.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null ? packageInfo.versionName : "4.2.9";
    }

    /***
     * 是否有code码返回
     *
     * @param code
     * @param errorMsg
     * @return true 无errcode   false  有errcode
     */

    public static boolean handleErrorCode(String code, String errorMsg, Context context) {

        // Returns false when the code was handled here and true otherwise, so callers go on with
        // normal handling only on true. code must be non-null, since equals is called on it.
        // "40403" only shows errorMsg as a toast.
        if (code.equals("1008")) {
            CustomOkHttpUtils.cancelAllRequests();
            Intent intent = new Intent(context, AppDialogActivity.class);
            intent.putExtra("type", "login");
            // For "1008", all requests are cancelled before AppDialogActivity opens with type
            // "login". FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return false;

        } else if (code.equals("40403")) {
            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 设置标题栏
     *
     * @param context        界面对象
     * @param isActivityView 是否是activity 显示的布局
     * @param titleBar       标题栏的根布局 view
     * @param tv_left        左边的文本
     * @param leftClickLis   点击回调
     * @param showBackImg    return img
     * @param showCloseImg   close img
     * @param showCenterImg  centImg
     * @param centerImg
     * @param centerText
     * @param rightText
     * @param rightClickLis
     * @param showRightImg
     * @param rightImg
     */
    public static void setupTopBar(BaseActivity context, boolean isActivityView, View titleBar, String tv_left, View.OnClickListener leftClickLis,
                                   boolean showBackImg, boolean showCloseImg, boolean showCenterImg, int centerImg,
                                   String centerText,
                                   String rightText, View.OnClickListener rightClickLis, boolean showRightImg, int rightImg

    ) {
        // When isActivityView is true, the views are found in the activity and titleBar is never
        // used; otherwise all seven views come from titleBar. In the activity case, the center and
        // right views are looked up again further down, before their first use.
        ImageView imgLeft, imgClose, imgCenter, imgRight;
        TextView textLeft, textCenter, textRight;
        if (isActivityView) {
            imgLeft = (ImageView) context.findViewById(R.id.iv_top_left);
            textLeft = (TextView) context.findViewById(R.id.tv_top_left);
            imgClose = (ImageView) context.findViewById(R.id.iv_top_close);
            textCenter = null;
            imgCenter = null;
            imgRight = (ImageView) context.findViewById(R.id.iv_top_right);
            textRight = (TextView) context.findViewById(R.id.tv_top_right);
        } else {
            imgLeft = (ImageView) titleBar.findViewById(R.id.iv_top_left);
            textLeft = (TextView) titleBar.findViewById(R.id.tv_top_left);
            imgClose = (ImageView) titleBar.findViewById(R.id.iv_top_close);
            imgCenter = (ImageView) titleBar.findViewById(R.id.iv_top_center);
            textCenter = (TextView) titleBar.findViewById(R.id.tv_top_center);
            imgRight = (ImageView) titleBar.findViewById(R.id.iv_top_right);
            textRight = (TextView) titleBar.findViewById(R.id.tv_top_right);
        }
        //左边文本点击回调
        if (tv_left.equals("")) {
            // An empty tv_left hides the text and leaves its listener unset; tv_left must be
            // non-null because equals is called on it.
            textLeft.setVisibility(View.GONE);
        } else {
            textLeft.setVisibility(View.VISIBLE);
            textLeft.setText(tv_left);
            textLeft.setOnClickListener(leftClickLis);
        }
        //back img
        if (showBackImg) {
            imgLeft.setVisibility(View.VISIBLE);
            imgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The back image hands off to the activity's handleBackEvent, and the click is
                    // reported to the tracker after the handler runs.
                    context.handleBackEvent();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            imgLeft.setVisibility(View.GONE);
        }
        //close img
        if (showCloseImg) {
            imgClose.setVisibility(View.VISIBLE);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // finish() only marks the activity to close, so the code after it still runs.
                    // When pendingBackType contains "goBackType=Home", MainActivity is started, a
                    // ControlMain event is posted, and pendingBackType is cleared, so only one
                    // close makes that redirect.
                    context.finish();
                    if (CommonUtils.pendingBackType.contains("goBackType=Home")) {
                        context.startActivity(MainActivity.class);
                        ControlMain controlMain = new ControlMain();
                        EventBus.getDefault().post(controlMain);
                        pendingBackType = "";
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            imgClose.setVisibility(View.GONE);
        }
        // These lookups fill the center views that the activity branch left null; without them,
        // setting the center text below would throw NullPointerException.
        if (isActivityView) {
            imgCenter = (ImageView) context.findViewById(R.id.iv_top_center);
            textCenter = (TextView) context.findViewById(R.id.tv_top_center);
        }
        //center img
        if (showCenterImg) {
            imgCenter.setVisibility(View.GONE);
        } else {
            imgCenter.setVisibility(View.GONE);
        }
        //center text
        if (StringUtil.isEmpty(centerText)) {
            textCenter.setText("");
        } else {
            textCenter.setText(centerText);
        }
        //right
        if (isActivityView) {
            imgRight = (ImageView) context.findViewById(R.id.iv_top_right);
            textRight = (TextView) context.findViewById(R.id.tv_top_right);
        }
        //right img
        if (showRightImg) {
            // rightClickLis is shared by the right image and the right text, so both trigger the
            // same action.
            imgRight.setVisibility(View.VISIBLE);
            imgRight.setImageResource(rightImg);
            imgRight.setOnClickListener(rightClickLis);
        } else {
            imgRight.setVisibility(View.GONE);
        }
        //right text
        if (rightText.equals("")) {
            // An empty rightText hides the text; rightText must be non-null because equals is
            // called on it.
            textRight.setVisibility(View.GONE);
        } else {
            textRight.setVisibility(View.VISIBLE);
            textRight.setText(rightText);
            textRight.setOnClickListener(rightClickLis);
        }
    }

    /**
     * 判断一个集合是否为空
     *
     * @param c
     * @return
     */
    public static boolean isListEmpty(List<?> c) {
        // True for both a null list and an empty one.
        return null == c || c.size() == 0;
    }

    /**
     * 判读service是否正在运行
     *
     * @param context
     * @param className
     * @return
     */
    public static boolean isServiceRunning(Context context, String className) {
        // Both null and "" return false, and "".equals(null) is false, so the order of the checks
        // is harmless. At most 30 running services are checked, and from Android 8.0 the platform
        // returns only the caller's own services. className must be fully qualified, since
        // ComponentName.getClassName returns the full name.
        if ("".equals(className) || className == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> serviceList = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(30);
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;

    }

    /**
     * The session is cleared before the login screen opens with flag "tokenEffect" in its bundle.
     */
    public static void logoutToLogin(Activity activity) {
        clearUserSession(activity);
        Bundle bundle = new Bundle();
        bundle.putSerializable("flag", "tokenEffect");
        ActivityRouterUtils.startLogin(activity, bundle, false);
    }

    /**
     * 清除登录态，并通知极光退出
     *
     * @param activity
     */
    public static void clearUserSession(Activity activity) {
        // Pending requests are cancelled before the stored user info is cleared. Then an
        // EventNotice of type 4 goes out on EventBus, the push alias is deleted with sequence 1,
        // the stored gesture is cleared, and the login status is registered again with
        // SensorUtils.
        CustomOkHttpUtils.cancelAllRequests();
        UserInfo.clear(activity);
        EventNotice notice = new EventNotice();
        notice.setType(4);
        EventBus.getDefault().post(notice);
        //退出sdk
        JPushInterface.deleteAlias(activity, 1);
        //手势清除
        GestureUtils.clearGesture(activity);
        SensorUtils.registerLoginStatus(activity);
    }

    /**
     * 手机是否开启通知
     *
     * @param context
     * @return true 打开 false 关闭
     */

    public static boolean isNotificationEnabled(Context context) {
        // Any Throwable, not only Exception, ends in false, so a failure here reads as
        // notifications being off.
        try {
            /**获取是否开启通知*/
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 将颜色设置文本设置。
     *
     * @param color        颜色
     * @param defaultColor 默认颜色。
     */
    public static int parseColorOrDefault(String color, String defaultColor) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and some color names. ("#FF0000",
        // "#000000") gives 0xFFFF0000, while ("oops", "#000000") or a null color gives 0xFF000000.
        // If defaultColor is invalid as well, the IllegalArgumentException from the second parse
        // propagates.
        int c;
        try {
            c = android.graphics.Color.parseColor(color);
        } catch (Exception e) {
            c = android.graphics.Color.parseColor(defaultColor);
        }
        return c;
    }

    /**
     * Success means status is exactly "1"; "01", " 1" and null are failures. A null status cannot
     * throw, because equals is called on the literal. With isCheckData set, data must also be
     * non-null.
     */
    public static boolean isSuccessStatus(String status, boolean isCheckData, Object data) {
        if (isCheckData) {
            return "1".equals(status) && data != null;
        } else {
            return "1".equals(status);
        }

    }

    /**
     * A pay password is six digits that are neither all the same (111111) nor a run going up or
     * down by one (123456, 654321).
     */
    public static boolean isValidPayPwd(String pwd) {
        // String.matches must match the whole string, so "1234567" and "12a456" fail here. Two
        // traces: "123456" has every step 1, so up stays true and it is rejected; "112233" has
        // steps 0,1,0,1,0, so all three flags end false and it is accepted.
        if (pwd == null || !pwd.matches("\\d{6}")) {
            return false;
        }
        boolean same = true, up = true, down = true;
        for (int i = 1; i < pwd.length(); i++) {
            int step = pwd.charAt(i) - pwd.charAt(i - 1);
            same &= step == 0;
            up &= step == 1;
            down &= step == -1;
        }
        return !(same || up || down);
    }

    public static boolean handleErrorDialog(Activity activity, String status, String msg, String data) {
        // Returns true when the status was handled here and false for any other status, so the
        // caller carries on. "10000" builds a dialog whose confirm button dismisses it, opens
        // MainActivity at tab index 0 and finishes activity. "10001" shows msg as a toast, and
        // "10002" passes data to the safe-verify screen.
        if ("10000".equals(status)) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common_1, null);
            final BaseDialog.Builder builder = new BaseDialog.Builder(activity, 5);
            builder.setContentView(view).setTitle("提示").setMessage(msg).setPositiveButton("确认", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    builder.dismiss();
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("tabIndex", 0);
                    activity.startActivity(intent);
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            }).create();


            return true;
        } else if ("10001".equals(status)) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

            return true;
        } else if ("10002".equals(status)) {
            ActivityRouterUtils.startSafeVerify(activity, data);
            return true;
        }

        return false;
    }

    public static Activity unwrapActivity(Context context) {
        // Follows getBaseContext through ContextWrapper layers until it reaches an Activity. A
        // wrapper around an activity, as a view's context can be, returns that activity. The
        // application context, a null context or a chain that ends in anything else returns null.
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }

        if (context instanceof ContextWrapper) {
            return unwrapActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    public static void setDefaultHintSize(EditText editText) {
        // 14 is taken as dp, because setHintSize builds its span with dip set to true.
        setHintSize(editText, 14);
    }

    public static void setHintSize(EditText editText, int size) {
        // The hint must already be set, since a null hint makes SpannableString throw. The span
        // covers the whole hint and changes only its size, and an immutable SpannedString copy is
        // set back.
        SpannableString ss = new SpannableString(editText.getHint());
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        ss.setSpan(absoluteSizeSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * Shared static state read by the close button that setupTopBar wires. It must stay non-null
     * because contains is called on it, and it is set back to "" after it triggers the home
     * redirect.
     */
    public static String pendingBackType = "";

}
