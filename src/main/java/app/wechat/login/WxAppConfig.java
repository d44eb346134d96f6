/*
 * Holds the WeChat app id and secret in a config made by the builder, and runs one login at a
 * time. login replaces any earlier helper, and the answer arrives later through onLoginResult as a
 * local broadcast. release detaches the current helper, and login calls it first.
 */
package app.wechat.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callback.ExtendedStringCallback;

/**
 * The WeChat app id and secret, and the login round trip: login starts WeChat's auth through a
 * WxLoginHelper, and the wxapi entry activity hands WeChat's answer back through onLoginResult,
 * as the broadcast that helper waits for.
 */
public class WxAppConfig {

    /**
     * The builder itself is kept by reference, so calling its setters after build changes what
     * this config returns.
     */
    public final WxAppConfigBuilder appInfo;
    public WxLoginHelper loginHelper;

    public WxAppConfig(WxAppConfigBuilder appInfo) {
        this.appInfo = appInfo;
    }

    public WxAppConfigBuilder getAppInfo() {
        return appInfo;
    }

    public void login(Activity activity, ExtendedStringCallback callback) {
        // Any earlier helper is detached before the new one starts its login.
        release();
        loginHelper = new WxLoginHelper(activity, appInfo.getAppId(), appInfo.appSecret);
        loginHelper.login(callback);
    }

    public void release() {
        if (loginHelper != null) {
            loginHelper.detach();
            loginHelper = null;
        }
    }

    /**
     * A null code is any answer but success, cancel included.
     */
    public void onLoginResult(Context context, String code) {
        Intent intent = new Intent("wx_auth_receiver_action");
        // A null code becomes the cancel marker, so the receiver always finds a value under
        // key_wx_auth_code.
        intent.putExtra("key_wx_auth_code", code == null ? "key_wx_auth_cancel_code" : code);
        // A local broadcast reaches only receivers inside this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The app shares nothing to WeChat itself, so no screen waits for this answer.
     */
    public void onShareResult(Context context, boolean shared) {
    }

    public static class WxAppConfigBuilder {
        public String appId;
        public String appSecret;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        public WxAppConfig build() {
            return new WxAppConfig(this);
        }
    }
}
