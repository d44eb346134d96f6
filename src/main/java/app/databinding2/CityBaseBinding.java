/*
 * Holds the search EditText and the RecyclerView of the city layout as public final fields, filled
 * once by a subclass constructor from views it has already looked up.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CityBaseBinding extends ViewDataBinding {
  public final EditText searchInput;

  public final RecyclerView listView;

  public CityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.listView = listView;
  }
}
