/*
 * Binds the video player layout. mapBindings fills three slots: the constructor passes slot 1 as
 * an ImageView and slot 2 as the JzvdStd player to the base, and keeps slot 0 as the
 * RelativeLayout root. No data is bound; the mask set by invalidateAll is just cleared by
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.viewmodel.VideoPlayerViewModel;

public class VideoPlayerBinding extends VideoPlayerBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296401, 1);
    sViewsWithIds.put(2131297367, 2);
  }

  // views
  public final RelativeLayout rootLayout;

  public long mDirtyFlags = -1L;

  public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (cn.jzvd.JzvdStd) bindings[2]
        );
    // If the root in the layout is not a RelativeLayout, this cast throws and construction fails.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the mask under the lock that invalidateAll and executeBindings also take.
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

  public void setViewModel(VideoPlayerViewModel ViewModel) {
  }

  @Override
  public void executeBindings() {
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
      switch(variableId) {
        // Only id 3 is handled; the value is cast to VideoPlayerViewModel before the call.
        case 3 :
            setViewModel(((VideoPlayerViewModel) variable));
            return true;
          default:
            return false;
      }
  }

}
