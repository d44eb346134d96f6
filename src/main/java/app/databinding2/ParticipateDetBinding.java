/*
 * Gives screen code typed access to the participation detail views, including two ConstraintLayout
 * groups and a HeadDetView. A subclass resolves twenty views and passes them by position. The
 * constructor stores fourteen of them in final fields, often under names that differ from the
 * argument names, and leaves the rest of the setup to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.view.HeadDetView;
import com.chat.dukou.util.glide.RadiusImageView;

public abstract class ParticipateDetBinding extends ViewDataBinding {
  public final RadiusImageView avatarImage;

  public final ImageView iconImage;

  /**
   * A ConstraintLayout Group, so one visibility change applies to every view it references.
   */
  public final Group detailGroup;

  /**
   * Also a Group; it is taken from the serviceGroup argument, not from sureGroup.
   */
  public final Group actionGroup;

  public final TextView buyText;

  public final TextView commentText;

  public final TextView editText;

  public final TextView priceText;

  public final TextView timeText;

  public final TextView remarkText;

  public final TextView statusText;

  public final HeadDetView headDetView;

  public final LinearLayout leftLayout;

  public final TextView nameText;

  /**
   * Arguments are matched by position. The bottomLayout, infoLayout, editText1, nameText,
   * subjectLayout and titleText1 arguments are not stored, leaving fourteen fields. The field
   * named nameText is filled from phoneText, not from the argument of its own name.
   */
  public ParticipateDetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView avatarImage, ConstraintLayout bottomLayout, TextView buyText,
      TextView commentText, TextView editText, HeadDetView headDetView,
      LinearLayout infoLayout, LinearLayout leftLayout, TextView remindText,
      ImageView sureImage, Group sureGroup, TextView editText1, TextView nameText,
      TextView phoneText, ConstraintLayout subjectLayout, TextView titleText, View titleText1,
      TextView remindText1, TextView serviceStatusText, Group serviceGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    // Several fields take arguments of other names: iconImage is sureImage, detailGroup sureGroup,
    // actionGroup serviceGroup, priceText remindText1, timeText serviceStatusText, remarkText
    // remindText, statusText titleText, nameText phoneText.
    this.iconImage = sureImage;
    this.detailGroup = sureGroup;
    this.actionGroup = serviceGroup;
    this.buyText = buyText;
    this.commentText = commentText;
    // editText is a TextView taken from the editText argument; the editText1 argument is dropped.
    this.editText = editText;
    this.priceText = remindText1;
    this.timeText = serviceStatusText;
    this.remarkText = remindText;
    this.statusText = titleText;
    // headDetView and leftLayout are the only other fields besides avatarImage, buyText,
    // commentText and editText that keep their argument's name.
    this.headDetView = headDetView;
    this.leftLayout = leftLayout;
    this.nameText = phoneText;
  }
}
