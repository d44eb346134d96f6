/*
 * Abstract binding base: the subclass maps the layout and passes the RefreshListView here, and
 * this class forwards the rest to ViewDataBinding and keeps the list in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chat.dukou.widget.refresh.RefreshListView;

/**
 * Base for bindings whose only stored view is one RefreshListView, passed in by the subclass.
 */
public abstract class AppointmentNotifyListBaseBinding extends ViewDataBinding {

    public final RefreshListView listView;


    public AppointmentNotifyListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshListView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

}
