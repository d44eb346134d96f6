/*
 * Binds the settings screen: mapBindings fills eleven slots, ten TextViews go to
 * SettingsBaseBinding and slot 0 becomes rootLayout. markDirty, reached from the constructor and
 * from invalidateAll, sets bit 0x2 and calls requestRebind. executeBindings clears the flags
 * without touching a view, since none depends on a variable. setVariable accepts only id 3.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.mine.viewmodel.SetViewModel;

public class SettingsActivityBinding extends SettingsBaseBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        // Ten keys map to slots 1 to 10. Slot 0 is the root, so the count passed to mapBindings is
        // 11.
        viewIds.put(2131296323, 1);
        viewIds.put(2131297061, 2);
        viewIds.put(2131296417, 3);
        viewIds.put(2131296646, 4);
        viewIds.put(2131296286, 5);
        viewIds.put(2131296373, 6);
        viewIds.put(2131296374, 7);
        viewIds.put(2131296507, 8);
        viewIds.put(2131296508, 9);
        viewIds.put(2131297134, 10);
    }


    public SettingsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    public SettingsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast is TextView, so slot order is the only guard: the base expects agreementText
        // first, taken from slot 5, then cacheText from slot 1. A wrong index binds the wrong text
        // without any error.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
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
        // Read under the same lock as markDirty and executeBindings, so a flag set on another
        // thread is seen here.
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
            setViewModel((SetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SetViewModel ViewModel) {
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
