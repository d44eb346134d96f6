/*
 * Concrete binding for a layout with two text-entry fields and two text views, found through an
 * id-to-slot map and passed to the abstract base by position. A view-model variable can be set
 * under id 3 but changes nothing on screen. The dirty flag is raised by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.mine.viewmodel.BindAlipayViewModel;
import com.hyphenate.easeui.R;

public class BindAlipayBinding extends AbstractBindAlipayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each key is a view resource id, and each value is that view's slot in the bindings
        // array. The fourth key comes from a resource constant rather than a literal, and
        // mapBindings treats both kinds alike.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297240, 1);
        sViewsWithIds.put(2131296322, 2);
        sViewsWithIds.put(2131296890, 3);
        sViewsWithIds.put(R.id.confirm_tv, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BindAlipayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 = four mapped ids + the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    public BindAlipayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes accountInput and slot 3 becomes codeInput, matching the first and third
        // view parameters of the abstract constructor.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (EditText) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, so any nonzero value means a full rebind is
                // pending. requestRebind schedules executeBindings rather than running it here.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 3; any other id gives false, telling the caller the variable
        // does not belong to this layout. Under id 3, a non-null value of another type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((BindAlipayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BindAlipayViewModel ViewModel) {
        // the layout binds nothing from the view model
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
