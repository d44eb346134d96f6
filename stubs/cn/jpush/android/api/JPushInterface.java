// Stand-in for JPush's client API cn.jpush.android.api.JPushInterface (the JPush SDK registers
// with JPush's servers, which this machine cannot reach): the registration id is made once per
// install, at random, and kept in the app's preferences, as JPush keeps the id it is given; init
// starts the app's JPush service (the declared JCommonService), which announces that id.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import cn.jpush.android.service.JCommonService;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String PREFERENCES = "cn.jpush.android";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** Starts each service the app declares that is a JCommonService. */
    public static void init(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo service : services != null ? services : new ServiceInfo[0]) {
                if (JCommonService.class.isAssignableFrom(Class.forName(service.name))) {
                    context.startService(new Intent().setClassName(context, service.name));
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** This install's registration id: 19 hex digits, made on the first call and kept after. */
    public static synchronized String getRegistrationID(Context context) {
        // The id exists from the very first call, unlike JPush, which returns an empty string
        // until registration with its servers has finished.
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
