/*
 * Binds the wallet layout. mapBindings fills seven slots: slot 0 is kept here as rootLayout and
 * slots 1 to 6 go to the base constructor. No values reach the views; invalidateAll sets the mask
 * to 0x2, executeBindings clears it, and setVariable accepts only variable id 3.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.mine.viewmodel.WalletViewModel;

public class WalletBinding extends WalletBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Six ids fill slots 1 to 6, so mapBindings is asked for seven entries, with slot 0 for the
   * root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297390, 1);
    sViewsWithIds.put(2131296368, 2);
    sViewsWithIds.put(2131296887, 3);
    sViewsWithIds.put(2131297450, 4);
    sViewsWithIds.put(2131297260, 5);
    sViewsWithIds.put(2131296515, 6);
  }

  // views
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public WalletBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the base: 2 is titleView, 6 cashText, 3 primaryText, 5
    // secondaryText, 1 the inner ConstraintLayout and 4 cashAction.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Slot 0 is the outer ConstraintLayout. Its tag is cleared after mapBindings has read it, and
    // setRootTag links this object to the root.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public void setViewModel(WalletViewModel ViewModel) {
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
      switch(variableId) {
        case 3 :
            setViewModel(((WalletViewModel) variable));
            return true;
          default:
            return false;
      }
  }

}
