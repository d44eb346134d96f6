/*
 * Holds typed references to a panel layout's content ConstraintLayout and its submit TextView, as
 * passed in by a subclass in the constructor's argument order. The base class keeps the root and
 * the count of observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LinearPanelBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final TextView submitText;

    public LinearPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View lineView, ConstraintLayout contentLayout, LinearLayout leftPanel, LinearLayout rightPanel, TextView selectText, TextView submitText, TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.submitText = submitText;
    }
}
