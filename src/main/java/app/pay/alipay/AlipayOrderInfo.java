/*
 * Holds the order string for an Alipay payment, as the PayInfo type that AlipayPayHelper accepts.
 */
package app.pay.alipay;

import app.pay.core.api.PayInfo;

public class AlipayOrderInfo implements PayInfo {
    public String orderInfo;

    /**
     * Passed unchanged to PayTask.pay by AlipayPayHelper.pay.
     */
    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
