/*
 * Base binding that keeps the single refreshable list view as a field and passes the binding
 * component, root view and observable slot count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chat.dukou.widget.refresh.RefreshListView;

public abstract class ReportListBaseBinding extends ViewDataBinding {

    public final RefreshListView listView;
    public ReportListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshListView listView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
