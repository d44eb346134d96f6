/*
 * Base for image-and-text bindings: subclasses pass the mapped icon and title views to the
 * constructor, and the icon is kept as the public final field iconImage for callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final ImageView iconImage;


    public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
    }

}
