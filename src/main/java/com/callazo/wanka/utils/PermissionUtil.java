/*
 * Permission helpers. getPermissionStatus sorts one runtime permission into granted, askable or
 * permanently denied, and uses a first-query flag stored through SPUtils to tell a first request
 * apart from a "don't ask again" denial. hasPermissions checks that every permission in a set is
 * granted. uploadPermissionStatus takes a snapshot of contacts, SMS, call log, location, calendar
 * and notification access as 1/0 flags and posts it with the device ID, mobile and node.
 */
package com.callazo.wanka.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.callazo.wanka.model.bean.AuthStatusBean;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PermissionUtil {

    /**
     * 获取当前权限状态 2：已授权 1：首次查询或用户拒绝过权限 0：用户拒绝且不再提示
     *
     * @param activity 上下文
     * @param permission 查询的权限名称 如：android.permission.READ_CALENDAR
     * @return 2：已授权 1：首次查询或用户拒绝过权限 0：用户拒绝且不再提示
     */
    public static int getPermissionStatus(Activity activity, String permission) {
        int status;
        // The preference key is the last dot-separated part, so android.permission.READ_CALENDAR
        // uses READ_CALENDAR, and permissions that share that suffix share the flag.
        String[] splits = permission.split("\\.");
        // 已经授权
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            status = 2;
        } else {
            status = 1;
            // 第一次查询该权限时只做记录
            boolean isFirst = (boolean) SPUtils.getPreference(activity, splits[splits.length - 1], true);
            if (isFirst) {
                SPUtils.putPreference(activity, splits[splits.length - 1], false);
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                // 勾选了禁止申请权限
                status = 0;
            }
        }
        return status;
    }

    /***
     * 判断是否都有权限
     * @param permissions
     * @return
     */
    public static boolean hasPermissions(Activity context, String... permissions) {
        // A null or empty list counts as all granted.
        if (permissions == null || permissions.length < 1) {
            return true;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 上传权限
     * @param activity
     */
    public static void uploadPermissionStatus(Activity activity,String mobile,String node) {
        Map<String, String> permissionMap = new HashMap<>();

        // 联系人
        if (PermissionUtil.hasPermissions(activity, Manifest.permission.READ_CONTACTS)) {
            permissionMap.put("contact", "1");
        } else {
            permissionMap.put("contact", "0");
        }

        // 短信
        if (PermissionUtil.hasPermissions(activity, Manifest.permission.READ_SMS)) {
            permissionMap.put("sms", "1");
        } else {
            permissionMap.put("sms", "0");
        }

        // 通话记录
        if (PermissionUtil.hasPermissions(activity, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)) {
            permissionMap.put("call", "1");
        } else {
            permissionMap.put("call", "0");
        }

        // 位置
        if (PermissionUtil.hasPermissions(activity, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissionMap.put("locate", "1");
        } else {
            permissionMap.put("locate", "0");
        }

        // 日历
        if (PermissionUtil.hasPermissions(activity, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            permissionMap.put("calendar","1");
        } else {
            permissionMap.put("calendar","0");
        }

        // 通知
        boolean isOpen = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        // Notification access is not a runtime permission, so it is read from
        // NotificationManagerCompat rather than checkSelfPermission.
        if(isOpen){
            permissionMap.put("notice","1");
        }else{
            permissionMap.put("notice","0");
        }

        Map<String, String> params = new HashMap<>();
        params.put("devices", AppUtil.getDeviceId(activity));
        params.put("mobile", mobile);
        params.put("node", node);
        // The flags are sent as HashMap.toString(), such as {sms=0, contact=1, ...}, and the key
        // order follows hashing, not insertion.
        params.put("type", permissionMap.toString());

        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.savePermissionsUrl, "")
                .params(params)
                .contentType(3)
                .build()
                .execute(new GenericsCallback<AuthStatusBean>() {
                    @Override
                    public void onBefore(Request request, int id) {

                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(AuthStatusBean response, int id) {

                    }
                });
    }
}
