/*
 * Base binding that keeps one toolbar text view, passed as toolbarTtileText, out of the three text
 * views its subclass provides.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {

  public final TextView toolbarTtileText;

  public AbstractTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView toolbatSubTtileText, TextView toolbarTtileText, TextView violationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarTtileText = toolbarTtileText;
  }
}
