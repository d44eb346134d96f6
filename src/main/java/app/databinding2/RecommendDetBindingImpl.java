/*
 * Binds the recommend detail layout. The short constructor resolves the views into a
 * twenty-five-slot array, and the long one hands slots 1 to 24 to RecommendDetBinding and keeps
 * slot 0 as the root. mDirtyFlags is the only state. invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it and executeBindings clears it, and no view is written in the binding
 * pass. setVariable routes ID 3 to setViewModel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chat.dukou.ui.recommend.viewmodel.RecommendDetViewModel;
import com.chat.dukou.util.glide.RadiusImageView;
import com.chat.dukou.widget.flowlayout.TagFlowLayout;
import com.chat.dukou.widget.titlebar.TitleBar;
import com.hyphenate.easeui.R;

public class RecommendDetBindingImpl extends RecommendDetBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Sends twenty-four view IDs to slots 1 to 24; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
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
    // The ID for slot 14 is read from the imported R class instead of being written as a number;
    // that slot is passed on as lineView, a plain View.
    sViewsWithIds.put(R.id.line_1, 14);
    sViewsWithIds.put(2131296708, 15);
    sViewsWithIds.put(2131296707, 16);
    sViewsWithIds.put(2131296791, 17);
    sViewsWithIds.put(2131296790, 18);
    sViewsWithIds.put(2131296554, 19);
    sViewsWithIds.put(2131296553, 20);
    sViewsWithIds.put(2131296423, 21);
    sViewsWithIds.put(2131297148, 22);
    sViewsWithIds.put(2131296468, 23);
    sViewsWithIds.put(2131297245, 24);
  }
  public final ConstraintLayout rootLayout;

  public RecommendDetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 25 is the root plus the twenty-four mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  public RecommendDetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow RecommendDetBinding's order, not slot order. For example, avatarImage comes
    // from slot 3, bannerView from 1, descText from 2, the three TagFlowLayouts from 20, 16 and
    // 18, and titleBar from 24. Changing the map means rechecking every cast here.
    super(bindingComponent, root, 0
        , (RadiusImageView) bindings[3]
        , (BGABanner) bindings[1]
        , (TextView) bindings[9]
        , (ConstraintLayout) bindings[21]
        , (ConstraintLayout) bindings[23]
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
        , (ConstraintLayout) bindings[22]
        , (TitleBar) bindings[24]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag marks the root with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and requests the first binding pass after every view is in place.
    invalidateAll();
  }
  // Invalidate all bindings.
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings sets the flags to 0.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable ID 3 is accepted; any other ID returns false to the caller.
    if (3 == variableId) {
      setViewModel((RecommendDetViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(RecommendDetViewModel ViewModel) {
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
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
