/*
 * Keeps public final references to a name text view and an avatar image view, which the
 * constructor takes from the layout's views passed by position.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoginUploadAvatarBinding extends ViewDataBinding {

        @NonNull
        public final TextView nameView;
        @NonNull
        public final ImageView avatarView;

    /**
     * The order is positional, and neighbouring parameters often share a type, so swapping two of
     * them still compiles but stores the wrong view.
     */
    public AbstractLoginUploadAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView confirmView
        , TextView button
        , ImageView maskImage
        , TextView tv1
        , TextView nameView
        , ImageView avatarView
        , TextView tv2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.avatarView = avatarView;
    }

}
