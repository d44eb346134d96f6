/*
 * Stand-in for the Hyphenate UI kit's EaseUser: a chat contact, known by its IM username (the
 * app keeps a map of them in its preferences).
 */
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String username;

    /**
     * Only the username is held; the kit's EaseUser also carries a nickname and an avatar.
     */
    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
