/*
 * Holds references to two choice TextViews and a public viewModel field, which starts null. The
 * base class keeps the root and the count of observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.login.viewmodel.LoginSelectSexViewModel;

public abstract class LoginSelectSexBinding extends ViewDataBinding {
    public LoginSelectSexViewModel viewModel;
    public final TextView maleText;
    public final TextView femaleText;

    public LoginSelectSexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView maleText, TextView changePhoneText, View contentLayout, TextView femaleText, TextView ignoreText, TextView selectSexText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maleText = maleText;
        this.femaleText = femaleText;
    }
}
