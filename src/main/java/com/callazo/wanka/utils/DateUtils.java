/*
 * Date and money formatting helpers built on SimpleDateFormat and DecimalFormat. Each call creates
 * its own formatter and uses the device's default locale and time zone.
 */
package com.callazo.wanka.utils;

import android.text.Spannable;
import android.text.SpannableString;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 获取当前系统的日期
     *
     * @return 系统当前日期
     */
    public static String getToday() {
        // 显示日期格式
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date curDate = new Date(System.currentTimeMillis());
        String dateStr = mSimpleDateFormat.format(curDate);

        return dateStr;
    }

    /**
     * 判断是否是今天
     *
     * @param date
     * @return
     */
    public static boolean isToday(String date) {
        // Compares exact strings against getToday's "yyyy-MM-dd" in the default time zone, so the
        // input must be zero-padded in that pattern; a null date gives false.
        String today = getToday();
        if (today.equals(date)) {
            return true;
        } else {
            return false;
        }
    }

    //help to format the money string to the money string and then change it to spannablestring

    public static Spannable formatMoney(String points) {
        // Input that cannot be parsed is returned unchanged. Only the exact string "0" becomes
        // "0,00". Other values are grouped and then cut at the locale's decimal separator, so
        // "1234.56" gives "1,234" where the locale groups with commas, and "0.0" gives "0".
        String value = points;
        try {
            float pointsFloat = Float.valueOf(points);
            if (points.equals("0")) {
                value = "0,00";
            } else {
                DecimalFormat format = new DecimalFormat("##,##0.00");
                value = format.format(pointsFloat);
                int separator = value.indexOf(format.getDecimalFormatSymbols().getDecimalSeparator());
                if (separator >= 0) {
                    value = value.substring(0, separator);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new SpannableString(value);
    }

    /**
     * 距给定时间是否已超过7天
     *
     * @param repaymentTime
     * @return
     */
    public static boolean isOverSevenDays(long repaymentTime) {
        // Formatting both times and parsing them back drops their milliseconds. day counts whole
        // elapsed days by integer division, and only a day count above 7 returns true. So 7 days
        // 23 hours gives day 7 and false, and a repaymentTime in the future gives a negative day
        // and false. hour, min and s are only logged.
        boolean overSevenTimes = false;
        //系统时间
        long mTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String mTimeStr = formatter.format(mTime);
        String repaymentTimeStr = formatter.format(repaymentTime);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date nowDate;
        java.util.Date endDate;
        try {
            nowDate = df.parse(mTimeStr);
            endDate = df.parse(repaymentTimeStr);
            Long l = nowDate.getTime() - endDate.getTime();
            Long day = l / (24 * 60 * 60 * 1000);
            Long hour = (l / (60 * 60 * 1000) - day * 24);
            Long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
            Long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            if (day > 7) {
                return true;
            }
            LogUtil.logErrorWithTag("tag", "day =" + day);
            LogUtil.logErrorWithTag("tag", "hour =" + hour);
            LogUtil.logErrorWithTag("tag", "min =" + min);
            LogUtil.logErrorWithTag("tag", "second =" + s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return overSevenTimes;
    }


}
