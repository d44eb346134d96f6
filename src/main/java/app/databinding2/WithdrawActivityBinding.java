/*
 * Binds a twenty-four-view form layout with no data expressions. The constructor maps the view
 * tree into twenty-four slots and passes the twenty-three id-mapped views to FormContentBinding's
 * constructor as positional, typed casts. It keeps slot 0 as rootLayout. invalidateAll sets the
 * single flag 0x2 and asks for a rebind, executeBindings only clears it, and hasPendingBindings
 * reports true in between. A view model offered through setVariable is accepted for id 3 but not
 * kept.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WithdrawActivityBinding extends FormContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-three ids map to slots 1 to 23; no id takes slot 0, which holds the root.
     */
    public static final SparseIntArray sViewsWithIds 
            = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297057, 1);
        sViewsWithIds.put(2131297448, 2);
        sViewsWithIds.put(2131297453, 3);
        sViewsWithIds.put(2131296369, 4);
        sViewsWithIds.put(2131296367, 5);
        sViewsWithIds.put(2131297452, 6);
        sViewsWithIds.put(2131296976, 7);
        sViewsWithIds.put(2131297437, 8);
        sViewsWithIds.put(2131297438, 9);
        sViewsWithIds.put(2131297436, 10);
        sViewsWithIds.put(2131297442, 11);
        sViewsWithIds.put(2131296359, 12);
        sViewsWithIds.put(2131296360, 13);
        sViewsWithIds.put(2131296358, 14);
        sViewsWithIds.put(2131296361, 15);
        sViewsWithIds.put(2131297240, 16);
        sViewsWithIds.put(2131297088, 17);
        sViewsWithIds.put(2131297361, 18);
        sViewsWithIds.put(2131297358, 19);
        sViewsWithIds.put(2131297359, 20);
        sViewsWithIds.put(2131297360, 21);
        sViewsWithIds.put(2131296423, 22);
        sViewsWithIds.put(2131297450, 23);
    }
    public final ConstraintLayout rootLayout;

    public WithdrawActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots: the root plus the twenty-three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public WithdrawActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parameters of FormContentBinding, not slot order: slot 14
        // comes first and slot 3 last. Each cast must match the view type in its slot; for
        // example, slots 5 and 20 are cast to EditText and slot 7 to a plain View. A mismatch
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaced with 0x2 by the constructor's invalidateAll before the binding is returned.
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
        // Any id other than 3 returns false, and the object is not cast.
        if (3 == variableId) {
            setViewModel((com.chat.dukou.ui.mine.viewmodel.WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.chat.dukou.ui.mine.viewmodel.WithdrawViewModel ViewModel) {
        // The layout binds no expressions to the view model.
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears 0x2; with no expressions in the layout, there is nothing else to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
