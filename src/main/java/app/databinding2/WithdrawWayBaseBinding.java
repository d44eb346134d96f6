/*
 * Base binding that keeps one text view, aliBindText, out of seven positional view arguments and
 * forwards the binding component, root view and observable slot count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WithdrawWayBaseBinding extends ViewDataBinding {

    public final TextView aliBindText;
    public WithdrawWayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView aliApply
        , TextView aliBindText
        , View line1
        , TextView aliText
        , TextView contentText
        , TextView aliPeopleText
        , TextView aliMsg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliBindText = aliBindText;
    }
}
