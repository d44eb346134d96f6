/*
 * Supplies the shared WeChat app configuration to the inherited entry-screen logic that handles
 * WeChat's login answer.
 */
package com.chat.dukou.wxapi;

import com.chat.dukou.thirdparty.social.WXHelperActivity;

import app.pay.config.WxConfigHolder;
import app.wechat.login.WxAppConfig;

/**
 * WeChat starts this activity (package.wxapi.WXEntryActivity) with its answer to a login request;
 * WXHelperActivity hands the answer on to the waiting login screen.
 */
public class WXEntryActivity extends WXHelperActivity {

    @Override
    public WxAppConfig createAuthHelper() {
        // This is the same holder from which the pay entry screen reads its app id.
        return WxConfigHolder.INSTANCE.config;
    }
}
