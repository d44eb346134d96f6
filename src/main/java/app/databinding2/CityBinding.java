/*
 * Binds the city layout. mapBindings walks the inflated tree, putting the root in slot 0 and the
 * two listed ids in slots 1 and 2, and the constructor casts them to the LinearLayout root, the
 * search EditText and the RecyclerView. Nothing is bound from data, so executeBindings only clears
 * the pending mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.home.viewmodel.CityViewModel;

public class CityBinding extends CityBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296609, 1);
    sViewsWithIds.put(2131297053, 2);
  }

  // views
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public CityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public CityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Each cast must match the real view class in the layout, or construction fails with
    // ClassCastException.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's binding tag is cleared after mapBindings has read it, and setRootTag then records
    // this object on the root.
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

  public void setViewModel(CityViewModel ViewModel) {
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
      // Variable id 3 is the only one accepted; any other id returns false, so the caller knows
      // this layout has no such variable.
      switch(variableId) {
        case 3 :
            setViewModel(((CityViewModel) variable));
            return true;
          default:
            return false;
      }
  }

}
