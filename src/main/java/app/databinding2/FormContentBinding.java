/*
 * Gives binding subclasses typed access to six views of the form content layout: two edit fields
 * and four text views. The constructor receives twenty-three views by position and stores only
 * these six, leaving the remaining setup to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FormContentBinding extends ViewDataBinding {
  public final EditText inputOne;

  public final EditText inputTwo;

  public final TextView carContentText;

  public final TextView titleText;

  public final TextView submitText;

  public final TextView hintText;

  /**
   * Arguments are matched by position, so adding or reordering a parameter here requires changing
   * every subclass call in the same way.
   */
  public FormContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avatarText, ConstraintLayout carContentLayout,
      ImageView carContentToRightImage, TextView colorText, EditText inputEdit, TextView modelText,
      ConstraintLayout modelLayout, View nameText, TextView oneHintText,
      TextView oneTitleText, TextView phoneText, ConstraintLayout phoneLayout,
      EditText editText, TextView remarkText, TextView titleText, TextView remarkTitleText,
      ConstraintLayout remarkLayout, ImageView remarkToRightImage, TextView serviceContentText,
      TextView serviceWayText, TextView twoHintText, TextView titleText1, ConstraintLayout twoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields take arguments of other names: inputOne is inputEdit, inputTwo editText,
    // carContentText colorText, submitText titleText1, hintText phoneText.
    this.inputOne = inputEdit;
    this.inputTwo = editText;
    this.carContentText = colorText;
    // titleText is the only kept field that takes the argument of its own name.
    this.titleText = titleText;
    this.submitText = titleText1;
    this.hintText = phoneText;
  }
}
