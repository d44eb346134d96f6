/*
 * Binds the message-list layout: mapBindings fills three slots, with the SmartRefreshLayout at
 * slot 0 as the root and the header and RecyclerView coming from the id map. markDirty, also used
 * by invalidateAll, sets bit 0x2 and requests a rebind. executeBindings just clears the flags, as
 * no view depends on a variable. setVariable accepts only id 3 and reports false for the rest.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.dukou.ui.home.viewmodel.MessageViewModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageListBinding extends MessageListBaseBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Two keys give slots 1 and 2. Slot 0 is the root, hence the count of 3 below.
        viewIds.put(2131296833, 1);
        viewIds.put(2131297052, 2);
    }


    public MessageListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public MessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialHeader) bindings[1]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[0]
                );
        // The root here is the refresh layout itself, so its tag is cleared before setRootTag
        // attaches this binding to it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first bind queued by requestRebind sees a
        // complete object.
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
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MessageViewModel ViewModel) {
        // not used, ignore
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
