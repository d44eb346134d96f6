/*
 * Concrete binding for AbstractSetBinding. The root is mapped into eight slots, with slots 1 to 7
 * found by id. Slots 7 and 5 end up as primaryText and secondaryText, and slot 0 is kept as
 * rootLayout. No view is written: setViewModel is empty and executeBindings only clears
 * mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.R;

public class SetBinding extends AbstractSetBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Seven ids fill slots 1 to 7, so mapBindings finds every non-root view by id.
    sViewsWithIds.put(2131296821, 1);
    sViewsWithIds.put(2131296893, 2);
    // The line_1 id from the imported R class puts the divider in slot 3.
    sViewsWithIds.put(R.id.line_1, 3);
    sViewsWithIds.put(2131297441, 4);
    sViewsWithIds.put(2131297440, 5);
    sViewsWithIds.put(2131296912, 6);
    sViewsWithIds.put(2131296913, 7);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public SetBinding(DataBindingComponent _bindingComponent, View _root) {
    // Eight slots: the root and the seven id-mapped views.
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 3 is accepted, and a value of another type throws ClassCastException. Other ids
    // return false.
    if (3 == variableId) {
      setViewModel((com.chat.dukou.ui.mine.viewmodel.SetViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Empty: nothing is stored and nothing is marked dirty.
   */
  public void setViewModel(com.chat.dukou.ui.mine.viewmodel.SetViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flag, so any pending work ends with no view change.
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
   * Sets the single value 2, replacing the all-ones starting value, then requests a rebind.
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

  public SetBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slot 3 is the line View, slot 1 the RadiusImageView, slots 2, 6 and 4 unstored text views,
    // slot 7 primaryText and slot 5 secondaryText. Swapping 7 and 5 would swap the two stored text
    // views without a compile error.
    super(_bindingComponent, _root, 0, (android.view.View) bindings[3], (com.chat.dukou.util.glide.RadiusImageView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    markDirty();
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
