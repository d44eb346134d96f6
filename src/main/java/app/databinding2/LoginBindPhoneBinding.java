/*
 * Maps a five-view layout into a binding that has no data expressions: slot 0 becomes rootLayout
 * and slots 1 to 4 go to the base class. invalidateAll sets the only flag, 0x2, and requests a
 * rebind, and executeBindings just clears it. hasPendingBindings reports true in between those two
 * calls. The view model passed through setVariable is discarded.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginBindPhoneBinding extends LoginBindPhoneBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of four view ids to its slot, 1 to 4, in the array that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds 
            = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296685, 1);
        sViewsWithIds.put(2131297242, 2);
        sViewsWithIds.put(2131296954, 3);
        sViewsWithIds.put(2131296897, 4);
    }
    public final ConstraintLayout rootLayout;

    public LoginBindPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LoginBindPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and do not follow slot order. Slot 4 feeds the second parameter
        // and slot 2 the fourth, so slots and parameters must be kept in step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 3 return false without touching the binding.
        if (3 == variableId) {
            setViewModel((com.chat.dukou.ui.login.viewmodel.LoginBindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.chat.dukou.ui.login.viewmodel.LoginBindPhoneViewModel ViewModel) {
        // The layout binds no expressions to the view model.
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
}
