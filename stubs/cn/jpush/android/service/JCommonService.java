// Stand-in for JPush's service base class cn.jpush.android.service.JCommonService (the JPush SDK
// is not served and its push connection needs JPush's servers): started, it announces this
// install's registration id to the app's JPush receivers, as JPush does once registered, and keeps
// nothing running; bound, it offers no interface.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

public class JCommonService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent registration = new Intent(JPushMessageReceiver.ACTION_REGISTRATION);
        registration.setPackage(getPackageName());
        registration.putExtra(JPushMessageReceiver.EXTRA_REGISTRATION_ID, JPushInterface.getRegistrationID(this));
        sendBroadcast(registration);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
