/*
 * Wraps one inflated dialog view and looks up its children by id once, keeping each found view in
 * a SparseArray keyed by id for later calls.
 */
package com.chat.dukou.widget.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Finds and caches the views of a dialog's layout by id.
 */
public class DialogViewHolder {

    public final View convertView;
    public final SparseArray<View> views = new SparseArray<>();

    public DialogViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null entry looks the same as an absent one, so an id the layout lacks is searched for
        // again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: the type comes from the caller's assignment, and a view of another class
        // throws ClassCastException at that assignment.
        return (T) view;
    }

    public DialogViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public DialogViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
