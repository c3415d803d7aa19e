/*
 * Shows a message center whose four notice tabs live in a ViewPager, opening on the tab chosen by
 * the "category" extra, and asks the presenter to check for new messages each time the activity
 * resumes. Through the NoticeMsgContract.View callbacks it shows or hides a tab's dot and shows a
 * toast when loading fails. When system notifications are off, it shows at most one permission
 * dialog per day. The dialog's positive button opens the app's system settings, and
 * onActivityResult closes the dialog once notifications are enabled. The top bar's right button
 * opens the reminder settings screen.
 */
package com.callazo.wanka.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.callazo.wanka.R;
import com.callazo.wanka.adapter.NoticeMessageAdapter;
import com.callazo.wanka.base.BaseViewActivity;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.databinding.ActivityNoticeMessageBinding;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.presenter.msgcenter.NoticeMsgContract;
import com.callazo.wanka.presenter.msgcenter.NoticeMsgPresenterImpl;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.PermissionUtil;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NoticeMessageActivity extends BaseViewActivity<ActivityNoticeMessageBinding> implements NoticeMsgContract.View {

    /**
     * The order matches the category switch in initParams: index 0 is "PUM", 1 "SYS", 2 "ACTIVITY"
     * and 3 "BONUS". tabLayout binds these titles to the ViewPager pages in that same order.
     */
    private String[] tabTitles = {"服务通知", "系统公告", "精选活动", "专属福利"};
    private NoticeMsgPresenterImpl presenter;

    /**
     * The tab selected at start. It stays 0 when the category extra matches none of the four
     * cases.
     */
    private int currentTab;
    /**
     * Kept so onActivityResult can close the permission dialog. It is null when the dialog was
     * never shown or has already been dismissed.
     */
    private CommonDialog dialog;
    /**
     * Bound to this instance and passed to setupTopBar as the right-hand button listener.
     */
    View.OnClickListener remindClickListener = this::openRemindSetting;

    @Override
    public void onLoadFailed() {

        Toast.makeText(this, "网络异常，请检查网络后重试", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void hideDot(int tabIndex) {
        getBinding().tabLayout.hideMsg(tabIndex);
    }

    @Override
    public NoticeMessageActivity getActivity() {
        return this;
    }

    @NonNull
    @Override
    protected ActivityNoticeMessageBinding getViewBinding() {
        return ActivityNoticeMessageBinding.inflate(getLayoutInflater());
    }

    /**
     * Called from onResume, so the new-message check runs again on every return to this screen.
     * presenter must already have been set by initParams.
     */
    public void loadData() {
        presenter.checkNewMessages();
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message;
    }

    @SuppressLint("NewApi")
    @Override
    protected void initParams() {

        // Created before anything else because loadData dereferences it.
        presenter = new NoticeMsgPresenterImpl(this);

        String category = "PUM";
        // A missing extras bundle and a missing key both fall back to "PUM", which means tab 0.
        if (getIntent().getExtras() != null) {
            category = getIntent().getExtras().getString("category", "PUM");
        }

        switch (category) {
            case "PUM":
                currentTab = 0;
                break;
            case "SYS":
                currentTab = 1;
                break;
            case "ACTIVITY":
                currentTab = 2;
                break;
            case "BONUS":
                currentTab = 3;
                break;
        }

        CommonUtils.setupTopBar(this,
                true,
                null,
                "",
                null,
                true,
                false,
                true,
                R.drawable.houtou_icon,
                "消息中心",
                "",
                remindClickListener, true, R.drawable.select_mine_setting_btn);

        // With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
        // recreate their fragments.
        getBinding().viewPager.setOffscreenPageLimit(3);
        NoticeMessageAdapter adapter = new NoticeMessageAdapter(getSupportFragmentManager());
        getBinding().viewPager.setAdapter(adapter);
        // Titles are bound before setCurrentTab so that the selected index already exists in the
        // tab layout.
        getBinding().tabLayout.setViewPager(getBinding().viewPager, tabTitles);
        getBinding().tabLayout.setCurrentTab(currentTab);

        // The prompt appears only when the stored timestamp (default 0) is not from today and
        // notifications are off. For example, a prompt shown this morning blocks another until
        // tomorrow. The timestamp is written only when the dialog is actually shown.
        if (!TimeUtils.isSameDay((Long) SPUtils.getPreference(NoticeMessageActivity.this, "notice_date_msg", 0L), System.currentTimeMillis()) & !CommonUtils.isNotificationEnabled(NoticeMessageActivity.this)) {
            SPUtils.putPreference(NoticeMessageActivity.this, "notice_date_msg", System.currentTimeMillis());
            showNotificationPermissionDialog();
        }
        PermissionUtil.uploadPermissionStatus(this, UserBaseInfo.getInstance().loginMobile, "messageCenter");
    }

    @Override
    public void showDot(int tabIndex) {
        getBinding().tabLayout.showDot(tabIndex);
    }

    @SensorsDataInstrumented
    private void openRemindSetting(View view) {
        startActivity(RemindSettingActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void showNotificationPermissionDialog() {
        // The dialog uses the notice icon and ignores outside touches. Its negative button closes
        // it through the builder, and its positive button opens app settings.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_common_permission, null);
        ImageView iv = view.findViewById(R.id.dialog_common_icon);
        iv.setImageResource(R.drawable.notice_icon);
        CommonDialog.Builder builder = new CommonDialog.Builder(this, 16);
        dialog = builder.setContentView3(view)
                .setTitle("开启通知权限")
                .setMessage(getString(R.string.home_message_dialog_tips))
                .setNegativeButton("不用了", v -> closeDialog(builder, v))
                .setPositiveButton("去开启", this::openAppSettings)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        new DialogManager().show(dialog, 1);
    }

    @SensorsDataInstrumented
    private static void closeDialog(CommonDialog.Builder builder, View v) {
        builder.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void openAppSettings(final View v) {
        // Opens the system app-details page for this package. Request code 1 makes the result come
        // back to onActivityResult.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 1);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs for every returning result, whatever the request code. If notifications are
        // still off, the dialog stays open so the user can try again.
        if (dialog != null) {
            if (CommonUtils.isNotificationEnabled(this)) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }
}
