/*
 * Holds a typed reference to a RefreshListView passed in by a subclass. The base class keeps the
 * root and the count of observed fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chat.dukou.widget.refresh.RefreshListView;

public abstract class RefreshListBinding extends ViewDataBinding {
    public final RefreshListView refreshList;

    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshListView refreshList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshList = refreshList;
    }
}
