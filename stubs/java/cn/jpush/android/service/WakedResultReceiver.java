// Stand-in for JCore (JPush's core SDK): the receiver told when another app woke this one.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the "woken" broadcast into {@link #onWake(Context, int)}; the wake type is the int
 * extra {@value #EXTRA_WAKE_TYPE}.
 */
public class WakedResultReceiver extends BroadcastReceiver {

    public static final String EXTRA_WAKE_TYPE = "wakeType";

    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(context, intent == null ? 0 : intent.getIntExtra(EXTRA_WAKE_TYPE, 0));
    }

    public void onWake(Context context, int wakeType) {
    }
}
