// Stand-in for JPush's client API cn.jpush.android.api.JPushInterface (the JPush SDK registers
// with JPush's servers, which this machine cannot reach): the registration id is made once per
// install, at random, and kept in the app's preferences, as JPush keeps the id it is given.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String PREFERENCES = "cn.jpush.android";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** This install's registration id: 19 hex digits, made on the first call and kept after. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder builder = new StringBuilder(19);
            for (int i = 0; i < 19; i++) {
                builder.append(HEX[random.nextInt(16)]);
            }
            id = builder.toString();
            preferences.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }
}
