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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.R;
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
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(context);
        titleView.setTag("hd_chat_title");
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 24, 0, 24);
        if (getArguments() != null) {
            titleView.setText(getArguments().getString("extra_title_name"));
        }
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        messageList = new MessageList(context);
        messageList.setTag("hd_chat_message_list");
        messageList.init(toChatUsername(), customChatRowProvider, itemClickListener);
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputView = new EditText(context);
        inputView.setTag("hd_chat_input");
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(context);
        sendButton.setTag("hd_chat_send");
        sendButton.setText(R.string.chat_send);
        sendButton.setOnClickListener(v -> {
            String content = inputView.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                sendTextMessage(content);
            }
        });
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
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
        if (inputView != null) {
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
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
