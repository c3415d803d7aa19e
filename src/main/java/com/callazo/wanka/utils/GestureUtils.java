/*
 * Keeps the user's gesture-lock record as a GestureVerify object serialised to JSON under the
 * preference key "gesture_isSet". Readers parse it back with Gson, the save and reset methods
 * write it, and clearGesture deletes it, after which every set-check returns false.
 */
package com.callazo.wanka.utils;

import android.content.Context;
import android.text.TextUtils;

import com.callazo.wanka.model.GestureVerify;
import com.callazo.wanka.model.newuser.UserBaseInfo;
import com.callazo.wanka.model.newuser.UserController;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GestureUtils {
    public static String getCurrentDate() {
        // Uses the default locale and time zone and gives a zero-padded year-month-day string, the
        // form that resetValidTime stores.
        SimpleDateFormat dfd = new SimpleDateFormat("yyyy-MM-dd");
        return dfd.format(new Date());
    }

    public static GestureVerify getGestureVerify(Context context) {
        // Returns null when no record has been saved or Gson parses it to null.
        String isSet = (String) SPUtils.getPreference(context, "gesture_isSet", "");
        GestureVerify gestureVerify = null;
        if (!TextUtils.isEmpty(isSet)) {
            gestureVerify = GsonUtils.getGson().fromJson(isSet, GestureVerify.class);
        }
        return gestureVerify;
    }

    public static String maskMobile(String mobile) {
        String maskMobile = "";
        // Keeps characters 0-2 and 7-10 and masks 3-6, so "12345678901" becomes "123****8901".
        // Anything past the eleventh character is dropped, and null or shorter input gives an
        // empty string.
        if (!TextUtils.isEmpty(mobile) && mobile.length() >= 11) {
            maskMobile = mobile.subSequence(0, 3) + "****" + mobile.subSequence(7, 11);
        }
        return maskMobile;
    }

    public static boolean isGestureSetForCurrentUser(Context context) {
        return isGestureSet(context, UserBaseInfo.getInstance().authMobile);
    }

    public static boolean isGestureSet(Context context, String mobile) {
        String isSet = (String) SPUtils.getPreference(context, "gesture_isSet", "");
        boolean isBoolean = false;
        if (!TextUtils.isEmpty(isSet)) {
            // The result depends only on the stored record and the login state: it is true only
            // when a record parses to non-null and UserController reports a login.
            GestureVerify gestureVerify = GsonUtils.getGson().fromJson(isSet, GestureVerify.class);
            if (null != gestureVerify) {
                isBoolean = UserController.isLogin();
            }
        }

        return isBoolean;
    }

    public static boolean isLoginAndGestureSet(Context context) {
        return UserController.isLogin() && isGestureSetForCurrentUser(context);
    }

    public static void resetValidTime(Context context, String mobile, long validTime) {
        // The check parses the same key as getGestureVerify, so the record is non-null below. It
        // gets the new valid time, an error count of 4 and today's date, then is written back.
        if (isGestureSet(context, mobile)) {
            GestureVerify gestureVerify = getGestureVerify(context);
            gestureVerify.setValidTime(validTime);
            gestureVerify.setCountErrorNum(4);
            gestureVerify.setCurrentDate(getCurrentDate());
            saveGestureVerify(context, gestureVerify);
        }
    }

    public static void clearGesture(Context context) {
        SPUtils.removePreference(context, "gesture_isSet");
    }

    public static void saveGestureVerify(Context context, GestureVerify gestureVerify) {
        // A null record is ignored, so this never removes the stored one; clearGesture does that.
        if (null != gestureVerify) {
            String gestureVerifyString = GsonUtils.getGson().toJson(gestureVerify);
            SPUtils.putPreference(context, "gesture_isSet", gestureVerifyString);
        }
    }
}
