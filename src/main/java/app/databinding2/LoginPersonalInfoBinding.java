/*
 * Concrete personal-info binding with no bound expressions. It maps ten view slots from the root,
 * hands nine of them to its base and keeps the root. Its only state is mDirtyFlags: markDirty sets
 * it to 2 and executeBindings clears it, both under the object's lock. hasPendingBindings
 * therefore reports whether a pass is still owed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.login.viewmodel.LoginPersonalInfoViewModel;

public class LoginPersonalInfoBinding extends AbstractLoginPersonalInfoBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Nine ids fill slots 1 to 9, which with the root slot gives 10.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296685, 1);
    sViewsWithIds.put(2131297242, 2);
    sViewsWithIds.put(2131296899, 3);
    sViewsWithIds.put(2131296898, 4);
    sViewsWithIds.put(2131296415, 5);
    sViewsWithIds.put(2131296416, 6);
    sViewsWithIds.put(2131296504, 7);
    sViewsWithIds.put(2131296505, 8);
    sViewsWithIds.put(2131296897, 9);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public LoginPersonalInfoBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 3 is handled. Other ids return false.
    if (3 == variableId) {
      // A non-null value that is not a LoginPersonalInfoViewModel throws ClassCastException at
      // this cast.
      setViewModel((LoginPersonalInfoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(LoginPersonalInfoViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are passed to the base constructor and nothing is registered, so returning
    // false schedules no rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No view is written; a pass only clears the flags, which makes hasPendingBindings return
      // false.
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
   * Replaces the all-ones initial value with 2, so hasPendingBindings() reports pending work
   * until executeBindings() runs.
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

  public LoginPersonalInfoBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Casts follow the slots. For example, bindings[4] is the EditText passed as signatureText,
    // and bindings[1] is dateLabelTxt.
    super(_bindingComponent, _root, 0, (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[9], (android.widget.EditText) bindings[4], (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[2]);
    // Slot 0 is the root view itself, cast to ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Runs after the field initializer has set mDirtyFlags to all ones, because Java initializes
    // fields right after super returns. markDirty then writes 2 and requests the first pass.
    markDirty();
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
