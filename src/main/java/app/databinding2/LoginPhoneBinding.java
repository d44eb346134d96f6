/*
 * Declares the typed view references and the agreed flag for a phone-entry layout. Subclasses
 * store the flag in mAgreed and schedule a rebind when it changes.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginPhoneBinding extends ViewDataBinding {
    public boolean mAgreed;
    public final TextView titleText;
    public final EditText phoneEdit;
    public final TextView submitText;

    public LoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView agreementText, EditText phoneEdit, TextView submitText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.phoneEdit = phoneEdit;
        this.submitText = submitText;
    }
    /**
     * Implementations must update mAgreed and mark it dirty, so that text depending on it is
     * redrawn.
     */
    public abstract void setAgreed(boolean Agreed);

}
