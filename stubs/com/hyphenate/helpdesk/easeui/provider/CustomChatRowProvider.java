/*
 * Stand-in for the Hyphenate helpdesk UI kit's CustomChatRowProvider: lets the chat screen draw
 * some messages itself in ChatFragment's message list.
 */
package com.hyphenate.helpdesk.easeui.provider;

import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;

public interface CustomChatRowProvider {

    /** The row for this message, or null for the kit's own rows. */
    ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter);
}
