package com.callazo.wanka.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.callazo.wanka.R;
import com.callazo.wanka.base.ActivityStack;
import com.callazo.wanka.base.Constants;
import com.callazo.wanka.h5.jsbridge.utils.WebViewRouter;
import com.callazo.wanka.model.ControlMain;
import com.callazo.wanka.model.Interaction;
import com.callazo.wanka.model.StationLetterEvent;
import com.callazo.wanka.model.bean.SmsHrefParams;
import com.callazo.wanka.model.newuser.UserController;
import com.callazo.wanka.ui.activity.AboutUsActivity;
import com.callazo.wanka.ui.activity.AppDialogActivity;
import com.callazo.wanka.ui.activity.AuthenticationActivity;
import com.callazo.wanka.ui.activity.CameraActivity;
import com.callazo.wanka.ui.activity.DepositBankCardActivity;
import com.callazo.wanka.ui.activity.FaceDetectActivity;
import com.callazo.wanka.ui.activity.FaceDetectNewActivity;
import com.callazo.wanka.ui.activity.IdentificationActivity;
import com.callazo.wanka.ui.activity.LoginActivity;
import com.callazo.wanka.ui.activity.LoginByPwdActivity;
import com.callazo.wanka.ui.activity.MainActivity;
import com.callazo.wanka.ui.activity.NoticeMessageActivity;
import com.callazo.wanka.ui.activity.SafeVerifyActivity;
import com.callazo.wanka.ui.activity.SecuritySettingActivity;
import com.callazo.wanka.ui.activity.SettingActivity;
import com.callazo.wanka.ui.activity.ShowAuthSuccessActivity;
import com.callazo.wanka.ui.activity.SplashActivity;
import com.callazo.wanka.ui.activity.WebViewActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ActivityRouterUtils {

    /**
     * Any link whose scheme is not wanka opens unchanged in the web view. For wanka links the page
     * id picks the action, and an unknown id does nothing. Any exception is printed and swallowed,
     * such as a null page id reaching the switch or a context that is not a MainActivity for
     * welfare.
     */
    public static void routeWankaUri(Context context, String deeplink) {
        try {
            SmsHrefParams params = new SmsHrefParams(Uri.parse(deeplink));
            if (!"wanka".equals(params.getScheme())) {//外链跳转
                WebViewRouter.startWebViewActivity(context, deeplink);
                return;
            }
            switch (params.getPageId()) {
                // Posts a mine event for subscribers, then calls finishAllExceptMain on the
                // activity stack.
                case "user"://我的tab
                    StationLetterEvent mineLetter = new StationLetterEvent();
                    mineLetter.setType("mine");
                    EventBus.getDefault().post(mineLetter);
                    ActivityStack.getInstance().finishAllExceptMain();
                    break;
                case "loanMarket"://借款市场
                    // ControlMain is posted with id 3 here and id 0 for index; both only go
                    // through EventBus, so nothing happens unless a subscriber is registered.
                    ControlMain controlMain1 = new ControlMain();
                    controlMain1.setId(3);
                    EventBus.getDefault().post(controlMain1);
                    break;
                case "pwSetting"://登录密码设置
                    context.startActivity(new Intent(context, SecuritySettingActivity.class));
                    break;
                case "bankCard"://我的银行卡
                    context.startActivity(new Intent(context, DepositBankCardActivity.class));
                    break;
                case "msgCenter"://消息中心
                    Intent msgIntent = new Intent(context, NoticeMessageActivity.class);
                    Bundle msgBundle = new Bundle();
                    msgBundle.putString("category", "PUM");
                    msgIntent.putExtras(msgBundle);
                    context.startActivity(msgIntent);
                    break;
                case "welfare"://领券中心
                    ((MainActivity)context).fetchWelfareUrl();
                    break;
                case "billList"://账单
                    StationLetterEvent mFishLoanLetter = new StationLetterEvent();
                    mFishLoanLetter.setType("bill");
                    // Only billListType 1, 2 or 3 sets a bill tab; any other value posts the bill
                    // event with no tab set.
                    if ("1".equals(params.getBillListType())) {
                        mFishLoanLetter.setBillTab("1");
                    } else if ("2".equals(params.getBillListType())) {
                        mFishLoanLetter.setBillTab("2");
                    } else if ("3".equals(params.getBillListType())) {
                        mFishLoanLetter.setBillTab("3");
                    }
                    EventBus.getDefault().post(mFishLoanLetter);
                    break;
                case "index"://首页
                    ControlMain controlMain = new ControlMain();
                    controlMain.setId(0);
                    EventBus.getDefault().post(controlMain);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a fishcard route, without its query string, to the activity class it opens; it stays
     * null until the first startRouteActivity call builds it.
     */
    private static HashMap<String, Class<?>> routeTable;

    private static void initRouteTable() {
        routeTable = new HashMap<>();
        //登录
        routeTable.put("fishcard://login", LoginActivity.class);
        //登录
        routeTable.put("fishcard://login/passwordLogin", LoginByPwdActivity.class);
        //关于我们
        routeTable.put("fishcard://mine/aboutUs", AboutUsActivity.class);
        //弹层
        routeTable.put("fishcard://appDialog", AppDialogActivity.class);
        //拍摄
        routeTable.put("fishcard://camera", CameraActivity.class);
        //人脸识别
        routeTable.put("fishcard://faceDetectNew", FaceDetectNewActivity.class);
        //首页
        routeTable.put("fishcard://main", MainActivity.class);
        //安全设置
        routeTable.put("fishcard://mine/safeSetting",SecuritySettingActivity.class );
        //设置
        routeTable.put("fishcard://mine/accountSettingView", SettingActivity.class);
        //认证成功
        routeTable.put("fishcard://showAuthSuccess", ShowAuthSuccessActivity.class);
        //开屏
        routeTable.put("fishcard://splash", SplashActivity.class);
        //webview
        routeTable.put("fishcard://webView", WebViewActivity.class);
    }


    /**
     * Stores source and deviceId in Constants.Common while routing. When isLogin is "1" and the
     * user is not logged in, only the login screen opens, and both values stay set. Otherwise
     * deviceId is passed as the link to routeWithOptions, with isDuizhang true when source is "3",
     * and both values are cleared afterwards.
     */
    public static void openRoute(Activity activity, String source, String deviceId, String isLogin) {
        Constants.Common.channel = source;
        Constants.Common.deviceId = deviceId;
        if (TextUtils.equals(isLogin,"1") && !UserController.isLogin()) {
            startLoginActivity(activity);
        } else {
            routeWithOptions(activity, deviceId, source, "3".equals(source));
            Constants.Common.channel = null;
            Constants.Common.deviceId = null;
        }
    }
    public static void startRouteActivity(Context context, String route) {
        if (routeTable == null) {
            initRouteTable();
        }
        Class<?> targetClass = routeTable.get(String.valueOf(route).split("\\?")[0]);
        if (targetClass != null) {
            Intent intent = new Intent(context, targetClass);
            Bundle bundle = new Bundle();
            Uri params = Uri.parse(route);
            // Each query parameter is copied as a string into a bundle stored under the
            // bundleParams extra, so the example above yields url=a and title=b; a repeated key
            // keeps only its first value.
            for (String key : Uri.parse(route).getQueryParameterNames()) {
                bundle.putString(key, params.getQueryParameter(key));
            }
            intent.putExtra("bundleParams", bundle);
            context.startActivity(intent);
        }
    }


    public static void startRealNameActivity(Context context) {
        if (UserController.isOldUser()) {
            Intent intent = new Intent(context, IdentificationActivity.class);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, AuthenticationActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Empty links are ignored; http links open in the web view, wanka links go through
     * routeWankaUri, and anything else does nothing.
     */
    public static void routeLink(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }

        if (StringUtil.isHttpUrl(link)) {
            WebViewRouter.startWebViewActivity(context, link);
        } else if (link.startsWith("wanka://")) {
            routeWankaUri(context, link);
        }
    }

    public static void routeLinkWithFlag(Context context, String link, String flag) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (StringUtil.isHttpUrl(link)) {
            // flag must not be null for http links; "1" opens the web view with its boolean option
            // true, any other value with false.
            if (flag.equals("1")) {
                WebViewRouter.startWebViewActivity(context, link, true);
            } else {
                WebViewRouter.startWebViewActivity(context, link, false);
            }
        } else if (link.startsWith("wanka://")) {
            routeWankaUri(context, link);

        }
    }

    /**
     *
     * @param context
     * @param link
     * @param source "3" 或 "2" 时以网页打开链接
     * @param isDuizhang
     */
    public static void routeWithOptions(Context context, String link, String source,
                                        boolean isDuizhang) {
        if (!TextUtils.isEmpty(link) && StringUtil.isHttpUrl(link)) {
            if (source.equals("3")) {
                WebViewRouter.startWebViewActivity(context, link, true,
                        isDuizhang);
            } else if (source.equals("2")) {
                WebViewRouter.startWebViewActivity(context, link, false,
                        isDuizhang);
            } else if (!TextUtils.isEmpty(link) && link.startsWith("wanka://")) {
                routeWankaUri(context, link);
            }
        } else if (!TextUtils.isEmpty(link) && link.startsWith("wanka://")) {
            routeWankaUri(context, link);
        }
    }

    //--------------------------------------------登录-----------------------------------------------

    /**
     * 打开登录界面
     *
     * @param activity
     */
    public static void startLoginActivity(Activity activity) {
        startLogin(activity, null, false);
    }


    /**
     * Unless flag is true, an enabled grayscale switch sends the user to one-key login. It passes
     * the bundle's string under the key flag as the phone, or empty text when there is no bundle.
     * Otherwise LoginActivity starts with the bundle as extras and a slide-up transition.
     */
    public static void startLogin(Activity activity, Bundle bundle, boolean flag) {
        if (!flag && GrayscaleUtils.INSTANCE.isGrayscaleEnabled()) {
            String phone = "";
            if (bundle != null) {
                phone = bundle.getString("flag");
            }
            OneKeyLoginUtils.INSTANCE.startOneKeyLogin(activity, false, phone);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_down_to_up,
                    R.anim.anim_overrid);
        }

    }

    /**
     * Passing true skips the one-key path, so LoginActivity always opens.
     */
    public static void startLoginWithFlag(Activity activity, boolean flag) {
        startLogin(activity, null, flag);
    }

    /**
     * 密码登录
     *
     * @param activity
     */
    public static void startPasswordLogin(Activity activity) {
        startPasswordLoginWithBundle(activity, null);
    }

    public static void startPasswordLoginWithBundle(Activity activity, Bundle bundle) {

        Intent intent = new Intent(activity, LoginByPwdActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * 打开隐私政策界面
     */
    public static void openPrivacyPolicy(Context mContext) {
        WebViewRouter.startWebViewActivity(mContext,
                GrayscaleUtils.INSTANCE.getPrivacyAgreementUrl(), mContext.getString(R.string.wanka_privacy_policy));
    }

    public static void startSafeVerify(Activity from, String phone) {
        Intent intent = new Intent(from, SafeVerifyActivity.class);
        // The phone number travels under the phoneNum extra key.
        intent.putExtra("phoneNum", phone);
        from.startActivity(intent);
        from.overridePendingTransition(R.anim.anim_enter_right,
                R.anim.anim_exit_stay);
    }

    public static void openWebPage(Context context) {
        WebViewRouter.startWebViewActivity(context, GrayscaleUtils.INSTANCE.getRegistProtocolUrl());
    }

    /**
     * faceType 0 opens FaceDetectActivity, and any other value opens FaceDetectNewActivity. Both
     * pass the interaction as an extra and use request code 256, so the fragment's
     * onActivityResult must check 256 to receive either result.
     */
    public static void startFaceDetect(Fragment fragment,Interaction interaction){
        if (interaction.getFaceType()==0){
            Intent intent = new Intent(fragment.getActivity(), FaceDetectActivity.class);
            intent.putExtra("interaction",interaction);
            fragment.startActivityForResult(intent, 256);
        }else {
            Intent intent = new Intent(fragment.getActivity(), FaceDetectNewActivity.class);
            intent.putExtra("interaction",interaction);
            fragment.startActivityForResult(intent, 256);
        }
    }

}
