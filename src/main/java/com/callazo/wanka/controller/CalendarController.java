/*
 * Syncs the server's repayment-plan dates into the device calendar as reminder events, through one
 * shared instance. A caller first stores its activity (initCalendarUris also picks the provider
 * URIs). Then checkAndSync or checkIndexReminder decides whether to fetch: without calendar
 * permission a consent dialog leads to a permission request or the app settings page, and with it
 * the plan is posted for. On a successful reply, today's date is stamped in SharedPreferences
 * under a page- or source-specific key. Events titled calendarTitle are then deleted, and dated
 * events with alert reminders are inserted. The asynchronous callbacks read whatever the last
 * caller left in the fields.
 */
package com.callazo.wanka.controller;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.callazo.wanka.R;
import com.callazo.wanka.manager.DialogManager;
import com.callazo.wanka.model.bean.RepaymentPlanBean;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.network.net.CustomOkHttpUtils;
import com.callazo.wanka.network.net.GenericsCallback;
import com.callazo.wanka.network.url.WankaApiUrls;
import com.callazo.wanka.ui.activity.RepaymentCalendarActivity;
import com.callazo.wanka.utils.CommonUtils;
import com.callazo.wanka.utils.LogUtil;
import com.callazo.wanka.utils.NotificationController;
import com.callazo.wanka.utils.PermissionUtil;
import com.callazo.wanka.utils.PermissionUtils;
import com.callazo.wanka.utils.SPUtils;
import com.callazo.wanka.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 日历控制类
 **/

public class CalendarController {
    /**
     * Single shared instance, so activity, calendarType, repayType and source hold
     * whatever the last caller set, and the network callbacks read them then.
     */
    private Activity activity;
    /**
     * Only "1" is tested, in showCreditDialog, to choose the not-on-credit consent text; any other
     * value, including null, gives the on-credit text.
     */
    private String calendarType;
    /**
     * removeOldEvents deletes events whose title equals this string and addCalendarEvents writes
     * it, so both stay in step only while this single value is used.
     */
    private String calendarTitle = "万卡还款日历";
    /**
     * Static and empty until initCalendarUris runs; removeOldEvents and addCalendarEvents parse
     * these, so that call has to come first.
     */
    private static String calendarsUri = "";
    private static String eventsUri = "";
    private static String remindersUri = "";

    /**
     * Each entry is split on '-' by addCalendarEvents into year, month and day parts.
     */
    private List<String> dateList;//获取月份的日期集合
    /**
     * Assigned only by checkIndexReminder and never reset here, so every later successful sync
     * also stamps index_date.
     */
    private String source;//获取还款计划的地方
    private Dialog authDialog;
    private String repayType;//获取计划类型
    /**
     * Overwritten by each date check and by onResponse with today's date in yyyy-MM-dd form.
     */
    private String todayDate;

    private CalendarController() {
    }

    public static CalendarController getInstance() {
        return SingletonInstance.get();
    }

    //单例实现类
    private static class SingletonInstance {
        /**
         * The JVM initialises this holder class on the first get call, so the instance is created
         * lazily, exactly once, without explicit locking.
         */
        private final static CalendarController instance = new CalendarController();

        static CalendarController get() {
            return instance;
        }
    }

