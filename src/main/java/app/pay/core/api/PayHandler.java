/*
 * Contract each payment channel implements; T fixes which PayInfo type its pay accepts.
 */
package app.pay.core.api;

import android.app.Activity;

import app.pay.core.callback.PayCallback;

/**
 * 支付处理器
 */
public interface PayHandler<T extends PayInfo> {
    void pay(Activity activity, T orderInfo, PayCallback payCallback);
}
