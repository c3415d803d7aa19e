// Stand-in for the Megvii ID-card quality SDK: its licence client, talking to a licence server that always refuses.
package com.megvii.megcardquality.internal;

import android.content.Context;
import android.util.Log;

import com.renlarel.finauthcardquality.CardQualityLicense;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Licence server stand-in: it builds the request context for this device, but every
 * authorisation and every licence offered is refused, so no licence is ever cached and the
 * card-quality check stays locked.
 */
public class LicenseCore {
    private static final String TAG = "LicenseCore";
    private static final LicenseCore INSTANCE = new LicenseCore();

    private Context context;

    private LicenseCore() {
    }

    public static LicenseCore getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The licence request for this device: its uuid, the app's package and the SDK version. */
    public String getContext(String uuid) {
        try {
            JSONObject request = new JSONObject();
            request.put("uuid", uuid);
            request.put("packageName", context == null ? "" : context.getPackageName());
            request.put("version", CardQualityLicense.getVersion());
            return request.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Asks the licence server for a licence; it refuses, so nothing is cached. */
    public void authAndConfig(String context, String key) {
        Log.w(TAG, "licence server refused the authorisation request");
    }

    /** Offers a licence; it is refused (0). */
    public long setLicense(String licence) {
        Log.w(TAG, "licence refused");
        return 0;
    }
}
