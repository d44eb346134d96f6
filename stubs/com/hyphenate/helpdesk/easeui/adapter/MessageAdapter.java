/*
 * Stand-in for the Hyphenate helpdesk UI kit's MessageAdapter: the rows of a conversation's
 * messages, oldest first. A message with a "card" attribute is shown by ChatCardText, others by
 * the custom row provider when it gives a row, else by a text row (its bubble tagged
 * "hd_chat_bubble").
 */
package com.hyphenate.helpdesk.easeui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.helpdesk.R;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatCardText;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private final Context context;
    private final String toChatUsername;
    private final ListView listView;
    private final List<Message> messages = new ArrayList<>();
    private CustomChatRowProvider customChatRowProvider;
    private MessageList.MessageListItemClickListener itemClickListener;

    public MessageAdapter(Context context, String toChatUsername, ListView listView) {
        this.context = context;
        this.toChatUsername = toChatUsername;
        this.listView = listView;
    }

    public void setCustomChatRowProvider(CustomChatRowProvider customChatRowProvider) {
        this.customChatRowProvider = customChatRowProvider;
    }

    public void setItemClickListener(MessageList.MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** Reloads the conversation's messages, marks them read and shows the latest. */
    public void refresh() {
        messages.clear();
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation(toChatUsername);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages.addAll(conversation.getAllMessages());
        }
        notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Message message = getItem(position);
        ChatRow row = null;
        if (customChatRowProvider != null) {
            row = customChatRowProvider.getCustomChatRow(message, position, this);
        }
        if (row == null) {
            if (message.ext().get("card") != null) {
                row = new ChatCardText(context, message, position, this);
            } else {
                row = new TextRow(context, message, position, this);
            }
        }
        row.setUpView(message, position, itemClickListener);
        return row;
    }

    /** A text message's bubble, to the right for sent messages, with their send state. */
    private static class TextRow extends ChatRow {

        private TextView bubble;

        TextRow(Context context, Message message, int position, BaseAdapter adapter) {
            super(context, message, position, adapter);
        }

        @Override
        protected void onInflatView() {
            setOrientation(HORIZONTAL);
            setPadding(16, 8, 16, 8);
            boolean sent = message.direct() == Message.Direct.SEND;
            setGravity((sent ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);

            ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progress.setId(R.id.progress_bar);
            progress.setVisibility(GONE);
            TextView status = new TextView(context);
            status.setId(R.id.msg_status);
            status.setText(R.string.chat_send_failed);
            status.setVisibility(GONE);
            bubble = new TextView(context);
            bubble.setTag("hd_chat_bubble");
            bubble.setPadding(24, 16, 24, 16);
            if (sent) {
                addView(progress);
                addView(status);
            }
            addView(bubble);
        }

        @Override
        protected void onFindViewById() {
        }

        @Override
        protected void onSetUpView() {
            if (message.getType() == Message.Type.TXT) {
                bubble.setText(EaseSmileUtils.getSmiledText(context, ((EMTextMessageBody) message.body()).getMessage()));
            }
            bubble.setOnClickListener(v -> {
                if (itemClickListener == null || !itemClickListener.onBubbleClick(message)) {
                    onBubbleClick();
                }
            });
            bubble.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(message);
                }
                return true;
            });
            if (message.direct() == Message.Direct.SEND) {
                setMessageSendCallback();
                Message.Status status = message.status();
                progressBar.setVisibility(status == Message.Status.INPROGRESS && UIProvider.getInstance().isShowProgress() ? VISIBLE : GONE);
                statusView.setVisibility(status == Message.Status.FAIL || status == Message.Status.CREATE ? VISIBLE : GONE);
            }
        }

        @Override
        protected void onUpdateView() {
            ((MessageAdapter) adapter).refresh();
        }

        @Override
        protected void onBubbleClick() {
        }
    }
}
