/*
 * Binds a twenty-four-view layout and drives the visibility of four icons from two
 * ObservableBoolean fields of the view model. The constructor maps the view tree, passes twenty
 * views to the base class, keeps the four icons itself and then invalidates everything. Dirty bits
 * record what changed: 0x1 for pushEnabled, 0x2 for vibrateEnabled, 0x4 for a new view model and
 * 0x8 for invalidateAll. setViewModel and the observable callbacks set these bits. executeBindings
 * reads and clears them, re-reads only the affected observables and updates only the matching pair
 * of icons.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.base.main.util.binding.BindingAdapters;

import com.chat.dukou.ui.home.viewmodel.MainViewModel;
import com.chat.dukou.widget.NoScrollViewPager;
import com.chat.dukou.widget.RangeSeekBar;
import com.chat.dukou.widget.TabLayout;
import com.chat.dukou.widget.TabView;

public class MainBinding extends MainBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 4 are not keyed here: slot 0 is the root and slots 1 to 4 hold the icons.
     * Nineteen ids fill slots 5 to 23.
     */
    public static final SparseIntArray sViewsWithIds 
            = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297377, 5);
        sViewsWithIds.put(2131297190, 6);
        sViewsWithIds.put(2131297199, 7);
        sViewsWithIds.put(2131297192, 8);
        sViewsWithIds.put(2131297197, 9);
        sViewsWithIds.put(2131297198, 10);
        sViewsWithIds.put(2131296776, 11);
        sViewsWithIds.put(2131296652, 12);
        sViewsWithIds.put(2131296545, 13);
        sViewsWithIds.put(2131296925, 14);
        sViewsWithIds.put(2131296926, 15);
        sViewsWithIds.put(2131297385, 16);
        sViewsWithIds.put(2131296825, 17);
        sViewsWithIds.put(2131296824, 18);
        sViewsWithIds.put(2131296354, 19);
        sViewsWithIds.put(2131296355, 20);
        sViewsWithIds.put(2131297036, 21);
        sViewsWithIds.put(2131297303, 22);
        sViewsWithIds.put(2131297180, 23);
    }
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconLeftActive;
    public final ImageView iconRightActive;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots: the root at 0, four icons at 1 to 4 and nineteen mapped ids at 5 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can register. It matches slots 0 and 1,
        // the ones executeBindings passes to updateRegistration.
        super(bindingComponent, root, 2
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[13]
            , (DrawerLayout) bindings[0]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (RangeSeekBar) bindings[21]
            , (TextView) bindings[23]
            , (TabView) bindings[8]
            , (TabLayout) bindings[6]
            , (TabView) bindings[9]
            , (TabView) bindings[10]
            , (TabView) bindings[7]
            , (TextView) bindings[22]
            , (NoScrollViewPager) bindings[5]
            , (TextView) bindings[16]
            );
        // drawerLayout was set by the base constructor from slot 0, the root, so its tag is
        // cleared through that field.
        this.drawerLayout.setTag(null);
        this.iconLeft = (android.widget.ImageView) bindings[1];
        this.iconLeft.setTag(null);
        this.iconRight = (android.widget.ImageView) bindings[2];
        this.iconRight.setTag(null);
        this.iconLeftActive = (android.widget.ImageView) bindings[3];
        this.iconLeftActive.setTag(null);
        this.iconRightActive = (android.widget.ImageView) bindings[4];
        this.iconRightActive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The constructor's invalidateAll replaces the -1 with 0x8 before the binding is handed back.
     */
    public long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass, because both masks in executeBindings, 0xd
                // and 0xe, include it.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.chat.dukou.ui.home.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.chat.dukou.ui.home.viewmodel.MainViewModel ViewModel) {
        // The field is written before the flag is set, so the next executeBindings pass reads the
        // new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Setting 0x4 makes both 0xd and 0xe match, so both observables are re-read and
            // re-registered from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are the ones given to updateRegistration: 0 for the pushEnabled observable and
        // 1 for vibrateEnabled. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onRunningChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onOpenChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onRunningChanged(androidx.databinding.ObservableBoolean RunningObservable, int fieldId) {
        // Only fieldId 0 sets bit 0x1; returning true tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOpenChanged(androidx.databinding.ObservableBoolean OpenObservable, int fieldId) {
        // Only fieldId 0 sets bit 0x2; any other field id leaves the flags as they are and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A bit that a callback sets after this
            // point stays in place for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        // Starts false, so a null view model or a null observable counts as false.
        boolean vmOpenGet = false;
        boolean vmRunningGet;
        boolean notRunning;
        boolean notOpen;

        // 0xf covers every bit, so no observable is read when no flag is set.
        if ((dirtyFlags & 0xfL) != 0) {
            ObservableBoolean vmOpen = null;
            // 0xd is 0x1|0x4|0x8. pushEnabled is re-read when it changed, when the view model
            // changed or after a full invalidation, but not when only vibrateEnabled changed.
            if ((dirtyFlags & 0xdL) != 0) {
                // read vm.running
                ObservableBoolean vmRunning;
                if (viewModel != null) {
                    vmRunning = viewModel.pushEnabled;
                } else {
                    vmRunning = null;
                }
                // Registers the observable read in this pass under slot 0, so its later changes
                // reach onRunningChanged.
                updateRegistration(0, vmRunning);
                if (vmRunning != null) {
                    vmRunningGet = vmRunning.get();
                } else {
                    // With no view model or observable, iconLeft receives false and iconRight
                    // receives true.
                    vmRunningGet = false;
                }
                notRunning = !vmRunningGet;
            } else {
                vmRunningGet = false;
                notRunning = false;
            }
            // 0xe is 0x2|0x4|0x8. For example, when only vibrateEnabled changed, dirtyFlags is
            // 0x2, so this branch runs and the pushEnabled branch above is skipped.
            if ((dirtyFlags & 0xeL) != 0) {
                // read vm.open
                if (viewModel != null) {
                    vmOpen = viewModel.vibrateEnabled;
                }
                // Registers under slot 1, so changes to this observable reach onOpenChanged.
                updateRegistration(1, vmOpen);
                if (vmOpen != null) {
                    vmOpenGet = vmOpen.get();
                }
                notOpen = !vmOpenGet;
            } else {
                notOpen = false;
            }
        } else {
            notOpen = false;
            vmRunningGet = false;
            notRunning = false;
        }
        // For example, dirtyFlags 0x1 matches 0xd but not 0xe, so only iconLeft and iconRight are
        // updated. The false defaults set for the other pair are never applied.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisible(this.iconLeft, vmRunningGet);
            BindingAdapters.setVisible(this.iconRight, notRunning);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Within each pair, the two icons always receive opposite values.
            BindingAdapters.setVisible(this.iconLeftActive, vmOpenGet);
            BindingAdapters.setVisible(this.iconRightActive, notOpen);
        }
    }
}
