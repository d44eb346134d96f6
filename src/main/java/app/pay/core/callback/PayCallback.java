package app.pay.core.callback;

/**
 * 支付回调
 * 1)第三方支付: 支付宝, 微信等
 */
public interface PayCallback {
    /**
     * A payment may end with no call at all: Alipay 8000 and unlisted WeChat codes report nothing.
     */
    void onSuccess();
    void cancel();
    void onFailure();
}
