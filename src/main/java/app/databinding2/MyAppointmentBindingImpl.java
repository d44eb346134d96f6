/*
 * Binds a layout whose root is itself a RefreshListView, held in the inherited listView field. The
 * constructor maps that single view, clears its tag and schedules a first pass. executeBindings()
 * takes and clears mDirtyFlags under the lock and, on a full rebind, calls
 * RefreshListView.setRefreshState with false and 0. Variable id 3 is accepted and other ids are
 * refused.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.mine.viewmodel.MyAppointmentFViewModel;
import com.chat.dukou.widget.refresh.RefreshListView;

public class MyAppointmentBindingImpl extends AbstractRefreshBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id. The list is the root at slot 0, so the array built below needs
     * just one slot.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public MyAppointmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public MyAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RefreshListView) bindings[0]
            );
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
        if (3 == variableId) {
            setViewModel((MyAppointmentFViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MyAppointmentFViewModel ViewModel) {
    }

    /**
     * Always false, because the layout observes no fields; this matches the 0 passed to the
     * superclass. Field changes therefore never mark anything dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 is only set by invalidateAll(), so this runs on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            RefreshListView.setRefreshState(this.listView, false, 0);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
