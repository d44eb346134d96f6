/*
 * Holds fourteen views of the appointment publishing layout as public final fields, copied from a
 * constructor that takes thirty-one views in a fixed order. A subclass looks the views up and must
 * pass them in this parameter order, and the casts it makes decide which view ends up in which
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.util.glide.RadiusImageView;

public abstract class PublishAppointmentBaseBinding extends ViewDataBinding {
  public final EditText editTitle;

  public final TextView textTitle;

  public final TextView textSubtitle;

  public final TextView textPrice;

  public final TextView textLocation;

  public final TextView textType;

  public final TextView textTime;

  public final RadiusImageView imageCover;

  public final TextView textCount;

  public final TextView textStatus;

  public final EditText editDescription;

  public final TextView textSubmit;

  public final TextView textConfirm;

  public final TextView textCancel;

  /**
   * The parameter types are fixed: detailLayout is a ConstraintLayout, line1 to line3 are plain
   * Views, editTitle and editDescription are EditTexts, imageCover is a RadiusImageView, and every
   * other view is a TextView.
   */
  public PublishAppointmentBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bgIcon, ConstraintLayout detailLayout, TextView editAddress,
      TextView editAnnouncement, TextView editConstellation, EditText editTitle, TextView editJob,
      TextView textTitle, TextView editTag, TextView textSubtitle, TextView textPrice,
      TextView textLocation, TextView textType, View line1, View line2, View line3,
      TextView textTime, TextView textAnnouncement, TextView textConstellation,
      RadiusImageView imageCover, TextView textGender, TextView textCount, TextView textMbti,
      TextView textStatus, TextView textJob, EditText editDescription, TextView textTag,
      TextView textDate, TextView textSubmit, TextView textConfirm, TextView textCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTitle = editTitle;
    this.textTitle = textTitle;
    this.textSubtitle = textSubtitle;
    this.textPrice = textPrice;
    this.textLocation = textLocation;
    this.textType = textType;
    this.textTime = textTime;
    this.imageCover = imageCover;
    this.textCount = textCount;
    this.textStatus = textStatus;
    this.editDescription = editDescription;
    this.textSubmit = textSubmit;
    this.textConfirm = textConfirm;
    this.textCancel = textCancel;
  }
}
