// Stand-in for Alipay's payment SDK class com.alipay.sdk.app.PayTask (the SDK is not served and a
// payment needs Alipay's cashier and servers). A billing stand-in: pay() never reports a payment by
// itself. It answers "resultStatus={6001}" (the user left the cashier) unless a test's own call to
// setNextAnswer gave the next answer; an empty order string fails with 4000 (order payment failed).
// The answer has Alipay's form: resultStatus={...};memo={...};result={...}.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

public class PayTask {
    private static String nextResultStatus;
    private static String nextMemo;
    private static String nextResult;

    /**
     * The activity is ignored, unlike the real PayTask, which opens Alipay's cashier from it.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the answer the next pay() call gives, whatever the order. Used once.
     */
    public static synchronized void setNextAnswer(String resultStatus, String memo, String result) {
        nextResultStatus = resultStatus;
        nextMemo = memo;
        nextResult = result;
    }

    /** Blocks like the real call, so it is called off the main thread. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String resultStatus;
        String memo;
        String result;
        synchronized (PayTask.class) {
            if (TextUtils.isEmpty(orderInfo)) {
                resultStatus = "4000";
                memo = "订单支付失败";
                result = "";
            } else if (nextResultStatus != null) {
                resultStatus = nextResultStatus;
                memo = nextMemo != null ? nextMemo : "";
                result = nextResult != null ? nextResult : "";
                nextResultStatus = null;
                nextMemo = null;
                nextResult = null;
            } else {
                resultStatus = "6001";
                memo = "用户中途取消";
                result = "";
            }
        }
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
