/*
 * Binds a three-view layout without data expressions: slot 0 is kept as rootLayout, and the base
 * class receives slot 2 first and slot 1 second. invalidateAll raises the single flag 0x2 and asks
 * for a rebind, and executeBindings only clears it. hasPendingBindings is true in between. A view
 * model given to setVariable is ignored.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MapBinding extends MapBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids map to slots 1 and 2; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds 
            = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296831, 1);
        sViewsWithIds.put(2131296642, 2);
    }
    public final ConstraintLayout rootLayout;

    public MapBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, matching the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.amap.api.maps.MapView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2 before the binding is
     * returned.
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
        // Returns true for id 3 even though setViewModel keeps nothing; other ids return false.
        if (3 == variableId) {
            setViewModel((com.chat.dukou.ui.appointment.viewmodel.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.chat.dukou.ui.appointment.viewmodel.MapViewModel ViewModel) {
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
