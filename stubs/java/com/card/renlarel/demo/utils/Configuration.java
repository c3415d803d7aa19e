// Stand-in for the renlarel ID-card capture demo module: device settings it keeps.
package com.card.renlarel.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class Configuration {
    private static final String PREFS = "card_quality_configuration";
    private static final String KEY_UUID = "uuid";

    /** This install's uuid, made and saved on first use. */
    public static synchronized String getOrCreateUuid(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
