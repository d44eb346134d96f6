/*
 * Concrete binding for AbstractMineBinding, the only class here whose executeBindings changes
 * views. setModel stores a MineFragment, sets dirty bit 1 and requests a rebind. executeBindings
 * snapshots and clears the flags, then gives all twelve views either one shared ClickHandler
 * forwarding to the fragment or, for a null model, no listener. markDirty sets bit 4, so the first
 * pass after construction runs the same code with whatever model is present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.home.MineFragment;

import com.hyphenate.easeui.R;

public class MineBinding extends AbstractMineBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The line_1 id from the imported R class goes to slot 13 and the other id to slot 14. Slots 1
    // to 12 are not listed here, because mapBindings finds them from the layout's tags.
    sViewsWithIds.put(R.id.line_1, 13);
    sViewsWithIds.put(2131297356, 14);
  }
  // views
  public final androidx.core.widget.NestedScrollView scrollRoot;

  public MineBinding(DataBindingComponent _bindingComponent, View _root) {
    // 15 slots: the root at 0, the twelve tagged views at 1 to 12, and the two id-mapped views at
    // 13 and 14.
    this(_bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 15, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 1 is the model and id 3 the view model. Only the model has an effect. A value of the
    // wrong type throws ClassCastException at the cast, and other ids return false.
    if (1 == variableId) {
      setModel((MineFragment) variable);
    } else if (3 == variableId) {
      setViewModel((com.chat.dukou.ui.home.viewmodel.MineViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Empty: the view model is neither stored nor bound.
   */
  public void setViewModel(com.chat.dukou.ui.home.viewmodel.MineViewModel ViewModel) {
  }

  @Override
  public void setModel(MineFragment Model) {
    // mModel is written before its dirty bit is set, so the next executeBindings pass reads the
    // new model.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property 1 is reported as changed to any observers of this binding before requestRebind
    // schedules executeBindings.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared in one locked step. A setModel racing with this pass sets
      // its bit after the clear and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read once, so all twelve views in this pass get a listener for the same model.
    MineFragment model = mModel;
    android.view.View.OnClickListener modelClickAndroidViewViewOnClickListener = null;

    // Mask 0x5 covers bit 1 from setModel and bit 4 from markDirty. For example, setModel(f) right
    // after construction leaves 4|1 = 5, and 5 & 5 is nonzero, so the listener is rebuilt. An
    // all-ones value also passes.
    if ((dirtyFlags & 0x5L) != 0) {
            // For a null model the listener stays null, so the twelve views lose their click
            // listeners instead of getting a handler that would call onClick on null.
            if (model != null) {
                // read model::onClick
                modelClickAndroidViewViewOnClickListener = ((mModelClickAndroidViewViewOnClickListener == null) ? (mModelClickAndroidViewViewOnClickListener = new ClickHandler()) : mModelClickAndroidViewViewOnClickListener).setValue(model);
            }
    }
    // Same mask as above, so the listeners are set exactly when they were recomputed.
    if ((dirtyFlags & 0x5L) != 0) {
        this.ageNameText.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        this.avatarImage.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        this.ageText.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        this.heightText.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        this.weightText.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        this.cityText.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        this.jobText.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        this.incomeText.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        this.educationText.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        this.hobbyText.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        this.signatureText.setOnClickListener(modelClickAndroidViewViewOnClickListener);
        this.followText.setOnClickListener(modelClickAndroidViewViewOnClickListener);
    }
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

  public void markDirty() {
    synchronized (this) {
      // Replaces all bits with 4. A bit 1 left by an earlier setModel is dropped, but 4 is inside
      // the 0x5 mask, so the next pass still rebuilds the listeners.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    markDirty();
  }

  public MineBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Positional: slot 9 becomes ageNameText, slot 1 avatarImage, slot 8 ageText, slot 4
    // heightText, slot 2 weightText, slot 10 cityText, slot 13 the line View, and so on up to slot
    // 11 for followText. Slot 14 goes to the unstored levelText parameter.
    super(_bindingComponent, _root, 0, (android.widget.TextView) bindings[9], (com.chat.dukou.util.glide.RadiusImageView) bindings[1], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[10], (android.view.View) bindings[13], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[11]);
    // The tags of the tagged views are cleared now that mapping has read them. The line and
    // levelText views were found by id and keep their tags.
    this.ageNameText.setTag(null);
    this.avatarImage.setTag(null);
    this.ageText.setTag(null);
    this.heightText.setTag(null);
    this.weightText.setTag(null);
    this.cityText.setTag(null);
    this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.jobText.setTag(null);
    this.incomeText.setTag(null);
    this.educationText.setTag(null);
    this.hobbyText.setTag(null);
    this.signatureText.setTag(null);
    this.followText.setTag(null);
    setRootTag(_root);
    // Forces a first executeBindings. With no model set yet, that pass installs no listeners.
    markDirty();
  }
  // listeners
  public static class ClickHandler implements android.view.View.OnClickListener {
    public MineFragment value;
    /**
     * Returns null for a null value, so callers install no listener rather than one holding null.
     */
    public ClickHandler setValue(MineFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        value.onClick(arg0);
    }
}
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  public MineBinding.ClickHandler mModelClickAndroidViewViewOnClickListener;
}
