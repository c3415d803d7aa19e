/*
 * Response bean carrying a status string, which is set only through the constructor.
 */
package com.callazo.wanka.h5.jsbridge.bean.jscalljava.resp;

import com.callazo.wanka.h5.jsbridge.base.BaseH5Resp;

public class CalendarReminderH5Resp extends BaseH5Resp {

        public String status;


    public CalendarReminderH5Resp(String status) {
            this.status = status;
    }



}
