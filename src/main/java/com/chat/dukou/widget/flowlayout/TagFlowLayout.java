/*
 * Builds one clickable tag per adapter item and tracks the selection as a set of positions.
 * buildTags recreates all children from the adapter and seeds the selection from the adapter's
 * preselected set. onTagTapped applies a tap to the set, and refreshSelection copies the set onto
 * the children's selected state. A child's index equals its item's position because buildTags adds
 * exactly one child per item, in order, and refreshSelection relies on that.
 */
package com.chat.dukou.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.chat.dukou.R;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of selectable tags. Tapping a tag toggles it; the tag view shows its state through
 * View.setSelected, so selector drawables and colours on the tag view follow it. At most
 * maxSelectCount tags are selected at once (-1 means no limit; 1 makes a single choice where a new
 * tap moves the selection). With edit off the tags only show, and taps change nothing.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    /**
     * Receives the whole set of selected positions after every change.
     */
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    /**
     * Receives every tap on a tag, before the selection changes. Returning true consumes the tap,
     * so the selection stays as it is.
     */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagAdapter tagAdapter;
    public int maxSelectCount = -1;
    public boolean edit = true;
    public final Set<Integer> selectedPositions = new HashSet<>();
    public OnSelectListener onSelectListener;
    public OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        // Reads the max_select and tag_edit attributes, defaulting to no limit and editable.
        maxSelectCount = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        edit = a.getBoolean(R.styleable.TagFlowLayout_tag_edit, true);
        a.recycle();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current count clears the whole selection without calling
        // onSelectListener. A limit of 0 then blocks every new selection, since no branch of
        // onTagTapped adds one.
        if (count >= 0 && selectedPositions.size() > count) {
            selectedPositions.clear();
            refreshSelection();
        }
        this.maxSelectCount = count;
    }

    public void setAdapter(TagAdapter adapter) {
        if (tagAdapter != null) {
            // Detaches the old adapter so its later changes no longer rebuild this layout.
            tagAdapter.setOnDataChangedListener(null);
        }
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        selectedPositions.clear();
        buildTags();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /**
     * A copy of the selected positions.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedPositions);
    }

    @Override
    public void onChanged() {
        // Positions from the old data need not match the new items, so the selection restarts from
        // the adapter's preselected set.
        selectedPositions.clear();
        buildTags();
    }

    public void buildTags() {
        removeAllViews();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            final int position = i;
            tagView.setClickable(true);
            tagView.setOnClickListener(v -> onTagTapped(v, position));
            addView(tagView);
            // Preselected positions are taken in position order until the limit is reached:
            // preselected {0, 2, 5} with a limit of 2 selects 0 and 2.
            if (preChecked.contains(i)
                    && (maxSelectCount < 0 || selectedPositions.size() < maxSelectCount)) {
                selectedPositions.add(i);
            }
            tagView.setSelected(selectedPositions.contains(i));
        }
    }

    public void onTagTapped(View view, int position) {
        // The click listener runs even with edit off, and it can veto the change.
        if (onTagClickListener != null && onTagClickListener.onTagClick(view, position, this)) {
            return;
        }
        if (!edit) {
            return;
        }
        // Deselecting always works, even at the limit. Example: with a limit of 1 and {3}
        // selected, a tap on 5 gives {5}; with a limit of 2 and {1, 4} selected, a tap on 6
        // returns without notifying anyone.
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position);
        } else if (maxSelectCount == 1) {
            selectedPositions.clear();
            selectedPositions.add(position);
        } else if (maxSelectCount < 0 || selectedPositions.size() < maxSelectCount) {
            selectedPositions.add(position);
        } else {
            // The limit is reached: the tap changes nothing.
            return;
        }
        refreshSelection();
        if (onSelectListener != null) {
            // Listeners get a copy, so keeping or editing it does not touch the layout's own set.
            onSelectListener.onSelected(new HashSet<>(selectedPositions));
        }
    }

    public void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selectedPositions.contains(i));
        }
    }
}
