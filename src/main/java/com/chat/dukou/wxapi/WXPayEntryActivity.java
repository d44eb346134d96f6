/*
 * Gives the inherited pay entry screen the WeChat app id, read from the same configuration holder
 * that the login entry screen uses.
 */
package com.chat.dukou.wxapi;

import com.chat.dukou.thirdparty.pay.wechatpay.activity.WXPayEntryBaseActivity;

import app.pay.config.WxConfigHolder;

/**
 * WeChat starts this screen (package.wxapi.WXPayEntryActivity) with the answer to a pay request.
 */
public class WXPayEntryActivity extends WXPayEntryBaseActivity {

    @Override
    public String getAppId() {
        return WxConfigHolder.INSTANCE.config.getAppInfo().getAppId();
    }
}
