/*
 * Base for bindings of input layouts: subclasses pass their mapped views in a fixed order, and the
 * EditText is kept as the public final inputEdit field that callers read directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InputBaseBinding extends ViewDataBinding {

    public final EditText inputEdit;


    public InputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView count
        , EditText inputEdit
        , TextView notice
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
    }

}
