/*
 * Keeps the RecyclerView and SmartRefreshLayout of a pull-to-refresh list layout as public final
 * fields. A subclass passes them, together with a MaterialHeader that is not stored, after looking
 * them up.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialHeader header, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
