/*
 * Holds the items and the preselected positions for a TagFlowLayout. The layout registers itself
 * as the only OnDataChangedListener and rebuilds every tag view when notified.
 */
package com.chat.dukou.widget.flowlayout;

import android.view.View;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout, one per item, and the positions that start selected.
 */
public abstract class TagAdapter<T> {

    /**
     * Told when the items or the preselected positions change, so the layout rebuilds its views.
     */
    public interface OnDataChangedListener {
        void onChanged();
    }

    public List<T> data;
    public final Set<Integer> checkedPositions = new HashSet<>();
    public OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        // A null list counts as empty, but getItem still needs a list.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Called once for every position on each rebuild, with the layout as parent.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Positions to show as selected the next time the layout builds its views. Out-of-range
     * positions are ignored by the layout.
     */
    public void setSelectedList(Collection<Integer> positions) {
        checkedPositions.clear();
        if (positions != null) {
            checkedPositions.addAll(positions);
        }
        // With no layout registered this only stores the positions; setAdapter reads them when it
        // builds the tags.
        notifyDataChanged();
    }

    public Set<Integer> getPreCheckedList() {
        // Returns the live set, not a copy, so changes made to it show at the next rebuild.
        return checkedPositions;
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }
}
