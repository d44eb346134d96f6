/*
 * Binds a six-view layout that has no data expressions. The constructor maps the view tree into a
 * six-slot array, hands slots 1 to 5 to the base class and keeps slot 0 as rootLayout.
 * invalidateAll raises the single dirty flag, 0x2, and requests a rebind; executeBindings does
 * nothing but clear it. hasPendingBindings therefore reports true from invalidateAll until the
 * next executeBindings pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InviteCodeBinding extends InviteCodeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is left for the root
     * view.
     */
    public static final SparseIntArray sViewsWithIds 
            = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296733, 1);
        sViewsWithIds.put(2131296732, 2);
        sViewsWithIds.put(2131297268, 3);
        sViewsWithIds.put(2131296735, 4);
        sViewsWithIds.put(2131296537, 5);
    }
    public final ConstraintLayout rootLayout;

    public InviteCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InviteCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has built the array; setRootTag then links the root
        // view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The constructor's invalidateAll overwrites the -1, because field initializers run after the
     * super call and before the rest of the constructor body.
     */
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
        // Only variable id 3 is accepted, and any other id returns false. A non-null object of
        // another type makes the cast throw ClassCastException.
        if (3 == variableId) {
            setViewModel((com.chat.dukou.ui.mine.viewmodel.InviteCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.chat.dukou.ui.mine.viewmodel.InviteCodeViewModel ViewModel) {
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
