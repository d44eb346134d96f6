/*
 * Binds the blacklist layout to a refresh-list holder. The static table maps view ids to slots of
 * the array that mapBindings fills, and the three-argument constructor hands slots 1, 2 and 0 to
 * the base as header, RecyclerView and SmartRefreshLayout. No data is pushed into views:
 * executeBindings only clears the dirty mask that invalidateAll sets, and setVariable accepts
 * variable id 3.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.mine.viewmodel.BlacklistViewModel;

public class BlacklistBinding extends RefreshListBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, so the listed ids take slots 1 and 2 and mapBindings is asked for an array
   * of 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296833, 1);
    sViewsWithIds.put(2131297052, 2);
  }

  /**
   * The value -1 lasts only until the constructor's invalidateAll replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public BlacklistBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public BlacklistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.scwang.smart.refresh.header.MaterialHeader) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
    this.refreshLayout.setTag(null);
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

  public void setViewModel(BlacklistViewModel ViewModel) {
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
            setViewModel(((BlacklistViewModel) variable));
            return true;
          default:
            return false;
      }
  }

}
