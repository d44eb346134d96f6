/*
 * Binds the login layout on top of the agreement base. mapBindings collects nine slots; the
 * constructor sends slots 1 to 8 to AgreementBaseBinding and keeps slot 0 as rootLayout, then
 * invalidateAll queues a first bind. Here invalidateAll itself sets bit 0x2 and calls
 * requestRebind, and executeBindings only clears the flags. The view model id is recognised by
 * setVariable but bound to no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.login.viewmodel.LoginViewModel;

public class LoginActivityBinding extends AgreementBaseBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        // Each key is paired with a slot in the array mapBindings returns. Slots 1 to 8 come from
        // here and slot 0 is the root, which is why the count passed below is 9.
        viewIds.put(2131296821, 1);
        viewIds.put(2131296953, 2);
        viewIds.put(2131296955, 3);
        viewIds.put(2131297442, 4);
        viewIds.put(2131296930, 5);
        viewIds.put(2131297348, 6);
        viewIds.put(2131296370, 7);
        viewIds.put(2131296989, 8);
    }


    public LoginActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }

    public LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the checkbox parameter takes slot 5 and
        // the first TextView takes slot 7, so each cast must match the view the map puts at that
        // index.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (ImageView) bindings[1]
                , (CheckBox) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that rootLayout is assigned before any bind can run.
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoginViewModel ViewModel) {
        // not used, ignore
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on a variable, so the bind only clears the flags set by the initial -1
        // and by invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
