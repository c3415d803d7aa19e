// Stand-in for JCore (JPush's core SDK): the user's consent to data collection.
package cn.jiguang.api.utils;

import android.content.Context;

/**
 * Holds whether the user lets the push service collect device data. Consent is given until the
 * app withdraws it; without it the push service does not register the device.
 */
public class JCollectionAuth {

    private static volatile boolean auth = true;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
