/*
 * Shows home-screen dialogs picked by a type string. The only type handled opens a dialog that
 * asks the user to turn on notifications. The activity and the dialog manager are read from the
 * fragment once, in the constructor, and are reused for every dialog. The dialog is built with
 * CommonDialog.Builder and handed to DialogManager rather than shown directly.
 */
package com.callazo.wanka.presenter.homedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.callazo.wanka.R;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.viewinterface.IFirstFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeDialogPresenterImpl implements IHomeDialogPresenter {
    private Activity activity;

    private  DialogManager dialogManager;

    public HomeDialogPresenterImpl(IFirstFragment firstFragment) {
        activity = firstFragment.getActivity3();
        dialogManager = firstFragment.getDialogManager();
    }

    @Override
    public void showDialog(String dialogType) {
        // Any exception is logged and swallowed, including the NullPointerException a null
        // dialogType causes in the switch; unknown types do nothing.
        try {
            switch (dialogType) {
                case "type_notification_dialog":
                    showNotificationPermissionDialog();
                    break;
            }
        } catch (Exception e) {
            LogUtil.logDebugWithTag("HomeDialogPresenterImpl", "showDialog-->" + e.getMessage());
        }
    }


    private void showNotificationPermissionDialog() {
        // The layout is inflated without a parent and then given to the builder as the dialog's
        // content view.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common_permission, null);
        ImageView img = (ImageView) view.findViewById(R.id.dialog_common_icon);
        img.setImageResource(R.drawable.notice_icon);

        final CommonDialog.Builder builder = new CommonDialog.Builder(activity,
                16);
        Dialog noticeDialog = builder.setContentView3(view).setTitle("开启通知权限")
                .setMessage(activity.getString(R.string.home_message_dialog_tips))
                .setNegativeButton("不用了", new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The negative button closes the dialog through the builder that created
                        // it.
                        builder.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                })
                .setPositiveButton("去开启", new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // The positive button opens the system's app-details settings page for
                        // this package, built from a package: URI.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package",activity.getPackageName(),null);
                        intent.setData(uri);
                        activity.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).create();
        // A tap outside the dialog does not close it, so the user must choose one of the buttons.
        noticeDialog.setCanceledOnTouchOutside ( false );
        // Display goes through DialogManager instead of calling show on the dialog itself.
        dialogManager.show(noticeDialog, 1);
    }


}
