/*
 * Carries the five strings of a signature answer, each with a plain getter and setter; none is
 * checked or derived here.
 */
package com.chat.dukou.data;

/**
 * Signature for a face verification session.
 */
public class TxySignInfo {

    public String wbappid;
    public String userId;
    /**
     * nonceStr and sign are kept exactly as received, and version stays a string, so nothing here
     * compares versions numerically.
     */
    public String nonceStr;
    public String sign;
    public String version;

    public String getWbappid() {
        return wbappid;
    }

    public void setWbappid(String wbappid) {
        this.wbappid = wbappid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
