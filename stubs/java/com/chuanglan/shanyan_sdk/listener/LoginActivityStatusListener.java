// Stand-in for the ShanYan (Chuanglan) one-key login SDK: lifecycle callback of the auth page.
package com.chuanglan.shanyan_sdk.listener;

import android.app.Activity;

/**
 * Told when the SDK's authorisation page Activity is created and destroyed.
 */
public interface LoginActivityStatusListener {
    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);
}
