/*
 * Binds the common problem layout: the short constructor resolves the layout's views into a
 * three-slot array, and the long one passes two of them to ListBaseBinding and keeps the root.
 * State lives only in mDirtyFlags. invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it without writing to any view. setVariable accepts one
 * variable ID and routes it to setViewModel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.dukou.ui.mine.viewmodel.CommonProblemViewModel;

public class CommonProblemBindingImpl extends ListBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID in the layout to its slot in the bindings array; slot 0 is the root, so the
   * two IDs fill slots 1 and 2.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296514, 1);
    sViewsWithIds.put(2131297051, 2);
  }
  public final ConstraintLayout rootLayout;

  public CommonProblemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 3 sizes the array for the root plus the two mapped views; a different count would
    // misplace or drop slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public CommonProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is registered, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  // Invalidate all bindings.
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with the single bit 0x2, so hasPendingBindings stays
        // true until executeBindings zeroes it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only ID 3 is accepted; any other ID returns false, so a caller can tell the layout has no
    // such variable.
    if (3 == variableId) {
      setViewModel((CommonProblemViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(CommonProblemViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
