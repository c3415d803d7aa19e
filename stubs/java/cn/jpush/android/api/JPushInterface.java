// Stand-in for the JPush SDK: the static push API the app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.api.utils.JCollectionAuth;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Plain push-service stand-in. The device gets a registration id the first time it is asked for
 * one (kept in the app's preferences, as a push service keeps it across starts), unless the user
 * has withdrawn consent to data collection. The alias bound to the device, the reported
 * notification openings and the resumed screen are kept in memory.
 *
 * <p>Push broadcasts reach the app's receiver with the actions and extras below.
 */
public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final String PREFS = "jpush_registration";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static String alias;
    private static int lastAliasSequence;
    private static String resumedScreen;
    private static final Set<String> openedMessages = Collections.synchronizedSet(new LinkedHashSet<>());

    private JPushInterface() {
    }

    /** The device's registration id, or "" while data collection is not allowed. */
    public static synchronized String getRegistrationID(Context context) {
        if (!JCollectionAuth.getAuth(context)) {
            return "";
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    /** Binds the alias (the account) to this device, replacing the one bound before. */
    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        lastAliasSequence = sequence;
    }

    /** Unbinds the alias from this device. */
    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
        lastAliasSequence = sequence;
    }

    public static synchronized void onResume(Context context) {
        resumedScreen = context.getClass().getName();
    }

    public static synchronized void onPause(Context context) {
        if (context.getClass().getName().equals(resumedScreen)) {
            resumedScreen = null;
        }
    }

    /** Records that the user opened the notification of this message. */
    public static void reportNotificationOpened(Context context, String msgId) {
        if (msgId != null) {
            openedMessages.add(msgId);
        }
    }
}
