/*
 * Base for bindings of layouts with an agreement checkbox: subclasses pass every view they have
 * mapped into the constructor in a fixed order, and the checkbox is kept as the public final field
 * agreeCheck, which callers reach directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AgreementBaseBinding extends ViewDataBinding {

    public final CheckBox agreeCheck;


    public AgreementBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView agreeContent
        , ImageView agreeImage
        , CheckBox agreeCheck
        , ConstraintLayout agreementLayout
        , TextView agreementText
        , TextView privacyText
        , TextView quitText
        , TextView registerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeCheck = agreeCheck;
    }
}
