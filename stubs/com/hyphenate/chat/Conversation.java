/*
 * Stand-in for the Hyphenate helpdesk SDK's Conversation: the helpdesk view of an EMConversation
 * of the in-process LocalChatService.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final EMConversation conversation;

    Conversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    /** Oldest first. */
    public List<Message> getAllMessages() {
        List<Message> messages = new ArrayList<>();
        for (EMMessage message : conversation.getAllMessages()) {
            messages.add(new Message(message));
        }
        return messages;
    }

    /** The latest message, or null. */
    public Message latestMessage() {
        EMMessage message = conversation.getLastMessage();
        return message == null ? null : new Message(message);
    }

    public int unreadMessagesCount() {
        return conversation.getUnreadMsgCount();
    }

    public void markAllMessagesAsRead() {
        conversation.markAllMessagesAsRead();
    }
}
