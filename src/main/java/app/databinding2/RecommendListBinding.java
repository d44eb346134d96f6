/*
 * Holds a typed reference to the RefreshListView that makes up the whole layout in
 * RecommendBindingImpl. Subclasses pass it in, and the base class keeps the root and the count of
 * observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chat.dukou.widget.refresh.RefreshListView;

public abstract class RecommendListBinding extends ViewDataBinding {
    public final RefreshListView refreshList;

    public RecommendListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshListView refreshList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshList = refreshList;
    }
}
