/*
 * Shares a titled link to WeChat chats, WeChat Moments, QQ or Sina Weibo through ShareSDK, or
 * sends it as an SMS to a contact picked from the address book. A share starts either from a
 * bottom-sheet dialog or directly by platform key for an H5 page. Page requests enter through
 * shareFromH5, which stores the page's callback; the PlatformActionListener built for each share
 * later reports success, failure or cancel back to it through answerH5. The SMS route has two
 * steps: the share call stores the text in smsBody and starts a contact picker with request code
 * 0x1111, and the host activity must forward the result to handleContactResult, which picks a
 * number and opens the SMS composer. All state is static, so a new share overwrites the stored
 * callback and SMS text of an earlier one.
 */
package com.callazo.wanka.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.R;
import com.callazo.wanka.adapter.ShareAdapter;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.ShareH5Req;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.ui.widget.NoScrollGridView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareUtils {

    /**
     * Page callback saved by shareFromH5; answerH5 uses it once and then clears it, so later
     * platform events send nothing to the page.
     */
    private static CallBackFunction jsCallback;
    /**
     * SMS text saved when a share starts; sendSmsToContact reads it and then clears it, so it must
     * be set before the contact picker result arrives.
     */
    private static String smsBody;
    /**
     * Decides whether the end of the slide-out shows the "running in background" toast:
     * showShareDialog sets it true and the close button sets it false.
     */
    private static boolean runInBackground = true;

    static boolean isRunInBackground() {
        return runInBackground;
    }

    static void setRunInBackground(boolean runInBackground) {
        ShareUtils.runInBackground = runInBackground;
    }

    static String trimShareText(int shareType, String shareText) {
        return truncateText(shareType, shareText);
    }

    /**
     * Entry used by the multi-number picker in handleContactResult to send the chosen number
     * through the same normalization as a single number.
     */
    static void shareSmsToContact(Activity mActivity, String displayName, String number) {
        sendSmsToContact(mActivity, displayName, number);
    }

    static void animateShareView(View targetView, int direction, Animation.AnimationListener listener) {
        startSlideAnimation(targetView, direction, listener);
    }

    /**
     * 判断某个app是否已经安装
     * @param context 上下文
     * @param packageName 包名
     * @return 是否已经安装
     */
    public static boolean isAppInstalled(Context context,String packageName){
        boolean installed;
        // A null or empty package name counts as not installed, and the package manager is not
        // queried.
        if (TextUtils.isEmpty(packageName)){
            return false;
        }
        // getApplicationInfo throws NameNotFoundException for an unknown package, and that
        // exception is how a missing app is detected.
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        }catch (PackageManager.NameNotFoundException e){
            installed = false;
        }
        return installed;
    }

    /**
     * Caps share text by target. Type 3 (used for QQ) keeps the first 40 chars, and type 4 (used
     * for Weibo) keeps the first 140; every other type returns the text untouched. Example: a
     * 150-char message with type 4 becomes its first 140 chars, while null or shorter text passes
     * through unchanged.
     */
    private static String truncateText(int shareType, String shareText) {
        int maxLength;
        switch (shareType){
            case 3:
                maxLength = 40;
                break;
            case 4:
                maxLength = 140;
                break;
            default:
                return shareText;
        }
        try{
            if (!TextUtils.isEmpty(shareText)&&shareText.length()>maxLength){
                shareText = shareText.substring(0,maxLength);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return  shareText;
    }

    /**
     * Normalizes the contact's number and then opens the SMS composer with the stored smsBody as
     * its text.
     */
    private static void sendSmsToContact(Activity mActivity, final String displayName, String number) {
        String exgNumber = StringUtil.extractDigits(number);
        String[] numIdentify = exgNumber.split(" ");
        String[] numIdentify2 = exgNumber.split("-");
        int len;
        String beStr;
        if (numIdentify.length>1){
            beStr = "";
            len = numIdentify.length;
            for (int i = 0; i < len; i++) {
                beStr = beStr+numIdentify[i];
            }
            exgNumber = beStr;
        }
        if (numIdentify2.length>1){
            beStr = "";
            len = numIdentify2.length;
            for (int i = 0; i < len; i++) {
                beStr = beStr+numIdentify2[i];
            }
            exgNumber = beStr;
        }
        // Only the last 11 digits are kept, which drops a country prefix: "+86 139-1234-5678"
        // becomes "8613912345678" after extractDigits and then "13912345678".
        if (exgNumber.length()>11){
            int length = exgNumber.length();
            exgNumber = exgNumber.substring(length-11,exgNumber.length());
        }
        // A result that fails isPhoneNumber, or a null or empty display name, gets the "choose a
        // valid contact" toast and nothing is sent.
        if (!StringUtil.isPhoneNumber(exgNumber)||displayName==null||"".equals(displayName)||"".equals(exgNumber)) {
            ToastUtils.showToast("请您选择正确的联系人");
            return;
        }
        // smsBody is cleared after one use, so a later pick without a new share passes a null body
        // to the composer.
        sendSms(mActivity, exgNumber, smsBody);
        smsBody = null;
    }

    /**
     * Handles the contact picker result started by the share paths (4369 equals 0x1111, the
     * request code they use); other codes, a non-OK result or a null intent are ignored. It reads
     * the picked contact's name and id, queries the phone numbers stored under that id, and then
     * sends directly for one number or asks the user to choose among several. Any exception in
     * this process, such as a SecurityException from a denied contacts permission, shows a dialog
     * that leads to this app's system settings page.
     */
    public static void handleContactResult( Activity mActivity,int requestCode, int resultCode, Intent intent) {
        final List<String> numbers = new ArrayList<>();

        if (requestCode != 4369 || resultCode != Activity.RESULT_OK || intent == null) {
            return;
        }

        try {
            ContentResolver cr = mActivity.getContentResolver();
            @SuppressWarnings("deprecation")
            Cursor cursor = mActivity.managedQuery(intent.getData(), null, null, null, null);
            // Only the first row of the picked data is read; the id taken from it selects the
            // phone rows queried below.
            cursor.moveToFirst();
            final String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{String.valueOf(contactId)}, null);
            try {
                // Each number is trimmed before it is stored, and the phone cursor is closed in
                // finally even if a read throws.
                while (phone != null && phone.moveToNext()) {
                    String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    numbers.add(phoneNumber.trim());
                }
            } finally {
                if (phone != null) {
                    phone.close();
                }
            }

            // A contact whose name holds the same digits as its first number is rejected as an
            // unnamed entry; for example, a name "139 1234 5678" saved with the number
            // "13912345678".
            if (numbers.size()>0){
                String firstNumber = numbers.get(0);
                String numberDigits = StringUtil.extractDigits(firstNumber);
                String nameDigits = StringUtil.extractDigits(displayName);
                if (numberDigits.equals(nameDigits)){
                    ToastUtils.showToast("请您选择正确的联系人");
                    return;
                }
            }

            // With several numbers, a non-cancelable list dialog titled with the contact name lets
            // the user choose one.
            if (numbers.size() > 1) {
                AlertView alert = new AlertView("选择"+displayName+"目前使用号码", null, null, null,
                        numbers.toArray(new String[numbers.size()]), mActivity, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (displayName==null||"".equals(displayName)){
                            ToastUtils.showToast("请您选择正确的联系人");
                            return;
                        }
                        shareSmsToContact(mActivity, displayName, numbers.get(position));
                        numbers.clear();
                    }
                });
                alert.setCancelable(false).show();
            } else if (numbers.size() == 0) {
                ToastUtils.showToast("请您选择正确的联系人");
            } else {
                if (displayName==null||"".equals(displayName)){
                    ToastUtils.showToast("请您选择正确的联系人");
                    return;
                }
                sendSmsToContact(mActivity, displayName, numbers.get(0));
                numbers.clear();
            }
        }catch (Exception e){
            // Permission dialog: "不用了" only dismisses it, while "去开启" opens this app's details
            // screen in system settings.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_common_permission,null);
            ImageView viewById = (ImageView) view.findViewById(R.id.dialog_common_icon);
            viewById.setImageResource(R.drawable.contacts_icon);
            CommonDialog.Builder builder = new CommonDialog.Builder(mActivity, 16);
            CommonDialog dialog = builder.setContentView3(view)
                    .setTitle("开启通讯录权限")
                    .setMessage("为了便于填写紧急联系人，需要您开启通讯录权限；同时了解您通讯录中是否存在有较高违约风险或欺诈风险的个体，以便更准确地为您评估额度。")
                    .setNegativeButton("不用了", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            builder.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    }).setPositiveButton("去开启", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                    Uri.fromParts("package",mActivity.getPackageName(),null));
                            mActivity.startActivity(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    }).create();
            new DialogManager().show(dialog,1);
        }
    }

    /**
     * Without the WeChat client ("com.tencent.mm"), this only shows a toast and never calls the
     * listener, so no answer reaches the page.
     */
    public static void shareToWechatMoments(Context context, String title, String msg, String url, String iconUrl, PlatformActionListener listener) {
        if (!isAppInstalled(context,"com.tencent.mm")){
            Toast.makeText(context,"请先安装微信",Toast.LENGTH_SHORT).show();
            return;
        }
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(msg);
        sp.setImageUrl(iconUrl);
        //设置为本地图片的路径
        sp.setImagePath(null);
        sp.setUrl(url);
        wechatMoments.setPlatformActionListener(listener);
        wechatMoments.share(sp);
    }

    /**
     * QQ receives the link through setTitleUrl, while the other platforms here use setUrl; no
     * install check is made before ShareSDK is called.
     */
    public static void shareToQq(String title, String msg, String url, String icon, PlatformActionListener listener) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setTitleUrl(url);
        sp.setText(msg);
        sp.setImageUrl(icon);
        sp.setImagePath(null);
        qq.setPlatformActionListener(listener); // 设置分享事件回调

        // 执行图文分享
        qq.share(sp);
        LogUtil.logDebugWithTag("ShareUtils", "--->分享打开");
    }

    /**
     * 调发短信界面
     *
     * @param smsText
     */
    public static void sendSms(Context context, String sendAddressee, String smsText) {
        // The recipient goes into the smsto: URI and the text into the "sms_body" extra, so the
        // composer opens prefilled and the user still has to press send.
        Uri uri = Uri.parse("smsto:" + sendAddressee);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", smsText);
        context.startActivity(it);
    }

    /**
     * Asks ShareSDK whether the Weibo client is usable and removes the stored account if it is
     * not; the share below is issued without waiting for that callback.
     */
    public static void shareToSinaWeibo(String title, String msg, final String url, final String icon, PlatformActionListener listener) {
        final Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean aBoolean) {
                if(!aBoolean){
                    weibo.removeAccount(true);
                }
            }
        });
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(title);
        sp.setText(msg);
        sp.setUrl(url);
        sp.setImageUrl(icon);
        sp.setImagePath(null);
        weibo.setPlatformActionListener(listener);
        weibo.share(sp);
    }

    /**
     * 分享到微信
     * @param context
     * @param title 分享页面标题
     * @param msg 分享页面描述
     * @param url 跳转链接
     * @param icon 分享页面图标
     * @param listener
     */
    public static void shareToWechat(final Context context, final String title, final String msg, final String url, final String icon, final PlatformActionListener listener) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The install check, the toast and the share all run on the UI thread, so context
                // must be an Activity for the cast above to work.
                if(!isAppInstalled(context,"com.tencent.mm")){
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(title);
                sp.setText(msg);
                sp.setUrl(url);
                // Image data and the local path are set to null, leaving the icon URL as the only
                // image source.
                sp.setImageData(null);
                sp.setImageUrl(icon);
                sp.setImagePath(null);
                wechat.setPlatformActionListener(listener);
                wechat.share(sp);
            }
        });
    }

    /** Answers the page's share call once, in the {code, message, data} form of the other bridges. */
    private static void answerH5(String code, String msg) {
        // The null check plus the reset lets only the first of success, failure or cancel reach
        // the page; later events, and calls with no stored callback, do nothing.
        if (jsCallback != null) {
            jsCallback.onCallBack(JsUtils.toH5Json(new BaseH5Resp(), code, msg));
            jsCallback = null;
        }
    }

    /**
     * H5调分享功能
     * @param context
     * @param req
     * @param jsCallback
     */
    public static void shareFromH5(Context context, ShareH5Req req, CallBackFunction jsCallback) {
        // Stores the page callback first so any listener event can answer it. The dialog is shown
        // when isShowDialog is null, empty or "Y", or when no shareType is given; otherwise only
        // shareType[0] is used. Example: isShowDialog "N" with shareType ["qq","sina"] shares to
        // QQ alone.
        ShareUtils.jsCallback = jsCallback;
        if (StringUtil.isEmpty(req.isShowDialog)||req.isShowDialog.equals("Y")||
                req.shareType==null||req.shareType.length==0) {
            showShareDialog(context, req.title, req.desc, req.link, req.imgUrl, req.msgShareContent);
        }else {
            shareToPlatform(context, req.shareType[0], req.title, req.desc, req.link, req.imgUrl, req.msgShareContent);
        }
    }

    /**
     * 显示标准分享弹窗
     * @param context
     * @param title 页面标题
     * @param msg 页面描述
     * @param link 跳转地址
     * @param iconUrl 分享图标
     * @param msgShareContent 短信分享内容
     */
    public static void showShareDialog(final Context context, final String title, final String msg, final String link, final String iconUrl, String msgShareContent) {
        // Resets the background flag and stores the SMS text for a later contact pick; whether
        // that text is non-empty is passed to ShareAdapter.
        runInBackground = true;
        smsBody = msgShareContent;
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);

        final LinearLayout container = (LinearLayout) contentView.findViewById(R.id.ll_share);
        ImageView closeView = (ImageView) contentView.findViewById(R.id.iv_close);
        NoScrollGridView mGrid = (NoScrollGridView) contentView.findViewById(R.id.ngv_share);
        mGrid.setAdapter(new ShareAdapter(context,!TextUtils.isEmpty(msgShareContent)));

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Decor padding is removed and the window fills the screen, with its gravity set to the
        // bottom.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.getWindow().setContentView(contentView);
        // This later call overrides setCancelable(false) above, so the back key closes the dialog
        // at once, without the slide-out.
        dialog.setCancelable(true);
        dialog.show();
        // The dialog is dismissed only here, at the end of a slide-out, so every exit below starts
        // that animation with this listener. The background toast appears unless the close button
        // has already cleared runInBackground.
        Animation.AnimationListener snapListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                LogUtil.logDebugWithTag("ShareUtils","--->开始执行动画");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                LogUtil.logDebugWithTag("ShareUtils","--->分享正在后台运行");
                if (isRunInBackground()){
                    ToastUtils.showToast("分享正在后台运行...");
                }
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
        // One listener is shared by the four platform entries of this dialog. Each callback hops
        // to the UI thread, shows a toast, and answers the page with the success code, with 100001
        // on failure, or with 100004 on cancel.
        final PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("分享成功");
                        answerH5(JsUtils.SUCCESS_CODE, JsUtils.SUCCESS_MESSAGE);
                    }
                });

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("分享失败");
                        answerH5("100001", "分享失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("取消分享");
                        answerH5("100004", "用户取消业务");
                    }
                });
            }
        };
        mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map as follows: 0 is WeChat chat, 1 is Moments, 2 is QQ (text cut to
                // 40), 3 is Weibo (cut to 140), and 4 is a contact pick for SMS. Each one also
                // starts the slide-out that dismisses the dialog. Other positions share nothing,
                // but the two tracking calls below still run.
                switch (position){
                    case 0:
                        //wxfriend
                        shareToWechat(context,title,msg,link,iconUrl,listener);
                        ShareUtils.animateShareView(container,0,snapListener);
                        break;
                    case 1:
                        shareToWechatMoments(context,title,msg,link,iconUrl,listener);
                        ShareUtils.animateShareView(container,0,snapListener);
                        break;
                    case 2:
                        String qqText = trimShareText(3,msg);
                        shareToQq(title,qqText,link,iconUrl,listener);
                        ShareUtils.animateShareView(container,0,snapListener);
                        break;
                    case 3:
                        String weiboText = trimShareText(4,msg);
                        shareToSinaWeibo(title,weiboText,link,iconUrl,listener);
                        ShareUtils.animateShareView(container,0,snapListener);
                        break;
                    case 4:
                        //通讯录
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        ((Activity)context).startActivityForResult(intent, 0x1111);
                        ShareUtils.animateShareView(container,0,snapListener);
                        break;
                }
                SensorUtils.trackWithProperties(context,"market_app_click",new String[][]{{"market_a_click","是"}});
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing the flag before the slide-out suppresses the background toast when the
                // user simply closes the dialog.
                setRunInBackground(false);
                ShareUtils.animateShareView(container,0,snapListener);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The opening slide-in has no listener, so when it ends the dialog stays showing.
        ShareUtils.animateShareView(container,1,null);//开启动画
    }

    /**
     * Shares directly to the platform named by key: "qq", "sina", "msg", "wchat" or "moments".
     * With "msg" it only starts the contact picker, and the SMS goes out later through
     * handleContactResult with the stored smsBody; that path never calls the listener. A key that
     * matches no case does nothing, and the stored page callback stays unanswered.
     */
    public static void shareToPlatform(final Context context, String platform, String title, String msg, String link, String iconUrl, String msgShareContent) {
        smsBody = msgShareContent;
        final PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("分享成功");
                        answerH5(JsUtils.SUCCESS_CODE, JsUtils.SUCCESS_MESSAGE);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("分享失败");
                        answerH5("100001", "分享失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("取消分享");
                        answerH5("100004", "用户取消业务");
                    }
                });
            }
        };
        switch (platform){
            case "qq":
                String qqText = trimShareText(3,msg);
                shareToQq(title,qqText,link,iconUrl,listener);
                break;
            case "sina":
                String weiboText = trimShareText(4,msg);
                shareToSinaWeibo(title,weiboText,link,iconUrl,listener);
                break;
            case "msg":
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                ((Activity)context).startActivityForResult(intent, 0x1111);
                break;
            case "wchat":
                shareToWechat(context,title,msg,link,iconUrl,listener);
                break;
            case "moments":
                shareToWechatMoments(context,title,msg,link,iconUrl,listener);
                break;
        }
    }

    /**
     * Direction 1 plays in_from_bottom, and any other value plays out_from_bottom. A null listener
     * leaves the animation without callbacks, which the opening slide relies on.
     */
    private static void startSlideAnimation(View targetView, int direction, Animation.AnimationListener listener) {
        if (direction==1){
            Animation animation = AnimationUtils.loadAnimation(targetView.getContext(), R.anim.in_from_bottom);
            if (listener!=null){
                animation.setAnimationListener(listener);
            }
            targetView.startAnimation(animation);
        }else{
            Animation animation = AnimationUtils.loadAnimation(targetView.getContext(), R.anim.out_from_bottom);
            if (listener!=null){
                animation.setAnimationListener(listener);
            }
            targetView.startAnimation(animation);
        }
    }
}
