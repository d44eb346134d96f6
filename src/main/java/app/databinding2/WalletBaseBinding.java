/*
 * Keeps only the title TextView of the wallet layout as a public final field; the subclass also
 * passes cash, text and action views and the layout container, which are not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WalletBaseBinding extends ViewDataBinding {
  public final TextView titleView;

  public WalletBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView cashText, TextView primaryText, TextView secondaryText,
      ConstraintLayout rootLayout, TextView cashAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
