/*
 * Concrete binding whose root view is itself the refresh list, so there is no id map and only the
 * root slot. Unlike a flag-only binding, its bind pass applies one fixed refresh state to that
 * list whenever the 0x2 bit is set. Construction sets the bit and requests a rebind, so the first
 * bind always applies that state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.mine.viewmodel.TransactionDetModel;
import com.chat.dukou.widget.refresh.RefreshListView;

public class TransactionDetBinding extends RefreshListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With a null map, mapBindings resolves only the tagged root.
        sViewsWithIds = null;
    }

    public TransactionDetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 1: the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }
    public TransactionDetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is cast to RefreshListView and handed to the superclass.
        super(bindingComponent, root, 0
            , (RefreshListView) bindings[0]
            );
        // refreshList is inherited from the superclass; its binding tag is cleared before
        // setRootTag stores this binding on the root.
        this.refreshList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((TransactionDetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TransactionDetModel ViewModel) {
        // the layout binds nothing from the view model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and resets them inside the lock, then acts on the copy outside it. If
        // another thread calls invalidateAll during this pass, its bit survives for the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x2. So setRefreshState runs on the first bind and after each
        // later invalidateAll, always with the same arguments.
        if ((dirtyFlags & 0x2L) != 0) {
            RefreshListView.setRefreshState(this.refreshList, false, 0);
        }
    }
}
