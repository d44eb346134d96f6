/*
 * Starts the app's shared services once per process. The static instance, and so getContext, stay
 * null until onCreate has run.
 */
package com.chat.dukou;

import android.app.Application;
import android.content.Context;

import com.chat.dukou.manager.ActivityStackManager;
import com.qiniu.android.storage.UploadManager;

import app.api.client.AppConfig;
import app.storage.UploadManagerFactory;
import app.util.ToastUtils;
import cn.jpush.android.api.JPushInterface;

/**
 * The application: keeps the one instance, tracks open screens, sets up the shared helpers and
 * starts push.
 */
public class App extends Application {

    public static App instance;

    public static App getAppInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The storage SDK's upload manager, sending to the storage host of the server setting.
     */
    public static UploadManager getUploadManager() {
        // Throws IllegalStateException while the server setting is empty.
        return UploadManagerFactory.getUploadManager();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other steps, so getContext already works during the init calls below.
        instance = this;
        // Registered before any screen opens, so the stack manager sees every activity.
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
        ToastUtils.init(this);
        AppConfig.init(this);
        JPushInterface.init(this);
    }
}
