/*
 * Stand-in for the Hyphenate IM SDK's EMClient: the IM side of the in-process LocalChatService
 * (the helpdesk ChatClient signs in and out of the same service).
 */
package com.hyphenate.chat;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    /** The signed-in account, or null. */
    public String getCurrentUser() {
        return LocalChatService.getInstance().getCurrentUser();
    }

    /** Keeps the device's HMS push token with the signed-in account (nothing when signed out). */
    public void sendHMSPushTokenToServer(String appId, String token) {
        LocalChatService.getInstance().setPushToken(token);
    }
}
