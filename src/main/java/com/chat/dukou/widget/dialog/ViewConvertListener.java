/*
 * Supplies the binding step for DialogBuilder and for ConfirmDialogBuilder's buttons, both of
 * which pass the listener the dialog so it can dismiss it.
 */
package com.chat.dukou.widget.dialog;

/**
 * Binds a dialog's inflated view: looks up its views through the holder and sets their texts and
 * click listeners. Called each time the dialog's view is created.
 */
public abstract class ViewConvertListener {

    public abstract void convertView(DialogViewHolder holder, BaseDialog dialog);
}
