/*
 * Binds the personal-info edit layout. mapBindings fills 35 slots: the root NestedScrollView comes
 * from slot 0, and the 34 id-listed views from slots 1 to 34 are all passed to the user-profile
 * base in the base's parameter order. Nothing is bound from data; the dirty mask is only set by
 * invalidateAll and cleared by executeBindings, and setVariable accepts variable id 3.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.mine.viewmodel.PersonalInfoEditViewModel;

public class PersonalInfoEditBinding extends AbstractUserProfileBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to one slot from 1 to 34 with no gaps, which is why the array size passed to
   * mapBindings is 35. A new id needs the next slot and a matching constructor argument.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296956, 1);
    sViewsWithIds.put(2131296957, 2);
    sViewsWithIds.put(2131296958, 3);
    sViewsWithIds.put(2131296961, 4);
    sViewsWithIds.put(2131296960, 5);
    sViewsWithIds.put(2131296959, 6);
    sViewsWithIds.put(2131296728, 7);
    sViewsWithIds.put(2131297350, 8);
    sViewsWithIds.put(2131297351, 9);
    sViewsWithIds.put(2131296900, 10);
    sViewsWithIds.put(2131296901, 11);
    sViewsWithIds.put(2131296414, 12);
    sViewsWithIds.put(2131296416, 13);
    sViewsWithIds.put(2131296520, 14);
    sViewsWithIds.put(2131296521, 15);
    sViewsWithIds.put(2131296353, 16);
    sViewsWithIds.put(2131296355, 17);
    sViewsWithIds.put(2131296503, 18);
    sViewsWithIds.put(2131296505, 19);
    sViewsWithIds.put(2131296686, 20);
    sViewsWithIds.put(2131296687, 21);
    sViewsWithIds.put(2131297443, 22);
    sViewsWithIds.put(2131297444, 23);
    sViewsWithIds.put(2131297439, 24);
    sViewsWithIds.put(2131297440, 25);
    sViewsWithIds.put(2131296990, 26);
    sViewsWithIds.put(2131296991, 27);
    sViewsWithIds.put(2131296888, 28);
    sViewsWithIds.put(2131296708, 29);
    sViewsWithIds.put(2131296707, 30);
    sViewsWithIds.put(2131296791, 31);
    sViewsWithIds.put(2131296790, 32);
    sViewsWithIds.put(2131296554, 33);
    sViewsWithIds.put(2131296553, 34);
  }

  // views
  public final androidx.core.widget.NestedScrollView rootScrollView;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, so
   * hasPendingBindings reports a pending pass until executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  public PersonalInfoEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  public PersonalInfoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are not in slot order, but each of slots 1 to 34 appears exactly once, and
    // each cast must match the view class in the layout. The six RadiusImageViews are slots 1 to
    // 6, passed as 1, 2, 3, 6, 5, 4. Each TagFlowLayout (slots 34, 30 and 32) is followed by the
    // TextView in the slot just below it.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (com.chat.dukou.widget.flowlayout.TagFlowLayout) bindings[34]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (com.chat.dukou.widget.flowlayout.TagFlowLayout) bindings[30]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[7]
        , (com.chat.dukou.widget.flowlayout.TagFlowLayout) bindings[32]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.chat.dukou.util.glide.RadiusImageView) bindings[1]
        , (com.chat.dukou.util.glide.RadiusImageView) bindings[2]
        , (com.chat.dukou.util.glide.RadiusImageView) bindings[3]
        , (com.chat.dukou.util.glide.RadiusImageView) bindings[6]
        , (com.chat.dukou.util.glide.RadiusImageView) bindings[5]
        , (com.chat.dukou.util.glide.RadiusImageView) bindings[4]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]);
    // Slot 0 is the root scroll view, kept here rather than in the base; its tag is cleared once
    // mapBindings has read it.
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public void setViewModel(PersonalInfoEditViewModel ViewModel) {
  }

  @Override
  public void executeBindings() {
    // Clearing under the lock makes hasPendingBindings return false afterwards; there are no views
    // to update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
      // A value for id 3 must be a PersonalInfoEditViewModel, or the cast throws
      // ClassCastException; other ids return false.
      switch(variableId) {
        case 3 :
            setViewModel(((PersonalInfoEditViewModel) variable));
            return true;
          default:
            return false;
      }
  }

}
