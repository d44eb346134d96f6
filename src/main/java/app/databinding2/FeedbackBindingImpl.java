/*
 * Binds the feedback layout. The short constructor resolves the views into a five-slot array, and
 * the long one passes slots 1 to 4 to FeedbackBinding and keeps slot 0 as the root. mDirtyFlags is
 * the only state; invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, all under synchronized(this), and no view is written by the binding pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.mine.viewmodel.FeedbackViewModel;
import com.chat.dukou.util.glide.RadiusImageView;

public class FeedbackBindingImpl extends FeedbackBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Sends the four view IDs to slots 1 to 4; slot 0 is always the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296528, 1);
    sViewsWithIds.put(2131296530, 2);
    sViewsWithIds.put(2131296965, 3);
    sViewsWithIds.put(2131297180, 4);
  }
  public final ConstraintLayout rootLayout;

  public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow FeedbackBinding's parameter order: slot 1 the image layout, 2 the edit field, 3
    // the avatar and 4 the submit text.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (EditText) bindings[2]
        , (RadiusImageView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag marks the root as belonging to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every flag bit, narrowing the flags to 0x2 and
    // requesting the first rebind.
    invalidateAll();
  }
  // Invalidate all bindings.
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings sets the flags to 0.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // ID 3 is the only variable this layout takes; any other ID leaves the result false.
    if (3 == variableId) {
      setViewModel((FeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(FeedbackViewModel ViewModel) {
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
