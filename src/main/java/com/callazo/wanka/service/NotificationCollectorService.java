/*
 * Listens for status-bar notifications. The system calls it as each one is posted or removed. For
 * a posted notification it reads the id, the notification object, the package, the post time, the
 * tag and the clearable and ongoing flags. Removal is passed straight to the base class.
 */
package com.callazo.wanka.service;

import android.annotation.SuppressLint;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.annotation.RequiresApi;

/**
 * SuppressLint silences lint's override-abstract check for this subclass.
 */
@RequiresApi
@SuppressLint("OverrideAbstract")
public class NotificationCollectorService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted( sbn );
        //Notification的ID
        sbn.getId();
        //保存Notification相关信息的实例
        sbn.getNotification();
        //获取发出此通知的包名
        sbn.getPackageName();
        //获取Notification发出的时间戳
        sbn.getPostTime();
        //Notification的Tag
        sbn.getTag();
        //是否可清除
        sbn.isClearable();
        //是否正在运行
        sbn.isOngoing();

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved( sbn );
    }
}
