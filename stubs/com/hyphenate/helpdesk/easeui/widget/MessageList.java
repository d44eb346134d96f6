/*
 * Stand-in for the Hyphenate helpdesk UI kit's MessageList: the list of a conversation's messages
 * (a ListView over a MessageAdapter), with the actions its rows report.
 */
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;

public class MessageList extends FrameLayout {

    /** What a row's item click is about: a user card, or the offer to buy a membership. */
    public enum ItemAction {
        USER_CARD, SHIP_BUY
    }

    public interface MessageListItemClickListener {
        /** True when the click was handled. */
        boolean onBubbleClick(Message message);

        void onBubbleLongClick(Message message);

        void onMessageItemClick(Message message, ItemAction action);
    }

    private final ListView listView;
    private MessageAdapter adapter;

    public MessageList(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setDivider(null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the conversation with toChatUsername; provider may be null. */
    public void init(String toChatUsername, CustomChatRowProvider provider, MessageListItemClickListener itemClickListener) {
        adapter = new MessageAdapter(getContext(), toChatUsername, listView);
        adapter.setCustomChatRowProvider(provider);
        adapter.setItemClickListener(itemClickListener);
        listView.setAdapter(adapter);
        adapter.refresh();
    }

    /** Reloads the conversation and marks it read. */
    public void refresh() {
        adapter.refresh();
    }

    public ListView getListView() {
        return listView;
    }
}
