/*
 * Binds a small image-and-title layout: mapBindings fills three slots, slots 1 and 2 go to
 * ImageTextBaseBinding as icon and title, and slot 0 becomes rootLayout. markDirty, also used by
 * invalidateAll, sets bit 0x2 and requests a rebind. executeBindings only clears the flags because
 * no view reads a variable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.recommend.viewmodel.SpeedDatingViewModel;

public class SpeedDatingBinding extends ImageTextBaseBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * -1L marks every bit dirty from the start. The constructor then replaces it with 0x2 through
     * markDirty.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        // Two keys for slots 1 and 2. With the root at slot 0, the array size is 3.
        viewIds.put(2131296411, 1);
        viewIds.put(2131296522, 2);
    }


    public SpeedDatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public SpeedDatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Id 3 is the only variable this layout knows: setViewModel takes it and the method
        // returns true, while any other id returns false.
        if (3 == variableId) {
            setViewModel((SpeedDatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SpeedDatingViewModel ViewModel) {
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
