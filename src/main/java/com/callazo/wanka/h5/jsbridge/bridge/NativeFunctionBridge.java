/*
 * Answers calls from an H5 page through a JS bridge: an app flag, permission status, device
 * details, and a device-function call whose only action is the contact picker. initBridgeFun
 * registers each handler. Each handler logs its raw data, parses it as JSON where needed, and
 * replies through the bridge's CallBackFunction. The contact flow is asynchronous. The
 * device-function handler stores its callback in a field, and chooseContacts requests
 * READ_CONTACTS and opens the system picker with request code 4. onActivityResult then reads the
 * chosen contact, and handlerNumber sends the name and number back through that stored callback.
 * Because one field holds the callback, a newer device-function call replaces any earlier one
 * still waiting.
 */
package com.callazo.wanka.h5.jsbridge.bridge;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.callazo.wanka.R;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.h5.jsbridge.base.BaseBizBridge;
import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.ContactChooseReq;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.GetPermissonH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.req.NativeFunctionH5Req;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp.AppFCStatusResp;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp.DeviceInfoResp;
import com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp.PermissonInfoResp;
import com.callazo.wanka.h5.jsbridge.callback.JsCallBack;
import com.callazo.wanka.h5.jsbridge.plugin.PluginConstants;
import com.callazo.wanka.h5.jsbridge.utils.JsUtils;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.utils.AppUtil;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.PermissionUtils;
import com.callazo.wanka.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class NativeFunctionBridge extends BaseBizBridge {

    /**
     * Set only by the device-function handler and never cleared. chooseContacts, onActivityResult
     * and handlerNumber all reply through it, so those replies go to the most recent
     * device-function call. They check it for null because it stays null until the first such
     * call.
     */
    private CallBackFunction callBackFunction;

    public NativeFunctionBridge(Context context, BridgeWebView webView) {
        super(context, webView);

    }

    @Override
    public void initBridgeFun() {
        // The reply is always isFC = true, whatever data the page sends.
        registerWebViewFunction(PluginConstants.ACTION_NATIVE_FUNCTION_IS_FC, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logDebugWithTag(PluginConstants.ACTION_NATIVE_FUNCTION_IS_FC, data);
                AppFCStatusResp resp = new AppFCStatusResp();
                resp.isFC = true;
                function.onCallBack(JsUtils.toH5Json(resp));
            }
        });
        registerWebViewFunction(PluginConstants.ACTION_NATIVE_FUNCTION_GET_PERMISSION_INFO, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logDebugWithTag(PluginConstants.ACTION_NATIVE_FUNCTION_GET_PERMISSION_INFO, data);
                GetPermissonH5Req req = JsUtils.parseJson(GetPermissonH5Req.class, data);
                // If parsing fails, this handler returns without a reply, unlike the
                // device-function handler, which answers with error 100000.
                if (req == null) {
                    return;
                }
                getPermissionStatus(req, function);
            }
        });
        registerWebViewFunction(PluginConstants.ACTION_NATIVE_FUNCTION_GET_APP_DEVICE_INFO, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logDebugWithTag(PluginConstants.ACTION_NATIVE_FUNCTION_GET_APP_DEVICE_INFO, data);
                DeviceInfoResp resp = new DeviceInfoResp();
                // Values come from AppUtil, Build, StatusBarUtil and CommonUtils. userAgent is a
                // fixed string rather than the WebView's own user agent.
                resp.versionCode = AppUtil.getVersionCode(mContext);
                resp.versionName = AppUtil.getAppVersionName();
                resp.channel = AppUtil.getChannelKey();
                resp.deviceId = AppUtil.getDeviceId(mContext);
                resp.phoneType = Build.MODEL;
                resp.sysVersion = Build.VERSION.RELEASE;
                resp.userAgent = "OneCard";
                resp.statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
                resp.bangBangDeviceAgent = CommonUtils.buildRiskStubJson();
                function.onCallBack(JsUtils.toH5Json(resp));
            }
        });
        registerWebViewFunction(PluginConstants.ACTION_NATIVE_FUNCTION_CALL_DEVICE_FUN, new JsCallBack() {
            @Override
            public void notifyNativeMethod() {

            }

            @Override
            public void CallBack(String data, CallBackFunction function) {
                LogUtil.logDebugWithTag(PluginConstants.ACTION_NATIVE_FUNCTION_CALL_DEVICE_FUN, data);
                NativeFunctionH5Req req = JsUtils.parseJson(NativeFunctionH5Req.class, data);
                if (req == null) {
                    function.onCallBack(JsUtils.toH5Json(new BaseH5Resp(), "100000", "方法入参错误"));
                    return;
                }
                // The callback is saved before dispatching because the answer arrives later, from
                // a permission listener or from onActivityResult, not from this call.
                callBackFunction = function;
                handleNativeFunction(req);
            }
        });


    }

    /**
     * Maps a permission key to a PermissonInfoResp, where 1 means granted or enabled and 0 means
     * not. SMS and location always answer 0 without checking anything. A null key or a key not
     * listed here gets no reply at all.
     */
    private void getPermissionStatus(GetPermissonH5Req req, CallBackFunction function) {
        String key = req.key;
        if (key == null) {
            return;
        }
        switch (key) {
            case "SMS":
                function.onCallBack(JsUtils.toH5Json(new PermissonInfoResp(0)));
                break;
            case "AddressBook":
                // checkPermission goes through PermissionUtils.requestPermission, so asking for
                // status may also prompt the user for the permission.
                checkPermission(function, Manifest.permission.READ_CONTACTS);
                break;
            case "camera":
                checkPermission(function, Manifest.permission.CAMERA);
                break;
            case "calendar":
                checkPermission(function, Manifest.permission.READ_CALENDAR);
                break;
            case "location":
                function.onCallBack(JsUtils.toH5Json(new PermissonInfoResp(0)));
                break;
            case "Notification":
                PermissonInfoResp resp;
                boolean isNotificationEnabled = CommonUtils.isNotificationEnabled(mContext);
                // When notifications are off, the 0 reply is sent at once, while the settings
                // dialog is still showing; the page is not told what the user picks there.
                if (isNotificationEnabled) {
                    resp = new PermissonInfoResp(1);
                } else {
                    resp = new PermissonInfoResp(0);
                    showNotificationDialog();
                }
                function.onCallBack(JsUtils.toH5Json(resp));
                break;
        }
    }

    /**
     * Builds a permission dialog from the common layout with the launcher icon. Its positive
     * button opens this app's system details screen, where the user can turn notifications on.
     */
    private void showNotificationDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_permission, null);
        ImageView iconImg = view.findViewById(R.id.dialog_common_icon);
        iconImg.setImageResource(R.mipmap.ic_launcher);
        CommonDialog.Builder builder = new CommonDialog.Builder(mContext, 16);
        Dialog dialog = builder.setContentView3(view)
                .setTitle("开启通知权限")
                .setMessage(mContext.getString(R.string.home_message_dialog_tips))
                .setNegativeButton("不用了", v -> {
                    builder.dismiss();
                })
                .setPositiveButton("去开启", v -> {
                    builder.dismiss();
                    Intent localIntent = new Intent();
                    // This action string is the value of
                    // Settings.ACTION_APPLICATION_DETAILS_SETTINGS. With the "package" URI below
                    // it opens the details page for this package only.
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    mContext.startActivity(localIntent);
                }).create();
        // Touching outside the dialog does not close it, so it closes only through one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        DialogManager dialogManager = new DialogManager();
        dialogManager.show(dialog, 1);
    }

    /**
     * The callBackFunction parameter shadows the field, so these replies go to the permission-info
     * caller, not to a stored device-function callback. Granted answers 1, and both denial paths
     * answer 0. The two dialog-click hooks are empty, so a click there sends nothing.
     */
    private void checkPermission(CallBackFunction callBackFunction, String... permissions) {
        PermissionUtils.requestPermission(mContext, new PermissionUtils.PermissionQuestListener() {
            @Override
            public void onGranted() {
                String json = JsUtils.toH5Json(new PermissonInfoResp(1));
                callBackFunction.onCallBack(json);
            }

            @Override
            public void onDefultDialogPrositiveClick() {

            }

            @Override
            public void onDefultDialogNegativeClick() {

            }

            @Override
            public boolean isUserDefultDialog() {
                return false;
            }

            @Override
            public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                return null;
            }

            @Override
            public void onAlwaysDeniedPermission() {
                String json = JsUtils.toH5Json(new PermissonInfoResp(0));
                callBackFunction.onCallBack(json);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                String json = JsUtils.toH5Json(new PermissonInfoResp(0));
                callBackFunction.onCallBack(json);
            }
        }, permissions);
    }

    /**
     * Turns the key into a code from 0 to 4, or -1 for anything else, and acts only on code 2
     * (AddressBook). For example, key "calendar" becomes 3, matches no case in the second switch,
     * and returns with no reply, so the stored callback stays waiting.
     */
    private void handleNativeFunction(NativeFunctionH5Req req) {
        int permission = -1;
        String key = req.key;
        if (key == null) {
            return;
        }
        switch (key) {
            case "SMS":
                permission = 0;
                break;
            case "AddressBook":
                permission = 2;
                break;
            case "calendar":
                permission = 3;
                break;
            case "location":
                permission = 1;
                break;
            case "Notification":
                permission = 4;
                break;
        }
        switch (permission) {
            case 2:
                chooseContacts();
                break;
        }

    }

    /**
     * Asks for READ_CONTACTS with the listener's own denial dialog, using the text from
     * onAlwaysDeniedData, and then opens the contact picker. Any denial replies 100003 through the
     * stored callback.
     */
    private void chooseContacts() {
        PermissionUtils.requestPermission(mContext, new PermissionUtils.PermissionQuestListener() {
            @Override
            public void onGranted() {
                // mContext must be an Activity for this cast to work. Request code 4 is the one
                // onActivityResult checks for.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                ((Activity) mContext).startActivityForResult(intent, 4);
            }

            @Override
            public void onDefultDialogPrositiveClick() {

            }

            @Override
            public void onDefultDialogNegativeClick() {

            }

            @Override
            public boolean isUserDefultDialog() {
                // Returns true, paired with the message built below, where checkPermission returns
                // false and null.
                return true;
            }

            @Override
            public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                PermissionUtils.PermissionDialogMessage message = new PermissionUtils.PermissionDialogMessage();
                message.title = "开启通讯录权限";
                message.message = "开启权限便于您通过系统通讯录选择联系人信息，建议您开启该功能";
                message.negativeText = "手动输入";
                message.positiveText = "开启权限";
                message.iconRes = R.drawable.camera_icon;
                return message;
            }

            @Override
            public void onAlwaysDeniedPermission() {
                if (callBackFunction != null) {
                    callBackFunction.onCallBack(JsUtils.toH5Json(new BaseH5Resp(), "100003", "通讯录权限拒绝"));
                }
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                if (callBackFunction != null) {
                    callBackFunction.onCallBack(JsUtils.toH5Json(new BaseH5Resp(), "100003", "通讯录权限拒绝"));
                }
            }
        }, Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 4 is handled. Results for other codes pass through with no effect.
        switch (requestCode) {
            case 4:
                // The user left the contact picker without choosing, and the page gets 100004.
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (callBackFunction != null) {
                        callBackFunction.onCallBack(JsUtils.toH5Json(new BaseH5Resp(), "100004", "用户取消业务"));
                    }
                    return;
                }
                // If the result is not a cancel but carries no intent, nothing is sent back.
                if (intent != null) {
                    Cursor cursor = null;
                    Cursor phone = null;
                    try {
                        /** 得到contentProvider */
                        ContentResolver contentResolver = mContext.getContentResolver();
                        /** 查询选中的联系人 */
                        cursor = contentResolver.query(intent.getData(), null, null, null, null);
                        // Returning here still runs the finally block, but the page gets no reply.
                        if (cursor == null) {
                            return;
                        }
                        // The result of moveToFirst is not checked. If the URI yields no row,
                        // getString throws, the catch prints the trace, and no reply is sent.
                        cursor.moveToFirst();
                        final String username = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                        // The contact's _ID is the key used to look up its rows in the phone data
                        // table.
                        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
                        /** 联系人ID关联查询联系人电话*/
                        phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);

                        final List<String> numbers = new ArrayList();
                        // Numbers are trimmed, and exact duplicates are dropped. Texts that differ
                        // only in inner spacing, such as "138 0000" and "1380000", are both kept.
                        while (phone != null && phone.moveToNext()) {
                            String number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).trim();
                            if (!numbers.contains(number)) {
                                numbers.add(number);
                            }
                        }
                        // With two or more numbers the user must choose one. The dialog cannot be
                        // cancelled, and the pick calls handlerNumber. The list already holds
                        // plain strings, so closing the cursors in finally before the click does
                        // not affect it.
                        if (numbers.size() > 1) {
                            new AlertView(("选择" + username + "目前使用号码"), null, null, null,
                                    numbers.toArray(new String[numbers.size()]), mContext,
                                    AlertView.Style.Alert, new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    handlerNumber(username, numbers.get(position));
                                }
                            }).setCancelable(false).show();
                        } else {
                            // With no phone rows, an empty string is sent as the mobile number.
                            handlerNumber(username, numbers.isEmpty() ? "" : numbers.get(0));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (phone != null) {
                            phone.close();
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
        }

    }

    /**
     * Cleans the chosen number and replies with name and mobile as a ContactChooseReq. The number
     * first passes through CommonUtils.extractDigits. Any spaces or hyphens still in the text are
     * removed by splitting and joining, so "138 0013 8000" becomes "13800138000". Both split
     * arrays come from the same text before any joining.
     */
    private void handlerNumber(String name,String num) {
        String number = CommonUtils.extractDigits(num);
        String[] split = number.split(" ");
        String[] split1 = number.split("-");
        String temp = "";
        if (split.length > 1) {
            for (String s : split) {
                temp += s;
            }
            number = temp;
        }
        if (split1.length > 1) {
            temp = "";
            for (String s : split1) {
                temp += s;
            }
            number = temp;
        }
        // Only the last 11 characters are kept. For example, "008613800138000" has 15 characters,
        // the first 4 are dropped, and "13800138000" is left.
        if (number.length() > 11) {
            number = number.substring(number.length() - 11);
        }
        ContactChooseReq req = new ContactChooseReq();
        req.name = name;
        req.mobile = number;
        if (callBackFunction != null) {
            callBackFunction.onCallBack(JsUtils.toH5Json(req));
        }
    }
}
