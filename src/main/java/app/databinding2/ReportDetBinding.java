/*
 * Binds a seven-view layout with no data expressions. mapBindings fills seven slots: slot 0
 * becomes rootLayout, and slots 5, 6, 1, 2, 3 and 4 go to the base constructor in that order.
 * invalidateAll raises the single flag 0x2 and schedules a rebind, and executeBindings only clears
 * it. hasPendingBindings is true from one call to the other. A view model passed in is accepted
 * but not stored.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.util.glide.RadiusImageView;

public class ReportDetBinding extends ReportDetBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids map to slots 1 to 6, leaving slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds 
            = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297038, 1);
        sViewsWithIds.put(2131297042, 2);
        sViewsWithIds.put(2131297098, 3);
        sViewsWithIds.put(2131297099, 4);
        sViewsWithIds.put(2131296556, 5);
        sViewsWithIds.put(2131296557, 6);
    }
    public final ConstraintLayout rootLayout;

    public ReportDetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ReportDetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional. Slot 4 must hold the image view, because the sixth parameter
        // is typed RadiusImageView; a mismatch makes the cast throw ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (RadiusImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 from the initializer is replaced with 0x2 by invalidateAll at the end of the
     * constructor.
     */
    public long mDirtyFlags = -1;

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
        // Only id 3 returns true; every other id returns false.
        if (3 == variableId) {
            setViewModel((com.chat.dukou.ui.mine.viewmodel.ReportDetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.chat.dukou.ui.mine.viewmodel.ReportDetViewModel ViewModel) {
        // The layout binds no expressions to the view model.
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
}
