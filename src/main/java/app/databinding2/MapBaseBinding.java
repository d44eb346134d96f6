/*
 * Base binding that keeps the map view from the subclass's mapped views as a field. The floating
 * action button argument comes first, matching the cast order in MapBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MapBaseBinding extends ViewDataBinding {

    public final MapView mapView;
    public MapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton myLocationBtn
        , MapView mapView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
    }
}
