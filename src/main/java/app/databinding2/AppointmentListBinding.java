/*
 * Binds a layout whose root is a RefreshListView. mapBindings returns a one-slot array, and the
 * constructor hands slot 0 to the base class. markDirty, also behind invalidateAll, sets bit 0x2
 * and asks for a rebind. executeBindings later takes and clears the flags under the lock and, when
 * bit 0x2 was set, calls RefreshListView.setRefreshState with false and 0. setVariable accepts the
 * view model id, but no view reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.home.viewmodel.AppointmentViewModel;
import com.chat.dukou.widget.refresh.RefreshListView;

public class AppointmentListBinding extends AppointmentListBaseBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;
    /**
     * -1L makes every bit dirty at first. The constructor's markDirty then narrows it to 0x2, so
     * either way the first bind sees 0x2 set.
     */
    public long dirtyFlags = -1L;

    public AppointmentListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public AppointmentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RefreshListView) bindings[0]
                );
        this.listView.setTag(null);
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
            setViewModel((AppointmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AppointmentViewModel ViewModel) {
        // not used, ignore
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock keeps a markDirty that arrives during the bind
            // for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                RefreshListView.setRefreshState(this.listView, false, 0);
        }
    }
}
