/*
 * Holds a single token string with a getter and setter; it is null until set.
 */
package com.chat.dukou.data;

/**
 * Answer of smsLogin: the session token.
 */
public class TokenInfo {

    public String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
