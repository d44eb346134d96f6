/*
 * Binds the appointment publishing layout. mapBindings fills 32 slots: slot 0 becomes this class's
 * rootLayout, and slots 1 to 31 are passed once each to the base constructor in its parameter
 * order. No data reaches the views; invalidateAll sets the mask to 0x2, executeBindings clears it,
 * and setVariable accepts only variable id 3.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.viewmodel.PublishAppointmentViewModel;
import com.vivo.push.R;

public class PublishAppointmentBinding extends PublishAppointmentBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids referenced through library R classes and literal ids share one table. Each lands in one
   * slot from 1 to 31 without gaps, so mapBindings is asked for 32 entries.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296379, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(2131296530, 3);
    sViewsWithIds.put(2131296962, 4);
    sViewsWithIds.put(2131296965, 5);
    sViewsWithIds.put(com.hyphenate.easeui.R.id.line_1, 6);
    sViewsWithIds.put(com.hyphenate.easeui.R.id.position, 7);
    sViewsWithIds.put(2131296982, 8);
    sViewsWithIds.put(2131296998, 9);
    sViewsWithIds.put(2131296999, 10);
    sViewsWithIds.put(R.id.time, 11);
    sViewsWithIds.put(2131297237, 12);
    sViewsWithIds.put(2131296517, 13);
    sViewsWithIds.put(2131297127, 14);
    sViewsWithIds.put(2131297339, 15);
    sViewsWithIds.put(2131296920, 16);
    sViewsWithIds.put(2131296673, 17);
    sViewsWithIds.put(2131296675, 18);
    sViewsWithIds.put(2131296797, 19);
    sViewsWithIds.put(2131296674, 20);
    sViewsWithIds.put(2131297031, 21);
    sViewsWithIds.put(2131296726, 22);
    sViewsWithIds.put(2131296798, 23);
    sViewsWithIds.put(2131297032, 24);
    sViewsWithIds.put(2131296946, 25);
    sViewsWithIds.put(2131296539, 26);
    sViewsWithIds.put(2131296697, 27);
    sViewsWithIds.put(2131297463, 28);
    sViewsWithIds.put(2131296611, 29);
    sViewsWithIds.put(2131296423, 30);
    sViewsWithIds.put(com.hyphenate.easeui.R.id.confirm_tv, 31);
  }

  // views
  public final ConstraintLayout rootLayout;

  /**
   * The value -1 only holds between field initialization and the invalidateAll call at the end of
   * the constructor.
   */
  public long mDirtyFlags = -1L;

  public PublishAppointmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  public PublishAppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not passed in order. Tracing one: the id put at slot 24 is cast to EditText and
    // reaches the base as editDescription, while slot 30 is cast to ConstraintLayout as
    // detailLayout. Slots 6, 19 and 23 are passed as plain Views, so those entries may be any view
    // class.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[22]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[23]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[4]
        , (com.chat.dukou.util.glide.RadiusImageView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[21]
        , (android.widget.EditText) bindings[24]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[28]
        );
    // The root ConstraintLayout in slot 0 is separate from the one in slot 30.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true until the first executeBindings after construction, because invalidateAll
    // leaves 0x2 in the mask.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public void setViewModel(PublishAppointmentViewModel ViewModel) {
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // A value passed for id 3 must be a PublishAppointmentViewModel or null, otherwise the cast
      // throws ClassCastException. Other ids return false, so the caller can tell the variable is
      // unknown.
      switch(variableId) {
        case 3 :
            setViewModel(((PublishAppointmentViewModel) variable));
            return true;
          default:
            return false;
      }
  }

}
