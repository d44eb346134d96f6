/*
 * Base binding that keeps the single RefreshListView its subclass maps. The view arrives as
 * loadView and is stored in the public listView field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chat.dukou.widget.refresh.RefreshListView;

public abstract class AbstractRefreshBinding extends ViewDataBinding {

  public final RefreshListView listView;

  public AbstractRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshListView loadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = loadView;
  }
}
