/*
 * Stand-in for the Hyphenate UI kit's EaseChatFragment: the one-to-one chat with the user named by
 * the "userId" argument; the "userChatBean" argument (UserToChatBean) gives the title (the other
 * user's nickname) and the attributes every sent message carries. Its views are built in code: a
 * title (tag "ease_chat_title"), the message list (a ListView tagged "ease_chat_message_list",
 * whose adapter's items are the EMMessages, oldest first), an input (tag "ease_chat_input") and a
 * send button (tag "ease_chat_send"). Each row shows the sender's avatar (tag "ease_chat_avatar",
 * the storage picture named by the sender's "my_user_avatar" attribute,
 * a placeholder while there is none) and the text (tag "ease_chat_bubble"); a failed
 * send shows a mark (tag "ease_chat_status").
 *
 * Send: when ChatProvider holds a ChatMsgProvider, it is asked first and the message is sent only
 * on its onSuccess (onFail shows its error); the message gets UserToChatBean.setMessageParam and
 * then the helper's onSetMessageAttributes, and is sent through EMClient's chat manager. Shown
 * messages are marked read; the list reloads when a message from the other user arrives.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatScreen;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ChatProvider;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.UserToChatBean;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;

import app.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    public interface EaseChatFragmentHelper {
        /** Sets the attributes of a message about to be sent. */
        void onSetMessageAttributes(EMMessage message);

        /**
         * Never called by this stub's screen, while the kit calls it when the chat's details are
         * opened.
         */
        void onEnterToChatDetails();

        /** A row's avatar was clicked (then onAvatarClick with the sender's username). */
        void onAvatarClick(EMMessage message);

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** True when the click was handled. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /**
         * Never called here, because this stub has no extend menu; the kit calls it when an item
         * of its extend menu is clicked.
         */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** The provider of rows the screen draws itself, or null. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    private String toChatUsername;
    private UserToChatBean chatBean;
    private EaseChatFragmentHelper chatFragmentHelper;
    private EaseCustomChatRowProvider customChatRowProvider;
    private final List<EMMessage> messages = new ArrayList<>();
    private final MessageListAdapter adapter = new MessageListAdapter();
    private ListView listView;
    private EditText inputView;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> received) {
            for (EMMessage message : received) {
                if (message.getFrom().equals(toChatUsername)) {
                    runOnMainThread(() -> refresh());
                    return;
                }
            }
        }
    };

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
        this.customChatRowProvider = chatFragmentHelper.onSetCustomChatRowProvider();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        toChatUsername = args.getString("userId");
        chatBean = (UserToChatBean) args.getSerializable("userChatBean");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        ChatScreen screen = new ChatScreen(context, "ease_chat",
                chatBean != null ? chatBean.getOther_nickname() : toChatUsername, listView, this::send);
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
        listView = null;
        inputView = null;
    }

    /** Hides the keyboard and closes the screen. */
    public void onBackPressed() {
        ChatScreen.hideKeyboard(inputView);
        requireActivity().finish();
    }

    private void send(String content) {
        ChatProvider.ChatMsgProvider provider = ChatProvider.getInstance().getChatMsgProvider();
        if (provider == null) {
            sendTextMessage(content);
            return;
        }
        provider.onSendMessage(new ChatProvider.ChatMsgCallback() {
            @Override
            public void onSuccess() {
                sendTextMessage(content);
            }

            @Override
            public void onFail(String error) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        UserToChatBean.setMessageParam(message, chatBean);
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        if (inputView != null) {
            inputView.setText("");
        }
        refresh();
    }

    /** Reloads the conversation's messages, marks them read and shows the latest. */
    private void refresh() {
        if (listView == null) {
            return;
        }
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            // Every message of the conversation is loaded at once; the kit loads a page of
            // messages and fetches more as the list is pulled.
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    private static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private class MessageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            if (customChatRowProvider != null) {
                View row = customChatRowProvider.getCustomChatRow(message, position, this);
                if (row != null) {
                    return row;
                }
            }
            return createRow(parent.getContext(), message);
        }

        private View createRow(Context context, EMMessage message) {
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(16, 8, 16, 8);
            row.setGravity((sent ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);

            ImageView avatar = new ImageView(context);
            avatar.setTag("ease_chat_avatar");
            String avatarUrl = null;
            try {
                avatarUrl = message.getStringAttribute("my_user_avatar");
            } catch (HyphenateException e) {
                // A message sent without the chat bean's attributes has no avatar.
            }
            ImageLoader.loadStorageImage(avatarUrl, avatar, R.mipmap.ease_default_avatar);
            avatar.setOnClickListener(v -> {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarClick(message);
                    chatFragmentHelper.onAvatarClick(message.getFrom());
                }
            });
            avatar.setOnLongClickListener(v -> {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onAvatarLongClick(message.getFrom());
                }
                return true;
            });

            TextView bubble = new TextView(context);
            bubble.setTag("ease_chat_bubble");
            bubble.setPadding(24, 16, 24, 16);
            if (message.getType() == EMMessage.Type.TXT) {
                bubble.setText(EaseSmileUtils.getSmiledText(context, ((EMTextMessageBody) message.getBody()).getMessage()));
            }
            bubble.setOnClickListener(v -> {
                if (chatFragmentHelper != null) {
                    // The returned value is ignored here; in the kit, a false return lets the kit
                    // handle the click itself.
                    chatFragmentHelper.onMessageBubbleClick(message);
                }
            });
            bubble.setOnLongClickListener(v -> {
                if (chatFragmentHelper != null) {
                    chatFragmentHelper.onMessageBubbleLongClick(message);
                }
                return true;
            });

            int avatarSize = (int) (40 * context.getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            if (sent) {
                if (message.status() == EMMessage.Status.FAIL) {
                    TextView status = new TextView(context);
                    status.setTag("ease_chat_status");
                    status.setText(R.string.chat_send_failed);
                    row.addView(status);
                }
                row.addView(bubble);
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(bubble);
            }
            return row;
        }
    }
}
