/*
 * Binds the initiated detail layout. The short constructor resolves the views into a six-slot
 * array, and the long one hands slots 1 to 5 to InitiatedDetBinding and keeps slot 0 as the root.
 * mDirtyFlags is the only shared state. invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it without writing to any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.dukou.ui.appointment.view.HeadDetView;
import com.chat.dukou.ui.mine.viewmodel.MAInitiatedDetViewModel;

public class InitiatedDetBindingImpl extends InitiatedDetBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Sends the five view IDs to slots 1 to 5; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296682, 1);
    sViewsWithIds.put(2131296938, 2);
    sViewsWithIds.put(2131297052, 3);
    sViewsWithIds.put(2131296423, 4);
    sViewsWithIds.put(2131296446, 5);
  }
  public final ConstraintLayout rootLayout;

  public InitiatedDetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 6 is the root plus the five mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public InitiatedDetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: bottomLayout comes from slot 4, goEvaluationText
    // from 5, headDetView from 1, titleText from 2 and recyclerView from 3.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[5]
        , (HeadDetView) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last so the flags become 0x2 and the first binding pass is requested only after every
    // view is in place.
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
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only ID 3 is accepted; any other ID returns false.
    if (3 == variableId) {
      setViewModel((MAInitiatedDetViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(MAInitiatedDetViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
