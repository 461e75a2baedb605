// Stand-in for the JPush SDK (cn.jpush.android.api): the push service cannot be reached, so init()
// only makes sure the device has a registration id. The
// registration id is generated once per install (random, 19 hex digits like the real ids) and
// kept in the app's SharedPreferences, so it is stable across launches; setDebugMode switches the
// stand-in's logging.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

import cn.jpush.android.helper.Logger;

public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "cn.jpush.android.standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /** Turns the stand-in's debug logging on or off. */
    public static void setDebugMode(boolean debug) {
        Logger.setDebug(debug);
    }

    /** Initialises push for the app: the registration id is created here if it does not exist. */
    public static void init(Context context) {
        if (context == null) {
            Logger.w(TAG, "init called without a context");
            return;
        }
        String id = getRegistrationID(context);
        Logger.d(TAG, "init done, registration id " + id);
    }

    /** The device's registration id (created and stored on first use). Empty without a context. */
    public static String getRegistrationID(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        synchronized (JPushInterface.class) {
            String id = prefs.getString(KEY_REGISTRATION_ID, null);
            if (id == null || id.isEmpty()) {
                id = newRegistrationId();
                prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
            }
            return id;
        }
    }

    private static String newRegistrationId() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(19);
        // Starts with a non-zero digit so the id never looks truncated.
        sb.append(Integer.toHexString(1 + random.nextInt(15)));
        for (int i = 1; i < 19; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }
}
