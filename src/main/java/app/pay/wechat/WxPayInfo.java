/*
 * Carries the seven values of a WeChat Pay request, each checked non-empty and copied one to one
 * into PayReq by WxPayHelper.pay.
 */
package app.pay.wechat;

import app.pay.core.api.PayInfo;

public class WxPayInfo implements PayInfo {
    /**
     * Fields are public and can be set directly or through setters; none is checked here, so an
     * empty value shows up only as onFailure from WxPayHelper.pay.
     */
    public String appId;
    // 商家向财付通申请的商家id
    public String partnerId;
    // 预支付订单
    public String prepayId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    /**
     * The four fields set from here down are declared at the end of the class, after the getters.
     */
    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    // 扩展字段
    public String packageValue;
    // 随机字符串
    public String nonceStr;
    // 时间戳
    public String timeStamp;
    // 签名
    public String sign;
}
