/*
 * Binds a layout whose root view is a RefreshListView, stored in RecommendListBinding's
 * refreshList field. The constructor maps that single view into slot 0, clears its tag and
 * schedules a pass. executeBindings() sets mDirtyFlags to zero under the lock. When the
 * full-rebind bit is set, it calls RefreshListView.setRefreshState with false and 0, so each
 * invalidateAll() repeats that call.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.home.viewmodel.RecommendViewModel;
import com.chat.dukou.widget.refresh.RefreshListView;

public class RecommendBindingImpl extends RecommendListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public RecommendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public RecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RefreshListView) bindings[0]
            );
        // The list is also the root, so this tag clear and setRootTag() below act on the same
        // view.
        this.refreshList.setTag(null);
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
            setViewModel((RecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(RecommendViewModel ViewModel) {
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
            RefreshListView.setRefreshState(this.refreshList, false, 0);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
