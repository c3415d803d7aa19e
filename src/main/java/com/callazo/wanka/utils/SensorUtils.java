package com.callazo.wanka.utils;

import android.content.Context;

import com.callazo.wanka.model.newuser.UserController;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends analytics events through Sensors Analytics. Before SdkUtils has started the SDK (no
 * privacy agreement yet), the SDK drops the events.
 */
public class SensorUtils {

    private static SensorsDataAPI api(Context context) {
        return SensorsDataAPI.sharedInstance(context);
    }

    private static void track(Context context, String eventName, JSONObject properties) {
        api(context).track(eventName, properties);
    }

    private static JSONObject put(JSONObject properties, String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            LogUtil.logErrorWithTag("SensorUtils", "property " + key + ": " + e);
        }
        return properties;
    }

    /** An event without properties. */
    public static void trackEvent(Context context, String eventName) {
        track(context, eventName, new JSONObject());
    }

    /**
     * An event with properties given as {key, value} pairs; a pair with fewer than two entries
     * is skipped.
     */
    public static void trackWithProperties(Context context, String eventName, String[]... properties) {
        JSONObject json = new JSONObject();
        if (properties != null) {
            for (String[] pair : properties) {
                if (pair != null && pair.length >= 2) {
                    put(json, pair[0], pair[1]);
                }
            }
        }
        track(context, eventName, json);
    }

    public static void trackEventWithProperty(Context context, String eventName, String key, String value) {
        track(context, eventName, put(new JSONObject(), key, value));
    }

    /** An event with one boolean property, such as whether the user was logged in. */
    public static void trackEventWithFlag(Context context, String eventName, String key, boolean flag) {
        track(context, eventName, put(new JSONObject(), key, flag));
    }

    /** Click on a bottom tab; position counts from 1. */
    public static void trackBottomChannelClick(Context context, String buttonName, int position) {
        trackWithProperties(context, "Wk_Home_Homepage_Bottom_Channel_Click",
                new String[]{"button_name", buttonName}, new String[]{"button_position", String.valueOf(position)});
    }

    /** Click on one of the five home shortcut ("King Kong") entries; position counts from 1. */
    public static void trackKingKongClick(Context context, int position, String buttonName) {
        trackWithProperties(context, "Wk_Home_Homepage_King_Kong_Click",
                new String[]{"king_kong_position", String.valueOf(position)}, new String[]{"button_name", buttonName});
    }

    /** Click on the home card face: the button text and the card's info line. */
    public static void trackCardClick(Context context, String buttonContent, String cardInfo) {
        trackWithProperties(context, "Wk_Home_Homepage_Card_Click",
                new String[]{"button_content", buttonContent}, new String[]{"card_info", cardInfo});
    }

    public static void trackPrivilegesClick(Context context, String customerId) {
        trackWithProperties(context, "Wk_My_Page_Privileges_Click", new String[]{"customer_id", customerId});
    }

    /**
     * Real-name step: whether it was submitted, and whether it came from the ID-card page
     * (IdentificationActivity) rather than the form page.
     */
    public static void trackRealNameStatus(Context context, String userName, boolean submitted, boolean fromIdCardPage) {
        JSONObject json = new JSONObject();
        put(json, "realname_submit", submitted ? "是" : "否");
        put(json, "realname_idcard_page", fromIdCardPage ? "是" : "否");
        put(json, "realname_filled", userName != null && !userName.isEmpty() ? "是" : "否");
        track(context, "Credit1_realname_status", json);
    }

    public static void trackSetPayPwd(Context context, boolean submitted) {
        trackWithProperties(context, "Credit1_set_paypwd", new String[]{"set_paypwd_submit", submitted ? "是" : "否"});
    }

    /**
     * Records the login state as a super property of every later event; when logged out, the
     * analytics user is logged out too (the login side is SensorsDataAPI.login at sign-in).
     */
    public static void registerLoginStatus(Context context) {
        boolean login = UserController.isLogin();
        SensorsDataAPI sensors = api(context);
        sensors.registerSuperProperties(put(new JSONObject(), "is_login", login));
        if (!login) {
            sensors.logout();
        }
    }
}
