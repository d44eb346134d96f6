/*
 * Base for settings bindings: subclasses pass ten mapped TextViews in a fixed order, and the two
 * named firstText and secondText are kept as public final fields for callers to reach directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;


    public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView agreementText
        , TextView cacheText
        , TextView cacheTitle
        , TextView firstText
        , TextView privacyText
        , TextView quitText
        , TextView secondText
        , TextView titleText
        , TextView versionText
        , TextView vipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
