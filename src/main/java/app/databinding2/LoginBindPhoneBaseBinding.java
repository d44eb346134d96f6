/*
 * Base binding that keeps no view fields and only forwards the binding component, root view and
 * observable slot count to ViewDataBinding. Its four positional view parameters must match the
 * casts in LoginBindPhoneBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindPhoneBaseBinding extends ViewDataBinding {

    public LoginBindPhoneBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView codeEdit
        , TextView codeText
        , EditText phoneEdit
        , TextView phoneText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
