/*
 * Holds an upload token and the storage path it grants as two strings, with plain getters and
 * setters and no checks.
 */
package com.chat.dukou.data;

/**
 * Upload token and the storage path (key without extension) it allows.
 */
public class QiniuTokenBean {

    public String token;
    public String path;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
