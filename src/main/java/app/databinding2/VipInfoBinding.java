/*
 * Concrete binding whose root is a LinearLayout rather than a ConstraintLayout. It finds six child
 * views by id, including a RecyclerView, and forwards them positionally to the superclass. A view
 * model can be set under id 3 but is not applied. The dirty flag is 0x2 after construction or
 * invalidateAll and returns to zero in executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.dukou.ui.mine.viewmodel.VipInfoViewModel;

public class VipInfoBinding extends RecyclerStatsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view resource ids, and values 1 to 6 are slots in the bindings array. Slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296758, 1);
        sViewsWithIds.put(2131297331, 2);
        sViewsWithIds.put(2131297324, 3);
        sViewsWithIds.put(2131297311, 4);
        sViewsWithIds.put(2131297304, 5);
        sViewsWithIds.put(2131297053, 6);
    }
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public VipInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 7 = six mapped ids + the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public VipInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the ImageView and slot 6 the RecyclerView. The four text views are passed in
        // descending slot order: 5, 4, 3, 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root in slot 0 is typed as LinearLayout here, so it must really be one or the cast
        // fails during construction.
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((VipInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VipInfoViewModel ViewModel) {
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
