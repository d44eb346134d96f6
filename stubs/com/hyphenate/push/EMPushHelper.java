/*
 * Stand-in for the Hyphenate IM SDK's EMPushHelper: tells which push channel the device uses,
 * HMS push on Huawei and Honor devices, the SDK's own connection elsewhere.
 */
package com.hyphenate.push;

import android.os.Build;

public class EMPushHelper {

    private static final EMPushHelper INSTANCE = new EMPushHelper();

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public EMPushType getPushType() {
        String manufacturer = Build.MANUFACTURER;
        if ("huawei".equalsIgnoreCase(manufacturer) || "honor".equalsIgnoreCase(manufacturer)) {
            return EMPushType.HMSPUSH;
        }
        return EMPushType.NORMAL;
    }
}
