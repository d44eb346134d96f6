/*
 * Binds an eight-view layout without data expressions. mapBindings fills eight slots: slot 0
 * becomes rootLayout, and slots 6, 7, 3, 2, 4, 5 and 1 go to the base constructor in that order.
 * invalidateAll sets the single flag 0x2 and schedules a rebind, and executeBindings only clears
 * it. A view model passed through setVariable is discarded.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.R;

public class WithdrawWayBinding extends WithdrawWayBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds 
            = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297451, 1);
        sViewsWithIds.put(2131297240, 2);
        // Slot 3 is keyed by a named id constant from the imported R class rather than a literal.
        // That view is cast to a plain View and passed as line1.
        sViewsWithIds.put(R.id.line_1, 3);
        sViewsWithIds.put(2131297436, 4);
        sViewsWithIds.put(2131297442, 5);
        sViewsWithIds.put(2131296358, 6);
        sViewsWithIds.put(2131296361, 7);
    }
    public final ConstraintLayout rootLayout;

    public WithdrawWayBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WithdrawWayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional. Slot 7 lands in the second parameter, the one the base class
        // keeps as aliBindText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The -1 is replaced with 0x2 by invalidateAll at the end of the constructor.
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
        // Ids other than 3 return false; for id 3, a non-null object of the wrong type makes the
        // cast throw ClassCastException.
        if (3 == variableId) {
            setViewModel((com.chat.dukou.ui.mine.viewmodel.WithdrawWayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.chat.dukou.ui.mine.viewmodel.WithdrawWayViewModel ViewModel) {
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
