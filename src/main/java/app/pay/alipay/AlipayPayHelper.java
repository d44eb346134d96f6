/*
 * Starts an Alipay payment on a worker thread and turns the SDK's result string into a PayCallback
 * call on the thread that owns the static handler. pay stores the activity, order and callback.
 * The worker calls PayTask.pay and posts the raw result as message 6406, and handleMessage parses
 * it with AlipayResult to pick success, cancel or failure. The callback lives in a static field,
 * so a later pay call replaces the callback that an earlier, unfinished payment will report to.
 */
package app.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.pay.core.api.PayHandler;
import app.pay.core.callback.PayCallback;

import com.alipay.sdk.app.PayTask;

/**
 * Runs the PayTask call off the main thread and reports the status through the static handler.
 */
public class AlipayPayHelper implements PayHandler<AlipayOrderInfo> {
    public Activity activity;
    public AlipayOrderInfo orderInfo;
    /**
     * Shared by all instances and read through getPayCallback when the handler reports a result.
     */
    public static PayCallback payCallback;

    public static PayCallback getPayCallback() {
        return payCallback;
    }

    @SuppressLint("HandlerLeak")
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Matches the what value that the worker sets in pay.
                case 6406: {
                    // 需要解返回数据才能判断结果
                    AlipayResult alipayResult = new AlipayResult((String) msg.obj);
                    alipayResult.parse();
                    // 同步返回需要验证的信息
                    String resultStatus = alipayResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 判断resultStatus 为9000则代表支付成功
                        PayCallback payCallback = getPayCallback();
                        if (payCallback != null) {
                            payCallback.onSuccess();
                        }
                    } else {
                        // Any status other than 9000, 8000 and 6001, including null, ends in
                        // onFailure.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 8000 不回调
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            PayCallback payCallback = getPayCallback();
                            if (payCallback != null) {
                                payCallback.cancel();
                            }
                        } else {
                            PayCallback payCallback = getPayCallback();
                            if (payCallback != null) {
                                payCallback.onFailure();
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }

        }
    };

    @Override
    public void pay(Activity activity, AlipayOrderInfo orderInfo, PayCallback payCallback) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        AlipayPayHelper.payCallback = payCallback;

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this.activity);
            // Returns the result string that the handler parses; it runs on payThread, so the
            // caller does not wait for it.
            String result = alipay.pay(this.orderInfo.getOrderInfo(), true);
            Message msg = new Message();
            msg.what = 6406;
            msg.obj = result;
            handler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
