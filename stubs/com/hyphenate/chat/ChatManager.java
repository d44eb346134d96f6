/*
 * Stand-in for the Hyphenate helpdesk SDK's ChatManager: the signed-in account's conversations
 * (the same ones EMClient's chat manager lists, as helpdesk Conversations) and the service
 * account the customer-service chat is bound to.
 */
package com.hyphenate.chat;

import java.util.Hashtable;
import java.util.Map;

public class ChatManager {

    private String boundChat;

    ChatManager() {
    }

    /** Binds the customer-service chat to the service's IM account. */
    public void bindChat(String serviceImNumber) {
        this.boundChat = serviceImNumber;
    }

    /** The service IM account bound by bindChat, or null. */
    public String getBoundChat() {
        return boundChat;
    }

    /** Only conversations holding a message are listed; empty when signed out. */
    public Hashtable<String, Conversation> getAllConversations() {
        Hashtable<String, Conversation> conversations = new Hashtable<>();
        for (Map.Entry<String, EMConversation> entry : EMClient.getInstance().chatManager().getAllConversations().entrySet()) {
            conversations.put(entry.getKey(), new Conversation(entry.getValue()));
        }
        return conversations;
    }

    /** The conversation with username, or null when it holds no message (or signed out). */
    public Conversation getConversation(String username) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(username);
        return conversation == null ? null : new Conversation(conversation);
    }

    /** Sends a message made by Message.createTxtSendMessage, as EMChatManager does. */
    public void sendMessage(Message message) {
        EMClient.getInstance().chatManager().sendMessage(message.message);
    }
}
