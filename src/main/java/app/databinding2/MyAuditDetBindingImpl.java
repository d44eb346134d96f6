/*
 * Binds a layout with a ConstraintLayout root and seventeen mapped views of several kinds, and
 * passes them to its superclass in that class's parameter order. Pending work is kept in
 * mDirtyFlags under the instance lock. invalidateAll() sets the full-rebind bit 0x2,
 * hasPendingBindings() tests for any bit, and executeBindings() clears them without writing to a
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.view.HeadDetView;
import com.chat.dukou.ui.message.viewmodel.MyAuditDetViewModel;
import com.chat.dukou.util.glide.RadiusImageView;
import com.hyphenate.easeui.R;

public class MyAuditDetBindingImpl extends AbstractHeadDetBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 17, with slot 0 for the root, so mapBindings below is asked for 18.
        // One entry uses a named resource id instead of a literal, and its slot, 14, reaches the
        // superclass as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296682, 1);
        sViewsWithIds.put(2131296375, 2);
        sViewsWithIds.put(2131296399, 3);
        sViewsWithIds.put(2131296893, 4);
        sViewsWithIds.put(2131296674, 5);
        sViewsWithIds.put(2131296951, 6);
        sViewsWithIds.put(2131297351, 7);
        sViewsWithIds.put(2131296521, 8);
        sViewsWithIds.put(2131296416, 9);
        sViewsWithIds.put(2131297444, 10);
        sViewsWithIds.put(2131296687, 11);
        sViewsWithIds.put(2131296991, 12);
        sViewsWithIds.put(2131296505, 13);
        sViewsWithIds.put(R.id.line_1, 14);
        sViewsWithIds.put(2131296423, 15);
        sViewsWithIds.put(2131297340, 16);
        sViewsWithIds.put(2131296939, 17);
    }
    public final ConstraintLayout rootLayout;

    public MyAuditDetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public MyAuditDetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: slot 2 first, then 3, 9, 15 and so
        // on. A cast out of step with that order fails with ClassCastException or binds the wrong
        // view to a field.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RadiusImageView) bindings[3]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (HeadDetView) bindings[1]
            , (TextView) bindings[11]
            , (View) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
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
        if (3 == variableId) {
            setViewModel((MyAuditDetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MyAuditDetViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags. After this, hasPendingBindings() reports false until the next
            // invalidateAll().
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll() overwrites it with 0x2 at
     * the end of construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
