/*
 * Holds the text and icon of one menu row, set once through the constructor; there are no setters.
 */
package com.chat.dukou.data;

/**
 * One row of a popup menu: its text and icon.
 */
public class PopupBean {

    public String title;
    public int icon;

    public PopupBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
