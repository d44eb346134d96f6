/*
 * Keeps the primary and secondary TextViews of the logout layout as public final fields; the
 * layout root and title view are also passed in by the subclass, but only these two are stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LogoutBaseBinding extends ViewDataBinding {
  public final TextView primaryText;

  public final TextView secondaryText;

  public LogoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView primaryText, TextView titleView, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
