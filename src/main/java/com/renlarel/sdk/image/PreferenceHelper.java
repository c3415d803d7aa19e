/*
 * Stores and reads single values in the private SharedPreferences file ocr_data, choosing the
 * typed setter or getter from the runtime class of the value or default.
 */
package com.renlarel.sdk.image;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {

    /**
     * A null context does nothing. Boolean, Float, Integer and Long go to their typed setters;
     * everything else is cast to String, so any other non-null type throws ClassCastException.
     */
    public static void putValue(Context context, String key, Object value) {
        if (context == null) return;
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
        sharedPreferences = context.getSharedPreferences("ocr_data", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        // commit writes synchronously before returning; its success flag is dropped.
        editor.commit();
    }

    /**
     * The default's class picks the getter, so it must match the type stored under key. A null
     * default, or one of any other class, is returned without reading.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        if (context == null) return defaultValue;
        SharedPreferences sharedPreferences;
        sharedPreferences = context.getSharedPreferences("ocr_data", Context.MODE_PRIVATE);
        if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        }
        return defaultValue;
    }

}
