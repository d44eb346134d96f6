/*
 * Holds the RecyclerView handed in by a subclass constructor as the public final field listView;
 * the rest of the binding state is set up by ViewDataBinding through super.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {
  public final RecyclerView listView;

  public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }
}
