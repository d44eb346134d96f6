/*
 * Stand-in for the Hyphenate helpdesk UI kit's ChatFragment: the customer-service chat with the
 * service IM account bound by ChatClient.getInstance().chatManager().bindChat. Its views are built
 * in code: a title (tag "hd_chat_title", the "extra_title_name" argument), the MessageList (tag
 * "hd_chat_message_list"), an input (tag "hd_chat_input") and a send button (tag "hd_chat_send")
 * that sends the input's text. setAppointmentUser sends a user card (a message whose "card"
 * attribute is the AppointmentUser as JSON, shown by ChatCardText). Shown messages are marked
 * read; the list reloads when a message from the service account arrives.
 */
package com.hyphenate.helpdesk.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatScreen;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.AppointmentUser;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.MessageList;

import java.util.List;

public class ChatFragment extends Fragment {

    public interface EaseChatFragmentListener {
        void onAvatarClick(String username);

        /** True when the click was handled. */
        boolean onMessageBubbleClick(Message message);

        void onMessageBubbleLongClick(Message message);

        boolean onExtendMenuItemClick(int itemId, View view);

        /** The provider of rows the screen draws itself, or null. */
        CustomChatRowProvider onSetCustomChatRowProvider();

        void onMessageItemClick(Message message, MessageList.ItemAction itemAction);
    }

    private EaseChatFragmentListener chatFragmentListener;
    private CustomChatRowProvider customChatRowProvider;
    private MessageList messageList;
    private EditText inputView;

    private final MessageList.MessageListItemClickListener itemClickListener = new MessageList.MessageListItemClickListener() {
        @Override
        public boolean onBubbleClick(Message message) {
            return chatFragmentListener != null && chatFragmentListener.onMessageBubbleClick(message);
        }

        @Override
        public void onBubbleLongClick(Message message) {
            if (chatFragmentListener != null) {
                chatFragmentListener.onMessageBubbleLongClick(message);
            }
        }

        @Override
        public void onMessageItemClick(Message message, MessageList.ItemAction action) {
            if (chatFragmentListener != null) {
                chatFragmentListener.onMessageItemClick(message, action);
            }
        }
    };

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.getFrom().equals(toChatUsername())) {
                    runOnMainThread(() -> refresh());
                    return;
                }
            }
        }
    };

    public void setChatFragmentListener(EaseChatFragmentListener chatFragmentListener) {
        this.chatFragmentListener = chatFragmentListener;
        this.customChatRowProvider = chatFragmentListener.onSetCustomChatRowProvider();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        messageList = new MessageList(context);
        messageList.init(toChatUsername(), customChatRowProvider, itemClickListener);
        ChatScreen screen = new ChatScreen(context, "hd_chat",
                getArguments() != null ? getArguments().getString("extra_title_name") : null, messageList, this::sendTextMessage);
        inputView = screen.input;
        return screen.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messageList = null;
        inputView = null;
    }

    /** Hides the keyboard; the screen then closes. */
    public void onBackPressed() {
        ChatScreen.hideKeyboard(inputView);
    }

    /** Sends the user's card to the service account. */
    public void setAppointmentUser(AppointmentUser appointmentUser) {
        Message message = Message.createTxtSendMessage("", toChatUsername());
        message.setAttribute("card", new Gson().toJson(appointmentUser));
        ChatClient.getInstance().chatManager().sendMessage(message);
        refresh();
    }

    private void sendTextMessage(String content) {
        Message message = Message.createTxtSendMessage(content, toChatUsername());
        ChatClient.getInstance().chatManager().sendMessage(message);
        inputView.setText("");
        refresh();
    }

    private void refresh() {
        if (messageList != null) {
            messageList.refresh();
        }
    }

    private String toChatUsername() {
        return ChatClient.getInstance().chatManager().getBoundChat();
    }

    private static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
