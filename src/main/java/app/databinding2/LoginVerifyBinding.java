/*
 * Binds the login-verify password layout to three values: a flag stored in inputEnabled, a hint
 * string and a password-visible flag, plus an accepted view model. Each setter stores its value,
 * ORs one bit into mDirtyFlags, notifies its property id and requests a rebind. executeBindings
 * then takes and clears the mask under the lock and rewrites only the title and error texts whose
 * bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chat.dukou.ui.login.viewmodel.LoginVerifyViewModel;

public class LoginVerifyBinding extends AbstractPasswordBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only slots 3 to 5 come from ids; slots 1 and 2 are filled by mapBindings from the binding
    // tags of the two text views set below, hence the size 6.
    sViewsWithIds.put(2131297359, 3);
    sViewsWithIds.put(2131297360, 4);
    sViewsWithIds.put(2131296897, 5);
  }

  // views
  public final ConstraintLayout rootLayout;

  // 0x1 errorVisible, 0x2 hintText, 0x4 passwordVisible, 0x10 everything; higher bits pick the title text
  public long mDirtyFlags = -1L;

  public LoginVerifyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public LoginVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (com.chat.dukou.widget.MNPasswordEditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.passwordTitle.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textPasswordError.setTag(null);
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
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setErrorVisible(boolean ErrorVisible) {
    this.inputEnabled = ErrorVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setHintText(String HintText) {
    // Bit 0x2 refreshes only the error text, since the hint is a format argument of that string.
    this.mHintText = HintText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setPasswordVisible(boolean PasswordVisible) {
    this.passwordVisible = PasswordVisible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setViewModel(LoginVerifyViewModel ViewModel) {
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the mask in one locked step means a setter firing mid-pass adds its bit
    // for the next pass instead of being lost.
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean inputEnabled = this.inputEnabled;
    String hintText = this.mHintText;
    boolean passwordVisible = this.passwordVisible;
    // Built when bit 0x2 or 0x10 is set. After invalidateAll the mask is 0x10, and 0x10 & 0x12 is
    // nonzero, so the text is formatted with the current hint.
    String passwordErrorText = (dirtyFlags & 0x12L) != 0L ? this.textPasswordError.getResources().getString(2131821172, hintText) : null;

    // Bits 0x1, 0x4 or 0x10 mean the title changes. A visible password adds 0x40 to the local copy
    // and a hidden one adds 0x20, and only 0x20 reaches the branch below.
    if ((dirtyFlags & 0x15L) != 0L) {

        if ((dirtyFlags & 0x15L) != 0L) {

            if(passwordVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }

    String passwordTitleText = null;
        final String inputStateTitle;
    if ((dirtyFlags & 0x20L) != 0L) {

        if ((dirtyFlags & 0x20L) != 0L) {

            if(inputEnabled) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // Example: setErrorVisible(false) with the password hidden gives mask 0x1, which gains
        // 0x20 above, so this line picks the second resource.
        inputStateTitle = passwordTitle.getResources().getString(inputEnabled ? 2131821171 : 2131821170);
    }
    else {
        inputStateTitle = null;
    }

    if ((dirtyFlags & 0x15L) != 0L) {

            // A visible password always shows its own fixed string, whatever inputEnabled holds.
            passwordTitleText = passwordVisible ? this.passwordTitle.getResources().getString(2131821158) : inputStateTitle;
    }
    if ((dirtyFlags & 0x15L) != 0L) {

        TextViewBindingAdapter.setText(this.passwordTitle, passwordTitleText);
    }
    if ((dirtyFlags & 0x12L) != 0L) {

        TextViewBindingAdapter.setText(this.textPasswordError, passwordErrorText);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      switch(variableId) {
        case 6 :
            setErrorVisible(((boolean) variable));
            return true;
        case 4 :
            setHintText(((String) variable));
            return true;
        case 2 :
            setPasswordVisible(((boolean) variable));
            return true;
        case 3 :
            setViewModel(((LoginVerifyViewModel) variable));
            return true;
          default:
            return false;
      }
  }

}
