/*
 * Holds a typed reference to the single TextView of a text-display layout, given by a subclass.
 * The base class keeps the root and the count of observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PactBinding extends ViewDataBinding {
    public final TextView contentText;

    public PactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
    }
}
