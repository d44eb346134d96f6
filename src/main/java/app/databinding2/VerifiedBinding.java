/*
 * Concrete binding that finds three child views by id and passes them, with the root in slot 0, to
 * the abstract base, which keeps the avatar image. The view-model setter accepts its argument
 * without binding anything. Construction raises the dirty flag and requests a rebind, and
 * executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.mine.viewmodel.VerifiedViewModel;
import com.chat.dukou.util.glide.RadiusImageView;

public class VerifiedBinding extends AbstractVerifiedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view resource ids, and values 1 to 3 are slots in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296399, 1);
        sViewsWithIds.put(2131297241, 2);
        sViewsWithIds.put(2131297180, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VerifiedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 = three mapped ids + the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    public VerifiedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes avatarImage. Slot 3 comes before slot 2 because the base constructor's
        // text-view parameters are in that order.
        super(bindingComponent, root, 0
            , (RadiusImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag, then links this binding to the root view through
        // setRootTag.
        this.rootLayout.setTag(null);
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
            setViewModel((VerifiedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VerifiedViewModel ViewModel) {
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
