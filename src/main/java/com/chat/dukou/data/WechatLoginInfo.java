/*
 * Holds the answer as three independent fields with getters and setters.
 */
package com.chat.dukou.data;

/**
 * Answer of wxLogin: bind 1 with a token when the WeChat account is bound, else bind 0 with the openid.
 */
public class WechatLoginInfo {

    /**
     * Callers branch on bind; this class does not clear openid or token for either value.
     */
    public int bind;
    public String openid;
    public String token;

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
