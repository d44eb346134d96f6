/*
 * Binds the logout layout. mapBindings returns five slots: slot 0 is kept here as rootLayout and
 * slots 1 to 4 go to the base constructor. Nothing is bound from data; executeBindings only clears
 * the mask set by invalidateAll, and setVariable accepts variable id 3.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.mine.viewmodel.LogoutViewModel;
import com.vivo.push.R;

public class LogoutBinding extends LogoutBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.hyphenate.easeui.R.id.content_tv, 2);
    sViewsWithIds.put(2131296423, 3);
    sViewsWithIds.put(2131296822, 4);
  }

  // views
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public LogoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public LogoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base parameters, not the slots: slot 3 is passed as the
    // base's layout argument, slot 2 becomes primaryText, slot 4 the title view and slot 1
    // secondaryText.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // The root in slot 0 is a separate ConstraintLayout from the one in slot 3.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the mask under the same lock as invalidateAll, so it sees the 0x2 written there until
    // executeBindings clears it.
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

  public void setViewModel(LogoutViewModel ViewModel) {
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
            setViewModel(((LogoutViewModel) variable));
            return true;
          default:
            return false;
      }
  }

}
