/*
 * Binds a layout whose title and submit text depend on a boolean agreed variable. setAgreed(), or
 * setVariable with id 2, stores the value, sets bit 0x1 and schedules a pass; invalidateAll() sets
 * bit 0x4. executeBindings() takes a snapshot of mDirtyFlags and clears it under the lock. When
 * either bit is set, it picks one of two string resources for each of the two TextViews and
 * applies them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chat.dukou.ui.login.viewmodel.LoginPhoneViewModel;

public class LoginPhoneBindingImpl extends LoginPhoneBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent from this table. The constructor clears the tags of those two
        // views along with the root.
        sViewsWithIds.put(2131296954, 3);
        sViewsWithIds.put(2131296897, 4);
    }
    public final ConstraintLayout rootLayout;

    public LoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (EditText) bindings[3]
            , (TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (2 == variableId) {
            // The cast unboxes a Boolean, so passing null throws NullPointerException and any
            // other type throws ClassCastException.
            setAgreed((boolean) variable);
        }
        else if (3 == variableId) {
            setViewModel((LoginPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgreed(boolean Agreed) {
        this.mAgreed = Agreed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 matches the id that setVariable maps to this flag, so property listeners and the
        // dirty bit set above refer to the same variable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(LoginPhoneViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setAgreed() call made
            // during this pass sets a fresh bit. That causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean agreed = mAgreed;
        String titleTextValue = null;
        String submitTextValue = null;

        // Mask 0x5 combines the agreed bit (0x1) and the full-rebind bit (0x4). For example, after
        // setAgreed(true) the flags are 0x1, 0x1 & 0x5 is nonzero, and both texts take their
        // agreed-branch strings.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // record which branch of the agreed flag was taken
                if (agreed) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            submitTextValue = this.submitText.getResources().getString(agreed ? 2131821159 : 2131821165);
            titleTextValue = agreed ? this.titleText.getResources().getString(2131821158) : this.titleText.getResources().getString(2131821166);
        }
        // The same mask guards the writes, so when neither bit is set the null locals are never
        // applied.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            TextViewBindingAdapter.setText(this.submitText, submitTextValue);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
