/*
 * Keeps public final references to two text-entry views of a bound layout on top of the
 * data-binding base, each set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBindAlipayBinding extends ViewDataBinding {

        @NonNull
        public final EditText accountInput;
        @NonNull
        public final EditText codeInput;

    /**
     * Views arrive by position, so a subclass must pass them in exactly this order.
     */
    public AbstractBindAlipayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText accountInput
        , TextView confirmTv
        , EditText codeInput
        , TextView registerTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInput = accountInput;
        this.codeInput = codeInput;
    }

}
