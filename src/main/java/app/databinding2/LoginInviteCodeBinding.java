/*
 * Binds the invite-code input layout: mapBindings fills five slots, slots 1 to 4 go to
 * InputBaseBinding and slot 0 becomes rootLayout. markDirty, also reached through invalidateAll,
 * sets bit 0x2 and requests a rebind, and hasPendingBindings reports true until executeBindings
 * clears the flags. No view reads a variable, so the bind changes nothing on screen.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.login.viewmodel.LoginInviteCodeViewModel;

public class LoginInviteCodeBinding extends InputBaseBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        // Four keys fill slots 1 to 4. With the root in slot 0, the array has the five slots
        // requested below.
        viewIds.put(2131296685, 1);
        viewIds.put(2131297242, 2);
        viewIds.put(2131296734, 3);
        viewIds.put(2131296897, 4);
    }


    public LoginInviteCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public LoginInviteCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor, not the map order: inputEdit comes from slot 3 and
        // the first TextView from slot 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (EditText) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // Any id other than 3 returns false, which tells the caller this layout has no such
            // variable.
            setViewModel((LoginInviteCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoginInviteCodeViewModel ViewModel) {
        // not used, ignore
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
