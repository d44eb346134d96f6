/*
 * Stand-in for the Hyphenate IM SDK's EMChatManager: the signed-in account's conversations and
 * the sending of messages, over the in-process LocalChatService.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    EMChatManager() {
    }

    /**
     * The signed-in account's conversations by peer, the one with the latest message first; only
     * conversations holding a message are listed. Empty when signed out.
     */
    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> conversations = new LinkedHashMap<>();
        String owner = LocalChatService.getInstance().getCurrentUser();
        if (owner != null) {
            for (String peer : LocalChatService.getInstance().conversationIds(owner)) {
                conversations.put(peer, new EMConversation(owner, peer));
            }
        }
        return conversations;
    }

    /** The conversation with username, or null when it holds no message (or signed out). */
    public EMConversation getConversation(String username) {
        return getAllConversations().get(username);
    }

    /**
     * The service keeps every conversation in memory, so there is nothing to load.
     */
    public void loadAllConversations() {
    }

    /**
     * Sends a message made by EMMessage.createTxtSendMessage; its status ends SUCCESS or FAIL
     * (signed out, or refused by a blacklist), and its status callback is told.
     */
    public void sendMessage(EMMessage message) {
        LocalChatService.getInstance().send(message);
    }

    /** Told of each message that reaches the signed-in account. */
    public void addMessageListener(EMMessageListener listener) {
        LocalChatService.getInstance().addMessageListener(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        LocalChatService.getInstance().removeMessageListener(listener);
    }
}
