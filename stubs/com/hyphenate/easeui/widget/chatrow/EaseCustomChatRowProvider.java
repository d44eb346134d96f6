/*
 * Stand-in for the Hyphenate UI kit's EaseCustomChatRowProvider: lets the chat screen draw some
 * messages itself in EaseChatFragment's message list.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * Declares only getCustomChatRow; the kit's interface also asks for the number and kind of custom
 * row types.
 */
public interface EaseCustomChatRowProvider {

    /** The row for this message, or null for the kit's own text row. */
    View getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
