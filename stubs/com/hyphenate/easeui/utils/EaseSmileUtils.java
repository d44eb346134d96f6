/*
 * Stand-in for the Hyphenate UI kit's EaseSmileUtils: turns message text into the text shown in
 * chat rows and previews. The stand-in kit has no emoticon set and its input sends plain text, so
 * the text is shown as it is.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        // Only wraps the text, with no spans; the kit's version swaps emoticon codes for image
        // spans.
        return new SpannableString(text);
    }
}
