/*
 * Abstract binding base that stores the RefreshListView its subclass maps from the layout, so
 * callers reach the list through a final field without a view lookup.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chat.dukou.widget.refresh.RefreshListView;

/**
 * Holds a single RefreshListView passed in by the subclass.
 */
public abstract class AppointmentListBaseBinding extends ViewDataBinding {

    public final RefreshListView listView;
    public AppointmentListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshListView listView
        ) {
        // Local field count comes from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
