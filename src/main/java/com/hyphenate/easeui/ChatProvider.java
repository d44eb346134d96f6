/*
 * Keeps one lazily created, process-wide holder where outside code registers a ChatMsgProvider and
 * later fetches it; the provider gets a ChatMsgCallback and reports the outcome through onSuccess
 * or onFail.
 */
package com.hyphenate.easeui;

public class ChatProvider {

    /**
     * Null until setChatMsgProvider runs, so callers must check it.
     */
    public ChatMsgProvider chatMsgProvider;


    public static ChatProvider instance;

    public static synchronized ChatProvider getInstance() {
        if (instance == null) {
            instance = new ChatProvider();
        }

        return instance;
    }


    public ChatMsgProvider getChatMsgProvider() {
        return chatMsgProvider;
    }

    /*
    消息接口
     */
    public void setChatMsgProvider(ChatMsgProvider chatMsgProvider) {
        this.chatMsgProvider = chatMsgProvider;
    }

    public interface ChatMsgProvider {
        /**
         * Asked before each message is sent; the callback's onSuccess sends it.
         */
        public void onSendMessage(ChatMsgCallback chatMsgCallback);

    }

    public interface ChatMsgCallback {

        void onSuccess();

        void onFail(String error);
    }
}
