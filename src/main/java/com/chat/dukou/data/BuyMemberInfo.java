/*
 * Holds the payment order returned by the server: the Alipay order as a single string, or the
 * fields of a WeChat pay request in a nested class, all kept as strings.
 */
package com.chat.dukou.data;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of payVip: the order for the chosen way, Alipay's order string or WeChat's pay request.
 */
public class BuyMemberInfo {

    public String alipay;
    public WechatpayBean wechatpay;

    public String getAlipay() {
        return alipay;
    }

    public WechatpayBean getWechatpay() {
        return wechatpay;
    }

    public static class WechatpayBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
         * package onto it.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
