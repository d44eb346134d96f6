/*
 * Concrete binding for the select-sex layout. Views are mapped into seven slots and handed to the
 * base class, and one observable slot tracks viewModel.isMale. setViewModel, a change on isMale
 * and invalidateAll each set a bit in dirtyFlags under the object's lock and then request a
 * rebind. executeBindings copies and clears the flags, rereads isMale, re-registers the observable
 * and writes the enabled state of the male and female text views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.base.main.util.binding.BindingAdapters;

import com.chat.dukou.ui.login.viewmodel.LoginSelectSexViewModel;
import com.hyphenate.easeui.R;

/**
 * Binding for the select-sex layout. It observes viewModel.isMale and sets the state of the male
 * and female text views from it.
 */
public class LoginSelectSexBindingImpl extends LoginSelectSexBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root. Slots 1 and 2
        // are not listed here; mapBindings finds those views by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296685, 3);
        sViewsWithIds.put(2131297242, 4);
        sViewsWithIds.put(R.id.line_1, 5);
        sViewsWithIds.put(2131296897, 6);
    }
    @NonNull
    public final ScrollView scrollView;

    public LoginSelectSexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indices 0 through 6. The count must stay one above the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public LoginSelectSexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because executeBindings registers isMale as observable slot
        // 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Clears the tag that mapBindings used to find these views.
        this.maleText.setTag(null);
        this.femaleText.setTag(null);
        // Slot 0 holds the root, which is the ScrollView.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to -1, so the first pending value is
        // exactly 0x4.
        invalidateAll();
    }
    // bit 0 (0x1): viewModel.isMale, bit 1 (0x2): viewModel, bit 2 (0x4): full rebind
    public long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x4 alone already makes executeBindings redo everything, so
                // dropping other pending bits loses nothing.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction and after any flag-setting call, until executeBindings
            // clears the flags.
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
            // A non-null value of another type throws ClassCastException. Null is accepted and
            // binds as a missing view model.
            setViewModel((LoginSelectSexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginSelectSexViewModel ViewModel) {
        // viewModel is inherited from the base binding, and executeBindings reads it from there.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so the next executeBindings rereads isMale
            // from it.
            dirtyFlags |= 0x2L;
        }
        // 3 is the viewModel variable id, the same id setVariable checks.
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings. Several calls before the pass runs lead to a
        // single pass that sees every bit set in the meantime.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isMale observable registered in executeBindings.
                return onChangeViewModelIsMale((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsMale(ObservableBoolean ViewModelIsMale, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind. Any other id is ignored and schedules nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so flags set while this pass runs are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewModelIsMale = null;
        // Read once into a local, so a setViewModel from another thread during the pass cannot mix
        // two view models in one pass.
        LoginSelectSexViewModel viewModel = this.viewModel;
        // Any of the three bits triggers a full reread of isMale.
        long changedFlags = dirtyFlags & 0x7L;
        boolean viewModelIsMaleGet = false;
        boolean notViewModelIsMaleGet;

        // Example: isMale.set(true) arrives as fieldId 0, so dirtyFlags becomes 0x1 and 0x1 & 0x7
        // is 1. isMale is reread as true, then maleText gets false and femaleText gets true.
        if (changedFlags != 0) {
                // With no view model, isMale stays null and the registration below passes null.
                // That drops the listener left on an earlier isMale, so a discarded view model no
                // longer triggers rebinds.
                if (viewModel != null) {
                    // read viewModel.isMale
                    viewModelIsMale = viewModel.isMale;
                }

                // Points observable slot 0 at the current isMale, so changes to it reach
                // onFieldChange.
                updateRegistration(0, viewModelIsMale);

                if (viewModelIsMale != null) {
                    // read viewModel.isMale.get()
                    viewModelIsMaleGet = viewModelIsMale.get();
                }

                // read !viewModel.isMale.get()
                notViewModelIsMaleGet = !viewModelIsMaleGet;
        }
        else {
                notViewModelIsMaleGet = false;
        }
        if (changedFlags != 0) {
            // maleText gets the negation and femaleText gets the value, so the two states always
            // differ. With a null viewModel or isMale, the read gives false, so maleText gets true
            // and femaleText gets false.
            BindingAdapters.bindState(this.maleText, notViewModelIsMaleGet);
            BindingAdapters.bindState(this.femaleText, viewModelIsMaleGet);
        }
    }
}
