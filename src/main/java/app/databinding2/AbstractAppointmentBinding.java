/*
 * Base binding for a layout with two text views and a ViewPager. A subclass maps the inflated
 * views and passes them in, and three of them are kept as public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class AbstractAppointmentBinding extends ViewDataBinding {

  public final TextView titleText;
  public final TextView subtitleText;
  public final ViewPager pager;

  /**
   * The ConstraintLayout argument is accepted but not stored.
   */
  public AbstractAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appoTab, TextView dateTab, ConstraintLayout rootLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = appoTab;
    this.subtitleText = dateTab;
    this.pager = pager;
  }
}
