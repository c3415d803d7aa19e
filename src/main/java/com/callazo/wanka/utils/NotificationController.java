/*
 * Lazily created singleton that asks the user to turn on notifications when the app's
 * notifications are disabled. checkNotificationPermission is the entry point and returns at once
 * when notifications are enabled. Otherwise each call builds a new dialog and a new DialogManager
 * to show it. The positive button opens the system's app details settings for this package, the
 * negative button only dismisses, and both report the click to the Sensors tracking helper after
 * acting.
 */
package com.callazo.wanka.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;

import com.callazo.wanka.R;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.manager.DialogManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NotificationController {
    private NotificationController(){

    }
    /**
     * Holder-class idiom: the JVM initializes this class on the first getInstance call, which
     * gives lazy, thread-safe creation without locking.
     */
    private static class SingletonInstance{
        private static final NotificationController instance = new NotificationController();
        static NotificationController getInstance(){
            return instance;
        }
    }
    public static NotificationController getInstance(){
        return SingletonInstance.getInstance();
    }

    /**
     * 显示权限弹窗
     * @param activity
     */
    private void showPermissionDialog(final Activity activity) {
        DialogManager dialogManager = new DialogManager();

        // Inflated with a null parent, so the dialog builder receives the view detached.
        View commonLayout = LayoutInflater.from(activity).inflate(R.layout.dialog_common_permission, null);
        ImageView mDialogIcon = commonLayout.findViewById(R.id.dialog_common_icon);
        mDialogIcon.setImageResource(R.drawable.notice_icon);

        final CommonDialog.Builder builder=new CommonDialog.Builder(activity, 16);
        Dialog dialog = builder.setContentView3(commonLayout)
            .setTitle("开启通知权限")
            .setMessage(activity.getString(R.string.home_message_dialog_tips))
            .setNegativeButton("不用了", new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Dismissed through the captured builder, because the Dialog local is not yet
                    // assigned while these listeners are being created.
                    builder.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }).setPositiveButton("去开启", new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                builder.dismiss();
                // 进入设置系统应用权限界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package: URI with this app's package name targets its own details page.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }).create();

        // Touching outside the dialog does not dismiss it, so the user has to choose a button or
        // use back.
        dialog.setCanceledOnTouchOutside(false);
        dialogManager.show(dialog, 1);
    }

    public void checkNotificationPermission(Activity activity){
        boolean isOpen = NotificationManagerCompat.from(activity).areNotificationsEnabled();
        if(isOpen){
            return;
        }
        showPermissionDialog(activity);
    }

}
