/*
 * Binds the application-detail layout: mapBindings fills eighteen slots, seventeen are cast and
 * handed to MyApplyDetBaseBinding in the order that class declares, and slot 0 becomes rootLayout.
 * markDirty, also used by invalidateAll, sets bit 0x2 and requests a rebind, and
 * hasPendingBindings stays true until executeBindings clears the flags. No view reads a variable,
 * so the view model passed through setVariable changes nothing on screen.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.view.HeadDetView;
import com.chat.dukou.ui.message.viewmodel.MyApplyDetViewModel;
import com.chat.dukou.util.glide.RadiusImageView;

public class MyApplyDetBinding extends MyApplyDetBaseBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        // Keys fill slots 1 to 17, one each, so with the root in slot 0 the array needs the 18
        // slots requested below. Adding a view means adding a key here, raising that count and
        // inserting its cast in the constructor.
        viewIds.put(2131296682, 1);
        viewIds.put(2131296949, 2);
        viewIds.put(2131296399, 3);
        viewIds.put(2131296893, 4);
        viewIds.put(2131296674, 5);
        viewIds.put(2131296951, 6);
        viewIds.put(2131296911, 7);
        viewIds.put(2131296910, 8);
        viewIds.put(2131297349, 9);
        viewIds.put(2131296909, 10);
        viewIds.put(2131296896, 11);
        viewIds.put(2131296977, 12);
        viewIds.put(2131296938, 13);
        viewIds.put(2131296780, 14);
        viewIds.put(2131297344, 15);
        viewIds.put(2131297343, 16);
        viewIds.put(2131296542, 17);
    }


    public MyApplyDetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIds));
    }

    public MyApplyDetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers jump because the casts follow the base constructor's parameter order, not
        // the map: the avatar image comes from slot 3 and the name text from slot 17. A cast that
        // doesn't match the view at that slot throws ClassCastException during construction.
        super(bindingComponent, root, 0
                , (RadiusImageView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[5]
                , (HeadDetView) bindings[1]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[4]
                , (ImageView) bindings[11]
                , (Group) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[6]
                , (View) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (Group) bindings[9]
                );
        // Slot 0 is the root; clearing its tag and then calling setRootTag leaves this binding
        // attached to it.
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
        if (3 == variableId) {
            setViewModel((MyApplyDetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MyApplyDetViewModel ViewModel) {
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
