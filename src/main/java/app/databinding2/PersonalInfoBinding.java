/*
 * Concrete binding for AbstractPersonalInfoBinding. The root is mapped into twenty-one slots, with
 * slots 1 to 20 found by id, and the array constructor passes twenty of them to the base class in
 * a fixed order. Slot 0 is kept as scrollView. It tracks its own dirtyFlags field: invalidateAll
 * sets it to 2, hasPendingBindings reports it, and executeBindings clears it without touching any
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chat.dukou.ui.mine.viewmodel.PersonalInfoViewModel;
import com.chat.dukou.util.glide.RadiusImageView;
import com.chat.dukou.widget.flowlayout.TagFlowLayout;
import com.hyphenate.easeui.R;

public class PersonalInfoBinding extends AbstractPersonalInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Twenty ids fill slots 1 to 20.
        sViewsWithIds.put(2131296403, 1);
        sViewsWithIds.put(2131296550, 2);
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
        // The line_1 id from the imported R class puts the divider in slot 14, which becomes the
        // lineView argument.
        sViewsWithIds.put(R.id.line_1, 14);
        sViewsWithIds.put(2131296708, 15);
        sViewsWithIds.put(2131296707, 16);
        sViewsWithIds.put(2131296791, 17);
        sViewsWithIds.put(2131296790, 18);
        sViewsWithIds.put(2131296554, 19);
        sViewsWithIds.put(2131296553, 20);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public PersonalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 and the twenty id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, sViewsWithIds));
    }
    public PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional mapping: slot 3 becomes avatarImage, slot 1 banner, slot 9 descView, slot 13
        // ageView, slot 8 cityView, slot 20 tagLayout, slot 16 interestLayout, slot 18
        // skillLayout, slot 4 jobView, slot 6 priceView, slot 12 subtitleView, slot 7 titleView
        // and slot 10 weightView. Slots 2, 19, 5, 11, 15, 17 and 14 go to the unstored parameters.
        super(bindingComponent, root, 0
            , (RadiusImageView) bindings[3]
            , (BGABanner) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TagFlowLayout) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TagFlowLayout) bindings[16]
            , (TextView) bindings[15]
            , (TagFlowLayout) bindings[18]
            , (TextView) bindings[17]
            , (View) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Only the root's tag is cleared, because every other view was located by id.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer below, so it replaces -1 with 2 and schedules the first
        // pass.
        invalidateAll();
    }
    /**
     * -1 has every bit set, so the binding reports pending work even before invalidateAll runs.
     */
    public long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings() true until executeBindings resets
                // it to 0.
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
            setViewModel((PersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PersonalInfoViewModel ViewModel) {
        // the layout binds nothing from the view model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock. No view in this layout is updated by the binding.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
