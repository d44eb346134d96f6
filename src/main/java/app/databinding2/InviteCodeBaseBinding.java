/*
 * Base binding that keeps one mapped text view, titleText, as a field and passes the binding
 * component, root view and observable slot count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InviteCodeBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    /**
     * The view parameters are positional, so their order must match the casts in
     * InviteCodeBinding.
     */
    public InviteCodeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleText
        , TextView subtitleText2
        , ConstraintLayout layoutState
        , TextView titleText
        , TextView subtitleText3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
