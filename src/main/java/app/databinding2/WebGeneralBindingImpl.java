/*
 * Binds the general web layout. The short constructor resolves the views into a two-slot array,
 * and the long one hands the WebView in slot 1 to WebGeneralBinding and keeps slot 0 as the root.
 * mDirtyFlags is the only state; invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it without writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.home.viewmodel.WebGeneralViewModel;
import com.tencent.smtt.sdk.WebView;

public class WebGeneralBindingImpl extends WebGeneralBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * One view ID, sent to slot 1; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297435, 1);
  }
  public final ConstraintLayout rootLayout;

  public WebGeneralBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 2 is the root plus the one mapped WebView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public WebGeneralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (WebView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag marks the root with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and requests the first pass once the WebView and root are assigned.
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
    // ID 3 is the only variable accepted; any other ID returns false.
    if (3 == variableId) {
      setViewModel((WebGeneralViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(WebGeneralViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
