/*
 * Gives binding subclasses typed access to the feedback layout's avatar image and input field. The
 * constructor receives four views by position and keeps only these two, leaving the rest of the
 * setup to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.util.glide.RadiusImageView;

public abstract class FeedbackBinding extends ViewDataBinding {
  public final RadiusImageView avatarImage;

  public final EditText inputEdit;

  /**
   * Arguments are matched by position, so a subclass must pass the image layout, edit field,
   * avatar and submit text in exactly this order.
   */
  public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout imgLayout, EditText inputEdit, RadiusImageView avatarImage,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.inputEdit = inputEdit;
  }
}
