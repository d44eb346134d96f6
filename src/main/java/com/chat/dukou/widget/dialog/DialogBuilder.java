/*
 * Lets callers build a one-off dialog without writing a subclass: the layout id and a
 * ViewConvertListener are stored on the instance and used when BaseDialog inflates and binds the
 * view.
 */
package com.chat.dukou.widget.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A dialog of any layout: setLayoutId names the layout and the ViewConvertListener binds it.
 * Usage: DialogBuilder.newInstance().setLayoutId(..).setConvertListener(..).setGravity(..)
 * .show(fragmentManager).
 */
public class DialogBuilder extends BaseDialog {

    /**
     * Must be set before show, since it is read in onCreateView.
     */
    public int layoutId;
    public ViewConvertListener convertListener;

    public static DialogBuilder newInstance() {
        return new DialogBuilder();
    }

    public DialogBuilder setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public DialogBuilder setConvertListener(ViewConvertListener convertListener) {
        // The listener runs on every onCreateView, so its binding must not assume it happens only
        // once.
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is code and is not kept across a re-creation of the fragment, so a
        // re-created dialog closes instead of showing unbound views.
        if (savedInstanceState != null && convertListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseDialog dialog) {
        // Without a listener the layout shows as inflated, with no texts or clicks bound.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
