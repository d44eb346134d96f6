/*
 * Stand-in for the Hyphenate IM SDK's EMConversation: an account's messages with one peer, read
 * live from the in-process LocalChatService.
 */
package com.hyphenate.chat;

import java.util.List;

public class EMConversation {

    private final String owner;
    private final String peer;

    EMConversation(String owner, String peer) {
        this.owner = owner;
        this.peer = peer;
    }

    /** Oldest first. */
    public List<EMMessage> getAllMessages() {
        // All the pair's messages come back here; the real SDK returns only those loaded into
        // memory.
        return LocalChatService.getInstance().messages(owner, peer);
    }

    /** The latest message, or null. */
    public EMMessage getLastMessage() {
        List<EMMessage> messages = getAllMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Received messages not yet marked as read. */
    public int getUnreadMsgCount() {
        return LocalChatService.getInstance().unreadCount(owner, peer);
    }

    public void markAllMessagesAsRead() {
        LocalChatService.getInstance().markAllAsRead(owner, peer);
    }
}
