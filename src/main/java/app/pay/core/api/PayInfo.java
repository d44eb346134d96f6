package app.pay.core.api;

/**
 * 支付信息
 */
public interface PayInfo {
}
