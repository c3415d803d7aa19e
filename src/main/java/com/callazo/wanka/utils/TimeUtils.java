package com.callazo.wanka.utils;

import android.annotation.SuppressLint;

import java.text.Format;
import java.text.SimpleDateFormat;

public class TimeUtils {
    /**
     * 判断两个时间是不是同一天
     * @param time1 时间戳1 -- 单位：毫秒
     * @param time2 时间戳2 -- 单位：毫秒
     * @return true是同一天，false 不是同一天
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isSameDay(long time1, long time2){
        // Days are compared as yyyy-MM-dd strings in the default time zone, so midnight follows
        // device settings.
        Format sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = sdf.format(time1);
        String date2 = sdf.format(time2);
        return date1.equals(date2);
    }
}
