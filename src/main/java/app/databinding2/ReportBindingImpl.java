/*
 * Drives seven type images from the view model's reportType. setViewModel stores the model and
 * marks bit 0x2, a change to reportType marks bit 0x1 through onFieldChange, and invalidateAll
 * marks 0x4. Each path requests a rebind. executeBindings then snapshots and clears the flags,
 * reads reportType once and selects the image whose number equals it. The flags are shared between
 * callers and the binding pass, so they are only read or written inside synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.viewmodel.ReportViewModel;

public class ReportBindingImpl extends ReportBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * IDs fill slots 8 to 17. Slots 1 to 7 are not in this map; they hold the seven type images,
   * which are found through their tags, and the constructor clears those tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296488, 8);
    sViewsWithIds.put(2131296489, 9);
    sViewsWithIds.put(2131296490, 10);
    sViewsWithIds.put(2131296491, 11);
    sViewsWithIds.put(2131296492, 12);
    sViewsWithIds.put(2131296493, 13);
    sViewsWithIds.put(2131296494, 14);
    sViewsWithIds.put(2131296348, 15);
    sViewsWithIds.put(2131296347, 16);
    sViewsWithIds.put(2131297180, 17);
  }
  public final NestedScrollView scrollView;

  public ReportBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 18 covers the root, the seven tagged images and the ten mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  public ReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves registration slot 0, which executeBindings ties to
    // reportType.
    super(bindingComponent, root, 1
        , (ImageView) bindings[16]
        , (TextView) bindings[15]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[12]
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (TextView) bindings[17]
        );
    // The seven type images are the only views written in the binding pass; their tags are cleared
    // once they are held.
    this.typeImage1.setTag(null);
    this.typeImage2.setTag(null);
    this.typeImage3.setTag(null);
    this.typeImage4.setTag(null);
    this.typeImage5.setTag(null);
    this.typeImage6.setTag(null);
    this.typeImage7.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  // Invalidate all bindings.
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit and lies inside the 0x7 mask, so the next pass refreshes
        // every image.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((ReportViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(ReportViewModel ViewModel) {
    // Assigned before the flag is set, so a pass that sees bit 0x2 also reads the new model.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Reports the change under the same ID 3 that setVariable accepts, then schedules a binding
    // pass.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, registered to reportType, is watched; any other ID returns false and
    // requests no pass.
    switch (localFieldId) {
      case 0 :
        return onStatusChanged((ObservableInt) object, fieldId);
    }
    return false;
  }
  public final boolean onStatusChanged(ObservableInt StatusChanged, int fieldId) {
    // fieldId 0 is the whole-value change an ObservableInt reports when set. The bit is marked,
    // and returning true lets the base class schedule a pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh bit
    // and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReportViewModel viewModel = this.viewModel;
    boolean statusIs7 = false;
    boolean statusIs5 = false;
    boolean statusIs3 = false;
    boolean statusIs1 = false;
    boolean statusIs6 = false;
    int viewModelStatusValue = 0;
    boolean statusIs4 = false;
    boolean statusIs2 = false;
    ObservableInt viewModelStatus = null;

    // Any of the three bits means the status must be read again.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.reportType
          viewModelStatus = viewModel.reportType;
        }
        // Ties local field 0 to the current reportType, so changes to it reach onFieldChange. When
        // the model is null, null is registered.
        updateRegistration(0, viewModelStatus);


        // With no model or no reportType, the value stays 0, so all seven flags are false and no
        // image is selected.
        if (viewModelStatus != null) {
          // read viewModel.reportType.get()
          viewModelStatusValue = viewModelStatus.get();
        }


        // Example: reportType 4 makes only statusIs4 true, so typeImage4 gets true and the other
        // six get false. Any value outside 1 to 7 gives every image false.
        statusIs7 = (viewModelStatusValue) == (7);
        statusIs5 = (viewModelStatusValue) == (5);
        statusIs3 = (viewModelStatusValue) == (3);
        statusIs1 = (viewModelStatusValue) == (1);
        statusIs6 = (viewModelStatusValue) == (6);
        statusIs4 = (viewModelStatusValue) == (4);
        statusIs2 = (viewModelStatusValue) == (2);
    }
    // Same mask as the read above, so the images are only written in a pass that computed fresh
    // flags.
    if ((dirtyFlags & 0x7L) != 0) {

      // Each image receives the flag for its own number: typeImage1 gets statusIs1, through
      // typeImage7 and statusIs7.
      app.base.main.util.binding.BindingAdapters.setSelected(this.typeImage1, statusIs1);
      app.base.main.util.binding.BindingAdapters.setSelected(this.typeImage2, statusIs2);
      app.base.main.util.binding.BindingAdapters.setSelected(this.typeImage3, statusIs3);
      app.base.main.util.binding.BindingAdapters.setSelected(this.typeImage4, statusIs4);
      app.base.main.util.binding.BindingAdapters.setSelected(this.typeImage5, statusIs5);
      app.base.main.util.binding.BindingAdapters.setSelected(this.typeImage6, statusIs6);
      app.base.main.util.binding.BindingAdapters.setSelected(this.typeImage7, statusIs7);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.reportType
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
