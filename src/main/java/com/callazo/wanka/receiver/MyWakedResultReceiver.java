/*
 * Receives JPush wake-up results and logs the wake type.
 */
package com.callazo.wanka.receiver;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

import com.callazo.wanka.utils.LogUtil;

public class MyWakedResultReceiver extends WakedResultReceiver {

    @Override
    public void onWake(Context context, int wakeType) {
        // The base handling runs before the log line.
        super.onWake(context, wakeType);
        LogUtil.logDebugWithTag("MyWakedResultReceiver","wakeType拉起类型--->" + wakeType + "--Activity形式--");
    }
}
