/*
 * Stand-in for the Hyphenate helpdesk SDK's ChatClient: accounts, sign-in and sign-out of the
 * in-process LocalChatService (the one EMClient uses too), and the helpdesk chat manager. The
 * callbacks are called on the caller's thread before the call returns.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Fails with 203 when the username is taken. */
    public void createAccount(String username, String password, Callback callback) {
        try {
            LocalChatService.getInstance().createAccount(username, password);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getMessage());
            return;
        }
        callback.onSuccess();
    }

    /**
     * Fails with 204 for an unknown username, 202 for a wrong password, 200 while another sign-in
     * holds.
     */
    public void login(String username, String password, Callback callback) {
        try {
            LocalChatService.getInstance().login(username, password);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getMessage());
            return;
        }
        callback.onSuccess();
    }

    /** Whether an account is signed in. */
    public boolean isLoggedInBefore() {
        return LocalChatService.getInstance().getCurrentUser() != null;
    }

    /** Signs out; unbindToken also drops the account's push token. */
    public void logout(boolean unbindToken, Callback callback) {
        // The callback always succeeds here; the real logout can report onError, for instance when
        // unbinding the push token fails.
        LocalChatService.getInstance().logout(unbindToken);
        callback.onSuccess();
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
