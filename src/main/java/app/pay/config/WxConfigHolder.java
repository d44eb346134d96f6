/*
 * Enum singleton that builds one WxAppConfig with an app id and secret when INSTANCE is first
 * used, and exposes it through config.
 */
package app.pay.config;

import app.wechat.login.WxAppConfig;

public enum WxConfigHolder {
    INSTANCE;

    public WxAppConfig config;

    WxConfigHolder() {
        WxAppConfig.WxAppConfigBuilder builder = new WxAppConfig.WxAppConfigBuilder();
        builder.setAppId("YOUR_WECHAT_APP_ID");
        builder.setAppSecret("YOUR_WECHAT_APP_SECRET");
        config = builder.build();
    }
}
