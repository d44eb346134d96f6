// Stand-in for Huawei HMS Push's class com.huawei.hms.aaid.HmsInstanceId (HMS Core is not served):
// getToken needs HMS Core (the com.huawei.hwid app) on the device, as the real one does; where it
// is installed the token is made once per install, at random, and kept in the app's preferences.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

import java.security.SecureRandom;

public class HmsInstanceId {
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";
    private static final int ARGUMENTS_INVALID = 907135000;
    private static final int SERVICE_MISSING = 1;
    private static final String PREFERENCES = "com.huawei.hms.aaid";

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** Blocks like the real call, so it is called off the main thread. */
    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(scope)) {
            throw new ApiException(new Status(ARGUMENTS_INVALID, "arguments invalid"));
        }
        try {
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new ApiException(new Status(SERVICE_MISSING, "HMS Core is not installed"));
        }
        synchronized (HmsInstanceId.class) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String key = "token_" + appId + "_" + scope;
            String token = preferences.getString(key, null);
            // The token is random and registered nowhere, so no push can reach it, unlike a real
            // HMS token, which Huawei's push server issues and may later replace.
            if (token == null) {
                SecureRandom random = new SecureRandom();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 64; i++) {
                    builder.append(Character.forDigit(random.nextInt(16), 16));
                }
                token = builder.toString();
                preferences.edit().putString(key, token).apply();
            }
            return token;
        }
    }
}
