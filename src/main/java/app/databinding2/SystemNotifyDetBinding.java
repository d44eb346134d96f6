/*
 * Holds typed references to the title, time and content TextViews of a notice detail layout,
 * supplied by a subclass. The base class keeps the root and the count of observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SystemNotifyDetBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView timeText;
    public final TextView contentText;

    public SystemNotifyDetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentText, ImageView extraImage, TextView timeText, TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
    }
}
