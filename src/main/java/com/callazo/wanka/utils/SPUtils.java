package com.callazo.wanka.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper. get/put/contains/clear, the *Preference methods and the scoped
 * methods with isNewUserSp true all work on one file, so a key written through one of them is
 * read through any other. The scoped methods with isNewUserSp false work on the user file, which
 * clearPreferenceByScope(context, false) empties at logout.
 *
 * <p>A value is stored with the type of the value passed in, and read with the type of the
 * default passed in: String, Integer, Boolean, Float or Long. Anything else is stored as its
 * toString(). The result comes back as Object for the caller to cast.
 */
public class SPUtils {

    /** The file every family shares. */
    public static final String FILE_NAME = "wanka_share_data";

    /** The user file of the scoped methods (isNewUserSp false), cleared at logout. */
    public static final String USER_FILE_NAME = "wanka_user_data";

    private SPUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences scope(Context context, boolean isNewUserSp) {
        return context.getSharedPreferences(isNewUserSp ? FILE_NAME : USER_FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor write(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        return editor;
    }

    private static Object read(SharedPreferences sp, String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void put(Context context, String key, Object object) {
        write(sp(context).edit(), key, object).apply();
    }

    /** With a scope flag, the same choice of file as putPreferenceByScope. */
    public static void put(Context context, String key, Object object, boolean isNewUserSp) {
        putPreferenceByScope(context, key, object, isNewUserSp);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return read(sp(context), key, defaultObject);
    }

    /** With a scope flag, the same choice of file as getPreferenceByScope. */
    public static Object get(Context context, String key, Object defaultObject, boolean isNewUserSp) {
        return getPreferenceByScope(context, key, defaultObject, isNewUserSp);
    }

    public static boolean contains(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    public static void putPreference(Context context, String key, Object value) {
        write(sp(context).edit(), key, value).apply();
    }

    /** Written before it returns, for values a following step reads back at once. */
    public static void putPreferenceSynchronous(Context context, String key, Object value) {
        write(sp(context).edit(), key, value).commit();
    }

    public static Object getPreference(Context context, String key, Object defaultValue) {
        return read(sp(context), key, defaultValue);
    }

    public static void removePreference(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static boolean containsKey(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void putPreferenceByScope(Context context, String key, Object value, boolean isNewUserSp) {
        write(scope(context, isNewUserSp).edit(), key, value).apply();
    }

    public static Object getPreferenceByScope(Context context, String key, Object defaultValue, boolean isNewUserSp) {
        return read(scope(context, isNewUserSp), key, defaultValue);
    }

    public static void clearPreferenceByScope(Context context, boolean isNewUserSp) {
        scope(context, isNewUserSp).edit().clear().apply();
    }
}
