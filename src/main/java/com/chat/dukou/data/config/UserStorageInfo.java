/*
 * Nests the domain one level down, so readers go through getValue().getDomain(); value is null
 * until filled.
 */
package com.chat.dukou.data.config;

/**
 * Where uploaded files are served: the domain that a storage key is appended to.
 */
public class UserStorageInfo {

    public ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {
        public String domain;

        public String getDomain() {
            return domain;
        }
    }
}
