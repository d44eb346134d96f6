// Stand-in for JPush's receiver base class cn.jpush.android.service.JPushMessageReceiver (the
// JPush SDK is not served here): a broadcast receiver that hands JPush's registration broadcast to
// onRegister, which apps override; other pushes cannot arrive without JPush's servers.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";
    static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the registration broadcast is handled; the real receiver also routes messages and
        // notifications to its other callbacks.
        if (ACTION_REGISTRATION.equals(intent.getAction())) {
            onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
        }
    }

    /** Called with this install's registration id; does nothing unless overridden. */
    public void onRegister(Context context, String registrationId) {
    }
}
