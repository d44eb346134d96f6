/*
 * Concrete binding for AbstractMyLabelBinding. The inflated root is mapped into nine slots, all
 * non-root views found by id. The array constructor passes slots 1 to 8 in a fixed order and keeps
 * slot 0 as scrollRoot. No view is written: setViewModel is empty and executeBindings only clears
 * the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.login.viewmodel.LoginMyLabelViewModel;

public class MyLabelBinding extends AbstractMyLabelBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Eight ids fill slots 1 to 8. Every non-root view is found by id, so no view needs a tag
    // cleared here.
    sViewsWithIds.put(2131296685, 1);
    sViewsWithIds.put(2131296708, 2);
    sViewsWithIds.put(2131296707, 3);
    sViewsWithIds.put(2131296791, 4);
    sViewsWithIds.put(2131296790, 5);
    sViewsWithIds.put(2131296554, 6);
    sViewsWithIds.put(2131296553, 7);
    sViewsWithIds.put(2131297093, 8);
  }
  // views
  public final androidx.core.widget.NestedScrollView scrollRoot;

  public MyLabelBinding(DataBindingComponent _bindingComponent, View _root) {
    // Nine slots: the root at 0 and the eight id-mapped views.
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 3 is accepted, and a value of another type throws ClassCastException. Any other id
    // returns false.
    if (3 == variableId) {
      setViewModel((LoginMyLabelViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Empty: the view model is not stored and marks nothing dirty.
   */
  public void setViewModel(LoginMyLabelViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the flag. The tag layouts are filled by code elsewhere, not by this binding.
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
   * Replaces the all-ones starting value with 2, so hasPendingBindings() stays true until
   * executeBindings() clears it.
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

  public MyLabelBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slot 7 becomes firstTagLayout, slot 3 secondTagLayout and slot 5 thirdTagLayout. Slots 6, 1,
    // 2, 4 and 8 are text views the base class drops. Reordering these slots binds the wrong
    // layouts.
    super(_bindingComponent, _root, 0, (com.chat.dukou.widget.flowlayout.TagFlowLayout) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1], (com.chat.dukou.widget.flowlayout.TagFlowLayout) bindings[3], (android.widget.TextView) bindings[2], (com.chat.dukou.widget.flowlayout.TagFlowLayout) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[8]);
    this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    setRootTag(_root);
    markDirty();
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
