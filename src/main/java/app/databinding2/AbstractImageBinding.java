/*
 * Base binding that keeps the single ImageView a subclass maps from its layout, as the public
 * profilePicture field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {

  public final ImageView profilePicture;

  public AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profilePicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profilePicture = profilePicture;
  }
}
