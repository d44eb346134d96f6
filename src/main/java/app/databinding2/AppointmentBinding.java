/*
 * Concrete binding for AbstractAppointmentBinding. The two-argument constructor maps the inflated
 * root into a five-slot array. The array constructor passes slots 1 to 4 to the base class and
 * keeps slot 0 as rootLayout. No view is ever written: setViewModel is empty and executeBindings
 * only clears mDirtyFlags, so the dirty-and-rebind cycle never changes what is shown.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AppointmentBinding extends AbstractAppointmentBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array, so that mapBindings can find those four
   * views by id. Slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297194, 1);
    sViewsWithIds.put(2131296729, 2);
    sViewsWithIds.put(2131296937, 3);
    sViewsWithIds.put(2131297384, 4);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * The count of 5 sets the array size, covering slot 0 and the four id slots. A new id slot needs
   * this number raised, or mapBindings has nowhere to put it.
   */
  public AppointmentBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 3 is accepted. A value of another type under that id throws
    // ClassCastException at the cast. Any other id returns false, telling the caller this layout
    // has no such variable.
    if (3 == variableId) {
      setViewModel((com.chat.dukou.ui.mine.viewmodel.MyAppointmentViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Empty, so setting the view model changes nothing and does not even mark the binding dirty.
   */
  public void setViewModel(com.chat.dukou.ui.mine.viewmodel.MyAppointmentViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clearing the flags under the lock makes hasPendingBindings() false again. No view is updated.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Overwrites every bit with the single value 2. Any nonzero value keeps a binding pending until
   * executeBindings runs.
   */
  public void markDirty() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    markDirty();
  }

  public AppointmentBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // The slot order must match the constructor parameters: slot 2 becomes titleText, slot 3
    // subtitleText, slot 1 the unstored ConstraintLayout and slot 4 the pager.
    super(_bindingComponent, _root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[4]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings has finished reading the layout's tags, so the root layout's tag is cleared
    // before setRootTag attaches this binding to _root.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    markDirty();
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
