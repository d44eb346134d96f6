/*
 * Static adapters that map one boolean onto one view property: visibility, selected state or
 * enabled state. Each one writes that property on every call and keeps no state of its own.
 */
package app.base.main.util.binding;

import android.view.View;

/**
 * Static setters that the generated bindings call from executeBindings.
 */
public class BindingAdapters {

    /**
     * Shows the view when visible is true and removes it from the layout (GONE) otherwise.
     */
    public static void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space and its siblings
        // close the gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the view's selected state, which its state-list drawable shows.
     */
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * Sets whether the option can still be chosen: the chosen option gets false and is drawn in its
     * disabled state, the other one stays enabled. The select-sex binding passes !isMale to the male
     * text and isMale to the female text.
     */
    public static void bindState(View view, boolean state) {
        view.setEnabled(state);
    }
}
