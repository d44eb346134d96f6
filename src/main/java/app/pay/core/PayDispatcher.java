/*
 * Single entry point for payments: the generic bound ties the order type to the handler, so
 * WxPayHelper gets only WxPayInfo.
 */
package app.pay.core;

import android.app.Activity;

import app.pay.core.api.PayHandler;
import app.pay.core.api.PayInfo;
import app.pay.core.callback.PayCallback;

public class PayDispatcher {
    public static <T extends PayInfo> void pay(PayHandler<T> payHandler, Activity activity, T orderInfo, PayCallback payCallback) {
        payHandler.pay(activity, orderInfo, payCallback);
    }
}
