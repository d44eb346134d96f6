/*
 * Stand-in for the Hyphenate helpdesk UI kit's UIProvider: the kit's settings, here the provider
 * that fills the grade label of a user card (ChatCardText) and whether rows show send progress.
 */
package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.TextView;

public class UIProvider {

    private static final UIProvider INSTANCE = new UIProvider();

    private CardLevelProvider cardLevelProvider;

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    /** Null until set. */
    public CardLevelProvider getCardLevelProvider() {
        return cardLevelProvider;
    }

    public void setCardLevelProvider(CardLevelProvider cardLevelProvider) {
        this.cardLevelProvider = cardLevelProvider;
    }

    /** The kit shows a progress bar on a message while it is being sent. */
    public boolean isShowProgress() {
        return true;
    }

    public interface CardLevelProvider {
        void setCardLevel(Context context, TextView textView);
    }
}
