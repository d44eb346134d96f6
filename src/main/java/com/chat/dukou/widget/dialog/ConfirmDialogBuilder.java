/*
 * Builds a two-button confirm dialog on BaseDialog. The setters store the message, the button
 * texts and the listeners. Each time the view is created, convertView writes them into the
 * dialog_confirm views and routes both clicks through onButton. Because the BaseDialog setters
 * return BaseDialog, call setContent and the button setters before them in a chain.
 */
package com.chat.dukou.widget.dialog;

import android.text.TextUtils;

import com.chat.dukou.R;

/**
 * A message with a cancel and a confirm button (layout dialog_confirm: content_tv, cancel_tv,
 * confirm_tv). Each button hands the dialog to its own listener, which decides whether to dismiss
 * it; a button without a listener just dismisses. An empty button text keeps the layout's default.
 */
public class ConfirmDialogBuilder extends BaseDialog {

    public String content;
    public String cancelText;
    public String confirmText;
    public ViewConvertListener cancelListener;
    public ViewConvertListener confirmListener;

    public static ConfirmDialogBuilder newInstance() {
        return new ConfirmDialogBuilder();
    }

    public ConfirmDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public ConfirmDialogBuilder setCancelButton(String text, ViewConvertListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        return this;
    }

    public ConfirmDialogBuilder setConfirmButton(String text, ViewConvertListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseDialog dialog) {
        // Set even when null, so a missing content leaves the message view empty.
        holder.setText(R.id.content_tv, content);
        if (!TextUtils.isEmpty(cancelText)) {
            holder.setText(R.id.cancel_tv, cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            holder.setText(R.id.confirm_tv, confirmText);
        }
        holder.setOnClickListener(R.id.cancel_tv, v -> onButton(cancelListener, holder, dialog));
        holder.setOnClickListener(R.id.confirm_tv, v -> onButton(confirmListener, holder, dialog));
    }

    /**
     * Passes the same holder that bound the view, so the listener can read or change other views
     * of the dialog before it decides whether to close it.
     */
    public void onButton(ViewConvertListener listener, DialogViewHolder holder, BaseDialog dialog) {
        if (listener != null) {
            listener.convertView(holder, dialog);
        } else {
            dialog.dismiss();
        }
    }
}
