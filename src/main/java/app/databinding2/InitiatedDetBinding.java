/*
 * Gives screen code typed access to the initiated detail views once a subclass has resolved them
 * from the layout. Each kept field is final and is set once, in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.dukou.ui.appointment.view.HeadDetView;

/**
 * View references for the initiated detail layout; only the four views below are kept from the
 * constructor arguments.
 */
public abstract class InitiatedDetBinding extends ViewDataBinding {
  public final HeadDetView headDetView;

  public final RecyclerView recyclerView;

  public final TextView goEvaluationText;

  public final TextView titleText;

  /**
   * Arguments are matched by position, so a subclass must pass bottomLayout, goEvaluationText,
   * headDetView, titleText and recyclerView in this order.
   */
  public InitiatedDetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, TextView goEvaluationText, HeadDetView headDetView,
      TextView titleText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headDetView = headDetView;
    this.recyclerView = recyclerView;
    this.goEvaluationText = goEvaluationText;
    this.titleText = titleText;
  }
}
