/*
 * Binds the notification list layout, rooted at a RefreshListView: mapBindings yields one slot,
 * which the base class receives as listView. markDirty and invalidateAll set bit 0x2 and request a
 * rebind. executeBindings swaps the flags out under the lock and, for bit 0x2, passes false and 0
 * to RefreshListView.setRefreshState. hasPendingBindings is true from construction until that
 * first bind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.message.viewmodel.AppointmentNotifyFViewModel;
import com.chat.dukou.widget.refresh.RefreshListView;

public class AppointmentNotifyListBinding extends AppointmentNotifyListBaseBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;
    public long dirtyFlags = -1L;

    public AppointmentNotifyListBinding(DataBindingComponent bindingComponent, View root) {
        // A count of 1 with no includes and a null id map leaves just the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public AppointmentNotifyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            setViewModel((AppointmentNotifyFViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AppointmentNotifyFViewModel ViewModel) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after markDirty the local copy is 0x2, and 0x2 & 0x2 is 2, not 0, so the
        // refresh state is set. A second pass with no new markDirty sees 0 and skips it.
        if ((dirtyFlags & 0x2L) != 0) {
                RefreshListView.setRefreshState(this.listView, false, 0);
        }
    }
}
