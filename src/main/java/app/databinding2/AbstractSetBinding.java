/*
 * Base binding that keeps two text views, primaryText and secondaryText, out of seven views a
 * subclass maps from its layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chat.dukou.util.glide.RadiusImageView;

public abstract class AbstractSetBinding extends ViewDataBinding {

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * The line View, the RadiusImageView and three other text views are accepted but not stored.
   */
  public AbstractSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View line1, RadiusImageView mediaImage, TextView titleText, TextView toolbarSubtitleText,
        TextView primaryText, TextView secondaryText, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
