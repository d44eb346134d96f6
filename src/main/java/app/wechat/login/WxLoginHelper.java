/*
 * Starts a WeChat authorization with scope snsapi_userinfo and receives the result through a local
 * broadcast. login first checks that an app id, a secret and an installed WeChat are present; if
 * one is missing, it reports a message string through the callback. It then registers a receiver
 * for "wx_auth_receiver_action" and sends the SendAuth request. The receiver reads the code extra
 * and passes it to deliver, or passes a cancel message to accept. detach unregisters the receivers
 * and drops the activity.
 */
package app.wechat.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callback.ExtendedStringCallback;
import app.callback.StringCallback;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxLoginHelper {
    public Activity activity;
    public String appId, appSecret;
    public IWXAPI wxApi;

    public ExtendedStringCallback listener;
    public BroadcastReceiver authReceiver;
    public BroadcastReceiver secondaryReceiver;

    public WxLoginHelper(Activity activity, String appId, String appSecret) {
        this.activity = activity;
        this.appId = appId;
        this.appSecret = appSecret;

        // With a blank id or secret, wxApi stays null; validateSetup then stops login before wxApi
        // is used.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            Log.w("WXHelper", "Wechat's appId or appSecret is empty!");
            return;
        }

        wxApi = WXAPIFactory.createWXAPI(activity, appId, true);
        wxApi.registerApp(appId);
    }

    public void setDebugMode(boolean isDebug) {

    }

    // 注销广播接收器并释放 Activity
    public void detach() {
        if (activity != null) {
            if (null != authReceiver) {
                // Unregistering goes through the activity, so once detach has cleared it a second
                // call does nothing.
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(authReceiver);
            }
            if (null != secondaryReceiver) {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(secondaryReceiver);
            }
            activity = null;
        }
    }

    public void login(ExtendedStringCallback listener) {
        this.listener = listener;
        // validateSetup returns true when setup is missing, so true means stop here.
        if (validateSetup(listener)) {
            return;
        }

        registerReceiver();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // 包名后缀 + "_app"
        req.state = PackageUtil.getPackageSuffix(activity) + "_app";
        wxApi.sendReq(req);
    }

    public final void registerReceiver() {
        // Registered at most once per helper, so repeated login calls share one receiver.
        if (authReceiver != null) {
            return;
        }
        authReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String code = intent.getStringExtra("key_wx_auth_code");
                // The cancel marker arrives in the same extra as a real code.
                if (code.equals("key_wx_auth_cancel_code")) {
                    if (getListener(WxLoginHelper.this) != null) {
                        // 用户取消登录
                        getListener(WxLoginHelper.this).accept(context.getString(2131821205));
                    }
                } else {
                    getListener(WxLoginHelper.this).deliver(code);
                }
            }
        };
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                authReceiver,
                new IntentFilter("wx_auth_receiver_action"));
    }

    public final boolean validateSetup(StringCallback callback) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
            if (callback != null) {
                callback.accept(activity.getString(2131821207));
            }
            return true;
        }
        if (!wxApi.isWXAppInstalled()) {
            if (callback != null) {
                callback.accept(activity.getString(2131821211));
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the current listener when a broadcast arrives, not when the receiver was created, so
     * the latest login callback gets the result.
     */
    public static ExtendedStringCallback getListener(WxLoginHelper helper) {
        return helper.listener;
    }
}
