/*
 * Concrete binding for a layout whose seven child views are located by id and passed by position
 * to the abstract base, which keeps the name and avatar views. A view model can be set under id 3
 * but binds nothing. Each bind pass just resets the dirty flags that construction or invalidateAll
 * raised.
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

import com.chat.dukou.ui.login.viewmodel.LoginUploadAvatarViewModel;

public class LoginUploadAvatarBinding extends AbstractLoginUploadAvatarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Values 1 to 7 are slots in the bindings array, and slot 0 is the root. Keys are view
        // resource ids matched against the inflated layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296685, 1);
        sViewsWithIds.put(2131297242, 2);
        sViewsWithIds.put(2131297345, 3);
        sViewsWithIds.put(2131297346, 4);
        sViewsWithIds.put(2131297089, 5);
        sViewsWithIds.put(2131297090, 6);
        sViewsWithIds.put(2131296897, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginUploadAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 8 = seven mapped ids + the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    public LoginUploadAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes nameView (fifth view argument) and slot 3 becomes avatarView (sixth).
        // Slot 1 leads the list, and slot 7 comes second.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root, before setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Holds -1 only between field initialization and the constructor's invalidateAll, which sets
     * it to 0x2.
     */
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
            setViewModel((LoginUploadAvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginUploadAvatarViewModel ViewModel) {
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
