/*
 * Binds a layout with a NestedScrollView root and four mapped views: three TextViews and an
 * ImageView. The constructor reads them from the bindings array, passes them to
 * SystemNotifyDetBinding, clears the root's tag, records the binding and schedules a first pass.
 * mDirtyFlags, read and written under the instance lock, tracks pending work. executeBindings()
 * clears it without writing to a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.message.viewmodel.SystemNotifyDetViewModel;
import com.hyphenate.easeui.R;

public class SystemNotifyDetBindingImpl extends SystemNotifyDetBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two entries use named resource ids and two use literals. Each lands in the slot given,
        // with slot 0 left for the root, so five slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(2131297237, 2);
        sViewsWithIds.put(2131296799, 3);
        sViewsWithIds.put(R.id.content_tv, 4);
    }
    public final NestedScrollView rootLayout;

    public SystemNotifyDetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SystemNotifyDetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters run contentText, extraImage, timeText, titleText, so the slots are passed
        // in reverse, 4 down to 1. The title_tv view in slot 1 becomes titleText, and content_tv
        // in slot 4 becomes contentText.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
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
            setViewModel((SystemNotifyDetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SystemNotifyDetViewModel ViewModel) {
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
