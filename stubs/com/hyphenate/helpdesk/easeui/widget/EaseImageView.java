/*
 * Stand-in for the Hyphenate helpdesk UI kit's EaseImageView: the image view of avatars in chat
 * rows (the user card's photo).
 */
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EaseImageView extends ImageView {

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
