/*
 * Request from H5 to add a calendar reminder; both fields are plain text, and eventTime is not
 * parsed here.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.req;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Req;

/**
 *
 * <h1>当前类的功能:设置日历</h1>
*/

public class CalendarEventReminderH5Req extends BaseH5Req {
    public String  eventTime; //设置提醒时间
    public  String  message; //设置日历备注
}
