/*
 * Plain data for one title bar entry. Each constructor fills only the fields of its kind, so an
 * icon item has a null text and a text item has an icon of 0.
 */
package app.main.common.widget.titlebar.menu;

import android.view.ViewGroup;

/**
 * One item of a TitleBar: an icon, or a text on an optional background, under a view id.
 */
public class TitleMenuItem {

    public int id;
    public int icon;
    public String text;
    public int background;
    /**
     * Layout width of the item's view; -2 is WRAP_CONTENT.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int paddingStart;
    public int paddingEnd;

    public TitleMenuItem(int id, int icon) {
        this.id = id;
        this.icon = icon;
    }

    public TitleMenuItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public TitleMenuItem(int id, String text, int background) {
        this.id = id;
        this.text = text;
        this.background = background;
    }

    /**
     * The only constructor that sets width and padding. With the others the width stays
     * WRAP_CONTENT and both paddings stay 0.
     */
    public TitleMenuItem(int id, int icon, int width, int paddingStart, int paddingEnd) {
        this.id = id;
        this.icon = icon;
        this.width = width;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }
}
