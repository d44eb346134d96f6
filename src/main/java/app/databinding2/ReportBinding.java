/*
 * Abstract base for the report binding. It forwards the component, root and local field count to
 * ViewDataBinding and exposes the add image and the seven type images as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.viewmodel.ReportViewModel;

/**
 * Of the seventeen views passed in, ivAdd and the seven type images are kept. The count text, the
 * seven type layouts and the submit text are accepted only to keep the parameter order.
 */
public abstract class ReportBinding extends ViewDataBinding {

  public final ImageView ivAdd;

  public final ImageView typeImage1;
  public final ImageView typeImage2;
  public final ImageView typeImage3;
  public final ImageView typeImage4;
  public final ImageView typeImage5;
  public final ImageView typeImage6;
  public final ImageView typeImage7;

  /**
   * Set through ReportBindingImpl's setViewModel. While it is null, no type image is selected.
   */
  public ReportViewModel viewModel;

  public ReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, TextView inputCountText, ImageView typeImage1, ImageView typeImage2,
      ImageView typeImage3, ImageView typeImage4, ImageView typeImage5, ImageView typeImage6,
      ImageView typeImage7, ConstraintLayout typeLayout1, ConstraintLayout typeLayout2,
      ConstraintLayout typeLayout3, ConstraintLayout typeLayout4, ConstraintLayout typeLayout5,
      ConstraintLayout typeLayout6, ConstraintLayout typeLayout7, TextView submitText) {
    // The local field count comes from the subclass and sizes the observable slots the subclass
    // may register.
    super(_bindingComponent, _root, _localFieldCount);
    // Only parameter position ties a view to its field. The seven type images share one type, so a
    // swapped argument still compiles and binds the wrong image.
    this.ivAdd = ivAdd;
    this.typeImage1 = typeImage1;
    this.typeImage2 = typeImage2;
    this.typeImage3 = typeImage3;
    this.typeImage4 = typeImage4;
    this.typeImage5 = typeImage5;
    this.typeImage6 = typeImage6;
    this.typeImage7 = typeImage7;
  }
}
