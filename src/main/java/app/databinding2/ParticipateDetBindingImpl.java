/*
 * Binds the participation detail layout. The short constructor resolves the views into a
 * twenty-one-slot array, and the long one passes slots 1 to 20 to ParticipateDetBinding in that
 * class's parameter order and keeps slot 0 as the root. mDirtyFlags is the only state;
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it under
 * synchronized(this), without writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.view.HeadDetView;
import com.chat.dukou.ui.mine.viewmodel.MAParticipateDetViewModel;
import com.chat.dukou.util.glide.RadiusImageView;

public class ParticipateDetBindingImpl extends ParticipateDetBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Sends the twenty view IDs to slots 1 to 20; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296682, 1);
    sViewsWithIds.put(2131296949, 2);
    sViewsWithIds.put(2131296399, 3);
    sViewsWithIds.put(2131296893, 4);
    sViewsWithIds.put(2131296674, 5);
    sViewsWithIds.put(2131296951, 6);
    sViewsWithIds.put(2131296911, 7);
    sViewsWithIds.put(2131296910, 8);
    sViewsWithIds.put(2131297349, 9);
    sViewsWithIds.put(2131296909, 10);
    sViewsWithIds.put(2131296896, 11);
    sViewsWithIds.put(2131296977, 12);
    sViewsWithIds.put(2131296938, 13);
    sViewsWithIds.put(2131296780, 14);
    sViewsWithIds.put(2131297344, 15);
    sViewsWithIds.put(2131297343, 16);
    sViewsWithIds.put(2131296769, 17);
    sViewsWithIds.put(2131296542, 18);
    sViewsWithIds.put(2131296423, 19);
    sViewsWithIds.put(2131296450, 20);
  }
  public final ConstraintLayout rootLayout;

  public ParticipateDetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 21 is the root plus twenty mapped IDs; it must grow with the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  public ParticipateDetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ParticipateDetBinding's order, not slot order. For example, avatarImage
    // comes from slot 3, buyText from 20, commentText from 18, editText from 5 and headDetView
    // from 1. The group kept as detailGroup comes from slot 10 and the one kept as actionGroup
    // from slot 9. A cast whose slot holds another view type throws ClassCastException.
    super(bindingComponent, root, 0
        , (RadiusImageView) bindings[3]
        , (ConstraintLayout) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[18]
        , (TextView) bindings[5]
        , (HeadDetView) bindings[1]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[14]
        , (TextView) bindings[4]
        , (ImageView) bindings[11]
        , (Group) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[13]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[6]
        , (View) bindings[12]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (Group) bindings[9]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag marks the root with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and requests the first pass once all views are assigned.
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
      // Stays true from construction until the next executeBindings.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable ID 3 is the only one accepted; any other ID returns false.
    if (3 == variableId) {
      setViewModel((MAParticipateDetViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(MAParticipateDetViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the entire binding pass for this layout.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
