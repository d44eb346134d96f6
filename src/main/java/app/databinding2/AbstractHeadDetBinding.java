/*
 * Base binding that keeps eight views of a layout for a subclass to use: an avatar
 * RadiusImageView, a HeadDetView and six text views. The subclass maps the inflated layout and
 * passes seventeen views in a fixed order. The other nine, such as the line View and the
 * ConstraintLayout, are not stored, so code that needs them must find them under the root view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.view.HeadDetView;
import com.chat.dukou.util.glide.RadiusImageView;

public abstract class AbstractHeadDetBinding extends ViewDataBinding {

  public final RadiusImageView avatarImage;
  public final TextView nameText;
  /**
   * Only the reference is stored; this base class sets nothing on the HeadDetView.
   */
  public final HeadDetView headDetail;
  public final TextView mediaTitle;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView actionText;
  public final TextView priceText;

  /**
   * Seventeen views come in and eight are kept. Many adjacent parameters are TextViews, so a
   * swapped argument still compiles and binds the wrong view.
   */
  public AbstractHeadDetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageText, RadiusImageView avatarImage, TextView distanceText, ConstraintLayout firstCardLayout,
        TextView fromText, TextView message, TextView nameText, HeadDetView headDetail,
        TextView heightText, View line1, TextView mediaTitle, TextView subtitleText,
        TextView titleText, TextView signatureText, TextView actionText, TextView dateText,
        TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.headDetail = headDetail;
    this.mediaTitle = mediaTitle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.priceText = ageText;
  }
}
