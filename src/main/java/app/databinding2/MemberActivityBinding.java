/*
 * Concrete binding that writes one observable string into titleText. Three view slots come from
 * the root: 0 is the NestedScrollView root, 1 is titleText and 2 is the ViewPager; the last two go
 * to the base class. Setting the view model, a change on the title observable and markDirty each
 * set a bit in dirtyFlags under the lock and request a rebind. executeBindings clears the flags,
 * reads cycleLiveData from the view model, re-registers it in observable slot 0 and sets the text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chat.dukou.ui.mine.viewmodel.MemberViewModel;

/**
 * Binds the view model's title to titleText. Flag bits: 0x1 means the title value changed, 0x4
 * means the view model was replaced, and 0x8 is the full rebind from markDirty.
 */
public class MemberActivityBinding extends MemberPagerBaseBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * All ones until the constructor's markDirty replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    public final NestedScrollView scrollView;

    static {
        // Only slot 2 (viewPager) has an entry. Slot 1, titleText, is the one whose tag is cleared
        // along with the root.
        viewIds.put(2131297377, 2);
    }


    public MemberActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2. The count must stay one above the highest index the
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // Id 5 is accepted but ignored. Both branches throw ClassCastException on a non-null
            // value of the wrong type.
            setChecked((Boolean) variable);
        }
        else if (3 == variableId) {
            // Null is accepted, and the next pass then binds a null title.
            setViewModel((MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title observable, the single field counted by the 1 passed to the
        // base constructor.
        if (localFieldId == 0) {
            return onTitleChanged((ObservableField) object, fieldId);
        }
        return false;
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

    public void markDirty() {
        synchronized(this) {
            // Assigned rather than OR-ed; 0x8 alone makes the next pass rebind everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    public MemberActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the title observable that executeBindings registers in slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (ViewPager) bindings[2]
                );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs after dirtyFlags is initialized to -1 and leaves it at 0x8, so the first pass
        // writes the title.
        markDirty();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a bit set while this pass runs stays for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> TitleLiveData = null;
        String titleVmTitleLiveDataGetValue = null;
        MemberViewModel viewModel = this.viewModel;

        // 0xd is 0x1 | 0x4 | 0x8, every bit this class sets, so any change rereads the title.
        // Example: after only setViewModel, the flags are 0x4, and 0x4 & 0xd = 4. With no view
        // model, null is handed over along with titleText.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    TitleLiveData = viewModel.cycleLiveData;
                }
                // With a null view model this unregisters slot 0, so a title observable from an
                // earlier view model stops triggering rebinds.
                updateRegistration(0, TitleLiveData);

                if (TitleLiveData != null) {
                    titleVmTitleLiveDataGetValue = TitleLiveData.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter skips the write when the text equals what the view already
            // shows, so repeated passes with the same title do not reset the view.
            TextViewBindingAdapter.setText(this.titleText, titleVmTitleLiveDataGetValue);
        }
    }

    public void setViewModel(MemberViewModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                // Only 0x4 is added, so a pending 0x1 or 0x8 is kept.
                dirtyFlags |= 0x4L;
            }
            // Id 3, the same id that setVariable maps to setViewModel.
            notifyPropertyChanged(3);
            super.requestRebind();
    }

    // marks the bound title as changed when the observable reports a change to all of its fields
    public final boolean onTitleChanged(ObservableField<String> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setChecked(Boolean Checked) {
        // not used, ignore
    }
}
