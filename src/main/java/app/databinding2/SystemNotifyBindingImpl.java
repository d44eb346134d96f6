/*
 * Binds a layout made of one RefreshListView, which is the root and is held in the inherited
 * listView field. Construction maps the view into slot 0, clears its tag, records the binding on
 * the root and calls invalidateAll(). Each executeBindings() pass takes and clears mDirtyFlags
 * under the lock. When the full-rebind bit 0x2 is present, it calls
 * RefreshListView.setRefreshState with false and 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.message.viewmodel.SystemNotifyViewModel;
import com.chat.dukou.widget.refresh.RefreshListView;

public class SystemNotifyBindingImpl extends AbstractRefreshListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public SystemNotifyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public SystemNotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Assigns the bit rather than ORing it in, so any earlier bits are dropped. 0x2
                // alone is enough because executeBindings() tests no other bit.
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
        // Any other id returns false. A value that is not this view model type throws
        // ClassCastException.
        if (3 == variableId) {
            setViewModel((SystemNotifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SystemNotifyViewModel ViewModel) {
    }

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
