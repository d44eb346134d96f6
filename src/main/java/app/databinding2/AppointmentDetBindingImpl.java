/*
 * Builds the binding for a layout with a ConstraintLayout root and fourteen mapped views, then
 * hands those views to its superclass in that class's parameter order. Pending work is tracked in
 * mDirtyFlags under the instance lock. invalidateAll() sets the full-rebind bit,
 * hasPendingBindings() tests for any bit, and executeBindings() clears them without updating
 * views. Only variable id 3, the view model, is accepted.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.view.HeadDetView;
import com.chat.dukou.ui.appointment.viewmodel.AppointmentDetViewModel;
import com.chat.dukou.util.glide.RadiusImageView;

public class AppointmentDetBindingImpl extends AppointmentDetBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry sends a view id to a slot from 1 to 14 in the bindings array. Slot 0 is the
        // root, which is why mapBindings below is asked for 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296682, 1);
        sViewsWithIds.put(2131296949, 2);
        sViewsWithIds.put(2131296399, 3);
        sViewsWithIds.put(2131296893, 4);
        sViewsWithIds.put(2131296674, 5);
        sViewsWithIds.put(2131296951, 6);
        sViewsWithIds.put(2131296911, 7);
        sViewsWithIds.put(2131296910, 8);
        sViewsWithIds.put(2131297349, 9);
        sViewsWithIds.put(2131296909, 10);
        sViewsWithIds.put(2131296896, 11);
        sViewsWithIds.put(2131296423, 12);
        sViewsWithIds.put(2131296376, 13);
        sViewsWithIds.put(2131296377, 14);
    }
    public final ConstraintLayout rootLayout;

    public AppointmentDetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public AppointmentDetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 13 becomes
        // categoryText, slot 14 the next parameter, and slot 3 avatarImage. Reordering either list
        // without the other would throw ClassCastException or attach the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (RadiusImageView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[5]
            , (HeadDetView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[11]
            , (Group) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[6]
            , (Group) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        // Any other id returns false, so the caller knows this layout has no such variable. A
        // value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setViewModel((AppointmentDetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AppointmentDetViewModel ViewModel) {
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
