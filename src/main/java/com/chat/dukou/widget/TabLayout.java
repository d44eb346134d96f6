/*
 * Keeps the selection of a row of child tabs in step: every child gets the same click handler,
 * which selects the tapped child by index and then reports its view id to the listener. Children
 * present after inflation get the handler in onFinishInflate and the first one is selected;
 * children added later get it in onViewAdded. Selection is plain View selected state, which
 * TabView reacts to.
 */
package com.chat.dukou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of TabViews (its children, in layout order). A tap selects that tab and tells the listener
 * the tab's view id. The first tab starts selected.
 */
public class TabLayout extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int id);
    }

    public OnTabClickListener onTabClickListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // onViewAdded has already set this handler; setting it again here replaces it with the
            // same one.
            child.setOnClickListener(this::onTabTapped);
            child.setSelected(i == 0);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(this::onTabTapped);
    }

    public void onTabTapped(View tab) {
        // Selection changes before the listener runs, so the listener sees the new state.
        setCurrentTab(indexOfChild(tab));
        if (onTabClickListener != null) {
            // The listener gets the view id, not the index; a tab without an id reports
            // View.NO_ID.
            onTabClickListener.onTabClick(tab.getId());
        }
    }

    /**
     * Selects the tab at this index, without telling the listener.
     */
    public void setCurrentTab(int index) {
        // An index outside the children, such as -1, leaves every tab unselected.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public TabView getTab(int index) {
        // The child at index must be a TabView for this cast to succeed; an index out of range
        // returns null.
        return (TabView) getChildAt(index);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }
}