    /**
     * Build.VERSION.SDK is a string, hence the parse; level 8 and above use the
     * com.android.calendar authority, older levels the legacy calendar authority.
     */
    public void initCalendarUris(Activity act) {
        this.activity = act;

        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            calendarsUri = "content://com.android.calendar/calendars";
            eventsUri = "content://com.android.calendar/events";
            remindersUri = "content://com.android.calendar/reminders";
        } else {
            calendarsUri = "content://calendar/calendars";
            eventsUri = "content://calendar/events";
            remindersUri = "content://calendar/reminders";
        }
    }

    /**
     * Entry point for the borrow (JK) and repay (HK) pages. It reports permission status, picks
     * the preference key that records the last sync day, then shows the consent dialog or fetches
     * the plan. For any other repayType no status is uploaded.
     */
    public void checkAndSync(Activity activity, String calendarType, String repayType) {
        this.activity = activity;
        this.calendarType = calendarType;
        this.repayType = repayType;
        String keyDate = "";
        if ("JK".equals(repayType)) {
            PermissionUtil.uploadPermissionStatus(activity, UserBaseInfo.getInstance().loginMobile, "Loan");
            keyDate = "borrow_page_date";
        } else if ("HK".equals(repayType)) {
            PermissionUtil.uploadPermissionStatus(activity, UserBaseInfo.getInstance().loginMobile, "repayment");
            keyDate = "repayment_page_date";
        }
        if (!PermissionUtil.hasPermissions(activity,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            showCreditDialog();
        } else {
            // checkTodayReminded skips the request when keyDate already holds today; onResponse
            // stamps the date of its own run.
            if (checkTodayReminded(keyDate)) return;
            requestRepaymentPlan();
        }
    }

    /**
     * 检查权限通过后是否需要自动同步日程
     */
    public void syncIfPermitted() {
        // Relies on the activity stored by an earlier call. Unlike checkAndSync, it shows no
        // dialog without permission and does no date check of its own.
        if (PermissionUtil.hasPermissions(activity,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            requestRepaymentPlan();
        }
    }

    /**
     * Posts an empty form to the plan endpoint; the callback runs later and reads activity,
     * repayType and source as they are then, not as they were when the request was sent.
     */
    private void requestRepaymentPlan() {
        Map<String, String> params = new HashMap<>();

        CustomOkHttpUtils.postFormBuilder(WankaApiUrls.repayPlanCalendarUrl, "").params(params).build().execute(new GenericsCallback<RepaymentPlanBean>() {
            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void onResponse(RepaymentPlanBean response, int id) {
                // When handleErrorCode returns false, handling stops before any preference or
                // calendar write.
                if (!CommonUtils.handleErrorCode(response.getStatus(), response.getMessage(), activity)) {
                    return;
                }
                if (CommonUtils.isSuccessStatus(response.getStatus(), true, response.getData())) {
                    // Stamping happens before the calendar is touched, so a failed insert still
                    // marks today as synced and checkTodayReminded will skip further syncs that
                    // day.
                    todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                    dateList = response.getData();
                    if ("JK".equals(repayType)) {//借款页面
                        SPUtils.put(activity, "borrow_page_date", todayDate);
                        Toast.makeText(activity, activity.getString(R.string.calendar_borrow_remind), Toast.LENGTH_SHORT).show();
                    } else if ("HK".equals(repayType)) {//还款页面
                        SPUtils.put(activity, "repayment_page_date", todayDate);
                        Toast.makeText(activity, activity.getString(R.string.calendar_repayment_remind), Toast.LENGTH_SHORT).show();
                    }
                    // The source stamps are independent of the repayType stamps above, so one
                    // response can write both a page key and a source key.
                    if ("setting".equals(source)) {//设置提醒的
                        SPUtils.put(activity, "setting_date", todayDate);

                    }
                    if ("bill".equals(source)) {//账单页面
                        SPUtils.put(activity, "bill_date", todayDate);

                    }
                    if ("index".equals(source)) {//首页
                        SPUtils.put(activity, "index_date", todayDate);

                    }

                    // Deletion runs even when the new list is empty, so an empty plan leaves no
                    // events with calendarTitle.
                    removeOldEvents();
                    if (dateList.size() <= 0) {
                        return;
                    }
                    addCalendarEvents();


                } else {
                    Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a toast; no date is stamped, so the next check will try again.
                ToastUtils.showToast("网络异常，请检查网络后重试");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        });

    }

    /**
     * Builds a non-cancelable consent dialog. Cancel dismisses it, toasts and moves on to the
     * notification permission check. Open dismisses it and calls requestCalendarPermission(false),
     * which requests permission or opens app settings.
     */
    private void showCreditDialog() {
        authDialog = new Dialog(activity, R.style.DepositCardDialog);
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.dialog_calendar_auth, null);
        authDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        new DialogManager().show(authDialog, 1);

        authDialog.getWindow().setContentView(contentView);
        authDialog.setCancelable(false);
        TextView tvCreditContent = contentView.findViewById(R.id.tv_credit_content);

        // The only place calendarType is read.
        if ("1".equals(calendarType)) {
            tvCreditContent.setText(activity.getResources().getString(R.string.not_on_credit_content));
        } else {
            tvCreditContent.setText(activity.getResources().getString(R.string.on_credit_content));
        }

        TextView tvCancle = (TextView) contentView.findViewById(R.id.calendar_auth_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authDialog.dismiss();
                Toast.makeText(activity, "未能成功授权，无法设置还款提醒，请重试", Toast.LENGTH_SHORT).show();
                NotificationController.getInstance().checkNotificationPermission(activity);
            }
        });
        TextView tvCallReal = (TextView) contentView.findViewById(R.id.calendar_auth_open);
        tvCallReal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authDialog.dismiss();
                requestCalendarPermission(false);
            }
        });
    }

    /**
     * Fetches the plan with no permission or date check; the grant callback uses it to sync
     * straight after permission is given.
     */
    public void reload() {
        requestRepaymentPlan();
    }

    /**
     * Requests both calendar permissions when neither is granted. Otherwise isNeedTip chooses
     * between showAuthDialog, which sends the user to settings, and opening the app settings page
     * directly.
     */
    public void requestCalendarPermission(final boolean isNeedTip) {
        final String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

        int checkReadCalendar = activity.checkSelfPermission(permissions[0]);
        int checkWriteCalendar = activity.checkSelfPermission(permissions[1]);
        if (checkReadCalendar != PackageManager.PERMISSION_GRANTED &&
                checkWriteCalendar != PackageManager.PERMISSION_GRANTED) {
            PermissionUtils.requestPermission(activity, new PermissionUtils.PermissionQuestListener() {
                @Override
                public boolean isUserDefultDialog() {
                    return false;
                }

                @Override
                public void onDefultDialogPrositiveClick() {

                }

                @Override
                public void onDefultDialogNegativeClick() {

                }

                @Override
                public PermissionUtils.PermissionDialogMessage onAlwaysDeniedData() {
                    return null;
                }

                // Re-syncs through the shared instance, clears the suspend_sync_repayment flag,
                // toasts, and closes the activity when it is a RepaymentCalendarActivity.
                @Override
                public void onGranted() {
                    CalendarController.getInstance().reload();
                    SPUtils.put(activity, "suspend_sync_repayment", false);
                    ToastUtils.showToast("还款日历开启成功");
                    if (activity instanceof RepaymentCalendarActivity) {
                        activity.finish();
                    }
                }

                @Override
                public void onDenied(List<String> denyPermissions) {
                    //日历权限拒绝也提示
                    NotificationController.getInstance().checkNotificationPermission(activity);

                }

                @Override
                public void onAlwaysDeniedPermission() {
                    //日历权限拒绝也提示
                    NotificationController.getInstance().checkNotificationPermission(activity);

                }
            }, permissions);

        } else {
            if (isNeedTip) {
                showAuthDialog();
            } else {
                //跳设置
                SPUtils.put(activity, "suspend_sync_repayment", false);
                // ACTION_APPLICATION_DETAILS_SETTINGS with a package URI opens this app's own
                // settings page, where the user grants calendar access manually.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        }
    }


    /**
     * Uses the same layout as showCreditDialog but keeps the layout's own text; its Open button
     * clears suspend_sync_repayment and opens the app settings page instead of requesting
     * permission.
     */
    private void showAuthDialog() {
        final Dialog dialog = new Dialog(activity, R.style.DepositCardDialog);
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.dialog_calendar_auth, null);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        new DialogManager().show(dialog, 1);

        dialog.getWindow().setContentView(contentView);
        dialog.setCancelable(false);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.calendar_auth_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Toast.makeText(activity, "未能成功授权，无法设置还款提醒，请重试", Toast.LENGTH_SHORT).show();
                NotificationController.getInstance().checkNotificationPermission(activity);
            }
        });
        TextView tvOpen = (TextView) contentView.findViewById(R.id.calendar_auth_open);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(activity, "suspend_sync_repayment", false);
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);

            }
        });
    }

    /**
     * 删除标题为还款日历的已有事件
     */
    public void removeOldEvents() {
        Cursor cursor = null;
        ContentResolver cr = activity.getContentResolver();
        Uri uri = Uri.parse(eventsUri);

        try {
            // Queries every event the provider exposes, with all columns, and matches the title in
            // Java rather than in a selection clause.
            cursor = cr.query(uri, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    if (!TextUtils.isEmpty(title) && calendarTitle.equals(title)) {
                        // The _id comes back as a string and is parsed to int; deleteEvent builds
                        // its URI from CalendarContract.Events.CONTENT_URI, not from eventsUri.
                        int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("_id")));
                        deleteEvent(id);
                    }

                }
            }
        } catch (Exception e) {
            // Any failure, such as a denied permission or a bad _id, is printed, and the rows
            // after it are not processed.
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on both the normal and the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    //根据id删除特定事件
    private void deleteEvent(int id) {
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
        activity.getContentResolver().delete(uri, null, null);
    }

    /**
     * Finds a calendar the app may write to, then inserts a titled event and an alert reminder for
     * the entries in dateList.
     */
    private void addCalendarEvents() {
        ContentValues event;
        long eventID = 1;
        // Kept as "1" when no writable calendar exists. Otherwise it is taken from the first
        // calendar in the calendars table that the user can write to.
        String calId = "1";

        Uri uriEvent = Uri.parse(eventsUri);
        Cursor cursor = null;
        //查找日历账户Id
        cursor = activity.getContentResolver().query(Uri.parse(calendarsUri), null,
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + ">=?",
                new String[]{String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)}, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            calId = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars._ID));//获取日历账户Id
        }
        for (int i = 0; i < dateList.size(); i++) {
            //添加日历事件
            event = new ContentValues();
            event.put(Events.TITLE, calendarTitle);
            event.put(Events.DESCRIPTION, "https://app.example/go/k");
            event.put(Events.CALENDAR_ID, calId); //插入账户的Id
            // For a date string with month part 3, the Calendar month index becomes 2, since
            // Calendar months start at 0.
            String date[] = dateList.get(i).trim().split("-");
            //设置事件提醒开始时间
            Calendar beginTime1 = Calendar.getInstance();
            // set() leaves seconds and milliseconds from the current time, so the start is 9:00
            // plus those, in the default time zone.
            beginTime1.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), 9, 0);
            long start = beginTime1.getTime().getTime();
            //设置事件结束时间
            Calendar endTime1 = Calendar.getInstance();
            // The end is 23:59 the same day, so the event spans the rest of the payment day.
            endTime1.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), 23, 59);
            long end = endTime1.getTime().getTime();
            event.put(Events.DTSTART, start);
            event.put(Events.DTEND, end);
            event.put(Events.HAS_ALARM, 1);//0表示不提醒，1表示提醒
            //TimeZone.getDefault()返回默认时区
            event.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            try {
                //日历将事件添加到数据库
                Uri newEvent = activity.getContentResolver().insert(Uri.parse(eventsUri), event);
                // The new event's id is the last path segment of the returned URI; a null URI
                // throws, and the empty catch skips that date's reminder.
                eventID = Long.parseLong(newEvent.getLastPathSegment());//返回新建事件的id
                //添加日历提醒
                ContentValues values = new ContentValues();
                // With 0 minutes the alert fires at DTSTART, that is at 9:00.
                values.put(Reminders.MINUTES, 0);//设置提前几分钟提醒
                values.put(Reminders.EVENT_ID, eventID); //添加Id
                values.put(Reminders.EVENT_ID, eventID);
                values.put(Reminders.METHOD, Reminders.METHOD_ALERT);
                ContentResolver cr = activity.getContentResolver();
                int checkReadCalendar = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
                // If WRITE_CALENDAR is missing at this point the whole method returns, so no later
                // dates are processed.
                if (checkReadCalendar != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                cr.insert(Reminders.CONTENT_URI, values);

            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }


    }

    /**
     * Home-page variant of the daily guard. If index_date already holds today it returns;
     * otherwise it sets source to "index" and syncs only when permission is already held.
     */
    public void checkIndexReminder() {
        final long lt = System.currentTimeMillis();
        Date date = new Date(lt);
        SimpleDateFormat selectTime = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = selectTime.format(date);
        LogUtil.logDebugWithTag("Tag","str_time = " + todayDate);
        String keyDate = "index_date";
        if (SPUtils.contains(activity, keyDate)) {
            String localDate = (String) SPUtils.get(activity, keyDate, "");
            if (todayDate.equals(localDate)) {
                LogUtil.logDebugWithTag("tag",keyDate + todayDate);
                return;
            }
        }

        source = "index";
        syncIfPermitted();
    }

    /**
     * Returns true only when keyDate is stored and equals today's yyyy-MM-dd string, after showing
     * the page's toast. Otherwise it returns false and the caller fetches. It also refreshes
     * todayDate as a side effect.
     */
    public boolean checkTodayReminded(String keyDate) {
        final long lt = System.currentTimeMillis();
        Date date = new Date(lt);
        SimpleDateFormat selectTime = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = selectTime.format(date);
        LogUtil.logDebugWithTag("Tag", "str_time = " + todayDate);
        if (SPUtils.contains(activity, keyDate)) {
            String localDate = (String) SPUtils.get(activity, keyDate, "");

            if (todayDate.equals(localDate)) {
                if ("JK".equals(repayType)) {
                    Toast.makeText(activity, activity.getString(R.string.calendar_borrow_remind), Toast.LENGTH_SHORT).show();
                } else if ("HK".equals(repayType)) {
                    Toast.makeText(activity, activity.getString(R.string.calendar_repayment_remind), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
        return false;
    }
}
