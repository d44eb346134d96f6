/*
 * Stand-in for the Hyphenate helpdesk UI kit's ChatRow: the base of a message's row in the
 * MessageList. The constructor lets the row inflate its views (onInflatView), finds the send state
 * views by the ids progress_bar and msg_status, then lets the row find its own (onFindViewById);
 * the adapter then calls setUpView, which calls onSetUpView.
 */
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.R;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.widget.MessageList;

public abstract class ChatRow extends LinearLayout {

    protected Context context;
    protected LayoutInflater inflater;
    protected Message message;
    protected int position;
    protected BaseAdapter adapter;
    protected ProgressBar progressBar;
    protected View statusView;
    protected MessageList.MessageListItemClickListener itemClickListener;

    public ChatRow(Context context, Message message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        onInflatView();
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        onFindViewById();
    }

    public void setUpView(Message message, int position, MessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        onSetUpView();
    }

    /** Updates the row (onUpdateView, on the main thread) when the message's send ends. */
    protected void setMessageSendCallback() {
        message.setMessageStatusCallback(new Callback() {
            @Override
            public void onSuccess() {
                updateView();
            }

            @Override
            public void onError(int code, String error) {
                updateView();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void updateView() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onUpdateView();
        } else {
            new Handler(Looper.getMainLooper()).post(this::onUpdateView);
        }
    }

    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onUpdateView();

    protected abstract void onBubbleClick();
}
