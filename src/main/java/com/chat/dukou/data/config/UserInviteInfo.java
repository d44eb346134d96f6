/*
 * Read-only wrapper of one int flag, which is 0 until filled.
 */
package com.chat.dukou.data.config;

/**
 * Whether sign-up asks for an invite code: 1 asks.
 */
public class UserInviteInfo {

    public int value;

    public int getValue() {
        return value;
    }
}
