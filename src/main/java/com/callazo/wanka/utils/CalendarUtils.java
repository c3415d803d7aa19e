/*
 * Adds a timed reminder to the device calendar through the calendar content provider.
 * addCalendarReminder finds a calendar, or creates a local one as a sync adapter when none exists.
 * It then reuses a matching event or inserts a new one, and finally inserts an alert reminder for
 * it. Each failing stage is reported through onCalendarRemindListener with its own status, and
 * success calls onSuccess.
 */
package com.callazo.wanka.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.TimeZone;

public class CalendarUtils {


    /**
     * Identity values written when a local calendar has to be created.
     */
    private static String calendarName = "XXXX";
    private static String accountName = "XXXX";
    private static String accountType = "XXXXX";
    private static String displayName = "XXXXX";
    private static String calendarsUri = "content://com.android.calendar/calendars";
    private static String eventsUri = "content://com.android.calendar/events";
    private static String remindersUri = "content://com.android.calendar/reminders";


    /**
     * Inserting as a sync adapter needs the account name and type both in the values and as query
     * parameters; returns the new calendar row id, or -1 when the insert returns null.
     */
    private static long createLocalCalendar(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, calendarName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(calendarsUri);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    public static void addCalendarReminder(Context context, @NonNull String title, String describe, long begin, long end,
                                           int minutes, onCalendarRemindListener remindListener) {

        // A negative id means no calendar could be found or created.
        long calendarId = getOrCreateCalendarId(context);
        if (calendarId < 0) {
            if (remindListener != null)
                remindListener.onError(onCalendarRemindListener.Status._CALENDAR_ERROR);
            return;
        }

        // Reusing an existing event avoids a duplicate event on repeated calls, but a new reminder
        // row is still inserted for it every time.
        String eventId = findEventId(context, calendarId, title, describe, begin, end);
        if (TextUtils.isEmpty(eventId)) {
            //插入事件返回事件ID
            Uri eventUri = insertEvent(context, calendarId, title, describe, begin, end);
            if (eventUri == null) {
                if (remindListener != null)
                    remindListener.onError(onCalendarRemindListener.Status._EVENT_ERROR);
                return;
            }
            eventId = ContentUris.parseId(eventUri) + "";
        }

        //插入提醒
        //事件ID，提前提醒的时间，提醒方式
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // MINUTES is how many minutes before the event start the alert fires, e.g. 15 alerts a
        // quarter hour before begin.
        values.put(CalendarContract.Reminders.MINUTES, minutes);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri result = context.getContentResolver().insert(Uri.parse(remindersUri), values);

        if (result == null) {
            if (remindListener != null)
                remindListener.onError(onCalendarRemindListener.Status._REMIND_ERROR);
            return;
        }
        if (remindListener != null)
            remindListener.onSuccess();

    }

    /**
     * 首先获取日历的地址，如果未添加账户，则创建本地日历账户
     *
     * @param context
     * @return
     */
    private static int getOrCreateCalendarId(Context context) {
        // If the lookup finds no calendar, one is created and the lookup runs again, so the
        // returned id comes from the query, not from the insert.
        int calId = queryCalendarId(context);
        if (calId >= 0) return calId;
        if (createLocalCalendar(context) >= 0)
            return queryCalendarId(context);
        return -1;
    }

    private static int queryCalendarId(Context context) {
        // Sorting by access level ascending and moving to the last row picks a calendar with the
        // highest access level, such as one the user owns.
        Cursor calendarCursor = context.getContentResolver().query(Uri.parse(calendarsUri), null,
                null, null, CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " ASC ");
        if (calendarCursor == null) {
            if (calendarCursor != null)
                calendarCursor.close();
            return -1;
        }
        try {
            // An empty result gives -1; the finally block closes the cursor on every path after
            // this point.
            if (calendarCursor.getCount() <= 0) return -1;
            calendarCursor.moveToLast();
            return calendarCursor.getInt(calendarCursor.getColumnIndex(CalendarContract.Calendars._ID));
        } finally {
            calendarCursor.close();
        }
    }

    /**
     * 插入事件
     */
    private static Uri insertEvent(Context context, long calendarId, String title, String describe, long begin, long end) {

        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, describe);
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.DTSTART, begin);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有提醒

        // The provider requires a time zone on inserted events; the device default is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        return context.getContentResolver().insert(Uri.parse(eventsUri), event);
    }

    private static String findEventId(Context context, long calendarId, String title, String describe, long begin, long end) {

        // Instances between begin and end, both in milliseconds, are queried, which also covers
        // recurring events expanded into that window.
        Uri.Builder eventBuilder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(eventBuilder, begin);
        ContentUris.appendId(eventBuilder, end);
        Cursor eventCursor = context.getContentResolver().query(eventBuilder.build(), null, null,
                null, null);
        try {
        if (eventCursor.moveToFirst()) {
            do {
                String title1 = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                String describe1 = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.DESCRIPTION));
                long calendarId1 = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.CALENDAR_ID));
                long begin1 = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Events.DTSTART));

                // A match needs the same title, description, calendar and start time; the end time
                // is not compared. The event id, not the instance id, is returned.
                if (TextUtils.equals(title, title1) &&
                        TextUtils.equals(describe, describe1) && calendarId == calendarId1
                        && begin == begin1)
                    return eventCursor.getString(eventCursor
                            .getColumnIndex(CalendarContract.Instances.EVENT_ID));
            } while (eventCursor.moveToNext());

        }
        } finally {
            eventCursor.close();
        }
        // An empty string tells the caller that no matching event exists, so a new one is
        // inserted.
        return "";
    }

    /**
     * Status tells which stage failed: finding or creating the calendar, inserting the event, or
     * inserting the reminder.
     */
    public interface onCalendarRemindListener {

        enum Status {
            _CALENDAR_ERROR, _EVENT_ERROR, _REMIND_ERROR
        }

        void onError(Status status);

        void onSuccess();

    }
}
