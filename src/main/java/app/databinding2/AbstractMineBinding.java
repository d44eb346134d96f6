/*
 * Base binding for a layout of eleven text views, one RadiusImageView and a MineFragment model.
 * MineBinding maps the inflated views and passes them in. It also implements setModel, so that its
 * executeBindings pass can attach one click handler from the fragment to all twelve stored views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.home.MineFragment;

import com.chat.dukou.util.glide.RadiusImageView;

public abstract class AbstractMineBinding extends ViewDataBinding {

  public final TextView ageNameText;
  public final RadiusImageView avatarImage;
  public final TextView ageText;
  public final TextView heightText;
  public final TextView weightText;
  public final TextView cityText;
  public final TextView jobText;
  public final TextView incomeText;
  public final TextView educationText;
  public final TextView hobbyText;
  public final TextView signatureText;
  public final TextView followText;

  /**
   * Read by the subclass's executeBindings. Setting it through setModel also marks the binding
   * dirty, while assigning the field directly schedules no rebind.
   */
  public MineFragment mModel;

  /**
   * The line View and levelText are accepted but not stored, so only the twelve views kept here
   * can get click listeners.
   */
  public AbstractMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageNameText, RadiusImageView avatarImage, TextView ageText, TextView heightText,
        TextView weightText, TextView cityText, View line1, TextView jobText,
        TextView incomeText, TextView educationText, TextView hobbyText, TextView levelText,
        TextView signatureText, TextView followText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageNameText = ageNameText;
    this.avatarImage = avatarImage;
    this.ageText = ageText;
    this.heightText = heightText;
    this.weightText = weightText;
    this.cityText = cityText;
    this.jobText = jobText;
    this.incomeText = incomeText;
    this.educationText = educationText;
    this.hobbyText = hobbyText;
    this.signatureText = signatureText;
    this.followText = followText;
  }

  /**
   * The implementation must store the model and request a rebind so that the listeners follow the
   * new model.
   */
  public abstract void setModel(MineFragment model);
}
