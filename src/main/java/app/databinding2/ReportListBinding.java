/*
 * Binds a two-view layout whose only data binding is a fixed refresh state on the list. Neither
 * view is looked up through an id map: slot 0 is the root layout and slot 1 is the list, and both
 * tags are cleared after mapping. invalidateAll raises flag 0x2 and requests a rebind.
 * executeBindings reads and clears the flags, then applies setRefreshState if 0x2 was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReportListBinding extends ReportListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * null here means no view in this layout is mapped by id.
     */
    public static final SparseIntArray sViewsWithIds 
            = null;
    public final ConstraintLayout rootLayout;

    public ReportListBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at 0 and the list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ReportListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.chat.dukou.widget.refresh.RefreshListView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both mapped views have their tags cleared; the list is reached through the base class
        // field set from slot 1.
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * invalidateAll in the constructor replaces the -1, so setRefreshState runs in the first pass.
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
        // Ids other than 3 return false and leave the binding unchanged.
        if (3 == variableId) {
            setViewModel((com.chat.dukou.ui.appointment.viewmodel.ReportListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no flag, so a view model change never reruns setRefreshState.
     */
    public void setViewModel(com.chat.dukou.ui.appointment.viewmodel.ReportListViewModel ViewModel) {
        // The layout binds no expressions to the view model.
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a 0x2 set while this pass runs stays for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // setRefreshState runs only after invalidateAll, including the one in the constructor,
            // with the same fixed arguments each time.
            if ((dirtyFlags & 0x2L) != 0) {
                com.chat.dukou.widget.refresh.RefreshListView.setRefreshState(this.listView, false, 0);
            }
    }
}
