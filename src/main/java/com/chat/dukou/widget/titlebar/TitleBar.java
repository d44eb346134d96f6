/*
 * Builds a title bar in code from three children of a FrameLayout: a row pinned to the start, a
 * centred title and a row pinned to the end. Every TitleMenuItem goes through addItem, which turns
 * it into an icon or a text view, pads it, gives it the item's id and routes its clicks to a
 * listener for its row. The menu text colour is kept in a field so that items added later match
 * items already recoloured.
 */
package com.chat.dukou.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.main.common.widget.titlebar.menu.TitleMenuItem;

/**
 * A screen's title bar: navigation items on the left, the title in the middle, menu items on the
 * right. An item added with the id of an item already there replaces it in place.
 */
public class TitleBar extends FrameLayout {

    public final LinearLayout navigationLayout;
    public final LinearLayout menuLayout;
    public final TextView titleView;
    public View.OnClickListener navigationClickListener;
    public View.OnClickListener menuClickListener;
    /**
     * Applied to a text item when it is created, and to existing text items whenever
     * setMenusTextColor runs.
     */
    public int menusTextColor = Color.BLACK;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        navigationLayout = new LinearLayout(context);
        menuLayout = new LinearLayout(context);
        titleView = new TextView(context);
        // The size is in scaled pixels, the unit that TextView.setTextSize(float) uses.
        titleView.setTextSize(17);
        titleView.setSingleLine();
        addView(navigationLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        // The title is added as a direct child of the bar, so it is centred on the whole bar
        // rather than between the two item rows.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(menuLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setMenusTextColor(int color) {
        menusTextColor = color;
        // Only TextView children are recoloured, so icon items, which are ImageViews, keep their
        // look.
        for (int i = 0; i < menuLayout.getChildCount(); i++) {
            if (menuLayout.getChildAt(i) instanceof TextView) {
                ((TextView) menuLayout.getChildAt(i)).setTextColor(color);
            }
        }
    }

    public void setNavigationClickListener(View.OnClickListener listener) {
        navigationClickListener = listener;
    }

    /**
     * Menu items report to this listener; while none is set, they report to the navigation one.
     */
    public void setMenuClickListener(View.OnClickListener listener) {
        menuClickListener = listener;
    }

    public void addNavigationItem(TitleMenuItem item) {
        addItem(navigationLayout, navigationLayout.getChildCount(), item);
    }

    public void setNavigationItem(TitleMenuItem item) {
        // Clearing the row first makes this the only navigation item, whereas addNavigationItem
        // appends.
        navigationLayout.removeAllViews();
        addNavigationItem(item);
    }

    public void addMenuItem(TitleMenuItem item) {
        addMenuItem(menuLayout.getChildCount(), item);
    }

    public void addMenuItem(int index, TitleMenuItem item) {
        addItem(menuLayout, index, item);
    }

    /**
     * Searches the whole bar, so it finds items in either row, and returns null when no view has
     * this id.
     */
    public View getItemView(int id) {
        return findViewById(id);
    }

    /**
     * Sets the margins, in pixels, of the view with this id: the bar itself or one of its items.
     */
    public void setViewMargins(int id, int left, int top, int right, int bottom) {
        View view = findViewById(id);
        // A view whose layout params carry no margins is left unchanged, as is an id that matches
        // nothing.
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            // Changing the params object in place does not trigger a new layout on its own, so one
            // is requested here.
            view.requestLayout();
        }
    }

    public final void addItem(LinearLayout parent, int index, TitleMenuItem item) {
        // Only a direct child of this row counts as the item to replace, and the parent check also
        // excludes the row itself, which findViewById can return. The old child's position
        // overrides the passed index, so replacing an item keeps its place in the row.
        View old = parent.findViewById(item.id);
        if (old != null && old.getParent() == parent) {
            index = parent.indexOfChild(old);
            parent.removeView(old);
        }
        View view;
        // A non-zero icon takes precedence, and the item's text and background are then ignored.
        if (item.icon != 0) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(item.icon);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            view = imageView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(item.text);
            textView.setTextColor(menusTextColor);
            textView.setGravity(Gravity.CENTER);
            if (item.background != 0) {
                textView.setBackgroundResource(item.background);
            }
            view = textView;
        }
        // This is 12 dp converted to pixels: for example, 36 px at density 3.0. A padding of 0 in
        // the item means this default is used for that side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(item.paddingStart != 0 ? item.paddingStart : padding, 0,
                item.paddingEnd != 0 ? item.paddingEnd : padding, 0);
        view.setId(item.id);
        // The listener is looked up at click time, so a listener set after the item was added
        // still applies. Items in the menu row fall back to the navigation listener while no menu
        // listener is set, and navigation items never use the menu listener.
        view.setOnClickListener(v -> {
            View.OnClickListener listener = parent == menuLayout && menuClickListener != null
                    ? menuClickListener : navigationClickListener;
            if (listener != null) {
                listener.onClick(v);
            }
        });
        // Clamping lets any index past the end append to the row. The width comes from the item,
        // and the height fills the row.
        parent.addView(view, Math.min(index, parent.getChildCount()),
                new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
    }
}
