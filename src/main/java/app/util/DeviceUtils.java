/*
 * Collects identifiers and network facts from system services and network interfaces. Each getter
 * stands alone and reads the system afresh, except getUuid, which keeps its value in private
 * preferences. The telephony getters turn a null value into an empty string.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Device facts sent with every request. Values the system does not give (no permission, no SIM)
 * are empty strings.
 */
public class DeviceUtils {

    /**
     * A random id made on first use and kept, so it stays the same for this install.
     */
    public static String getUuid(Context context) {
        // Stored in the private device preferences. An empty value means none was made yet, so the
        // first call makes and saves one and each later call reads it back. Clearing the app's
        // data starts a new one.
        SharedPreferences prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public static String getImei(Context context) {
        try {
            String imei = telephony(context).getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            String imsi = telephony(context).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * The SIM operator code (MCC and MNC), e.g. 46000.
     */
    public static String getOperatorType(Context context) {
        String operator = telephony(context).getSimOperator();
        return operator == null ? "" : operator;
    }

    /**
     * The active network's type name, e.g. WIFI or MOBILE; null without a network.
     */
    public static String getApn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }

    public static String getMac() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only the wlan0 interface with a readable hardware address counts, and the first
                // match returns.
                if ("wlan0".equals(nif.getName()) && mac != null) {
                    StringBuilder builder = new StringBuilder();
                    for (byte b : mac) {
                        // Each byte becomes two upper-case hex digits and a colon. A negative byte
                        // prints unsigned, so -1 gives FF. The trailing colon is cut below, so
                        // bytes 10 and 27 give 0A:1B.
                        builder.append(String.format("%02X:", b));
                    }
                    return builder.substring(0, builder.length() - 1);
                }
            }
        } catch (Exception e) {
            // Any exception, including a null interface list, is logged and leaves the empty
            // string.
            DebugLog.logError("mac: " + e.getMessage());
        }
        return "";
    }

    public static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
