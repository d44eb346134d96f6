/*
 * Concrete binding for AbstractImageBinding. The inflated root is mapped into a two-slot array:
 * slot 1, found by id, becomes profilePicture, and slot 0 is kept as rootLayout. Nothing is bound
 * to the image. The dirty flag is only set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageBinding extends AbstractImageBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The single id entry puts the image view in slot 1.
    sViewsWithIds.put(2131297151, 1);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ImageBinding(DataBindingComponent _bindingComponent, View _root) {
    // Two slots: 0 for the root and 1 for the image.
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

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
   * Uses 1, not 2. Any nonzero value keeps hasPendingBindings() true until executeBindings() clears it.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  public ImageBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0, (android.widget.ImageView) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Replaces the all-ones starting value with 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and ignores the value. Callers are told any variable was accepted
    // even though none is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
