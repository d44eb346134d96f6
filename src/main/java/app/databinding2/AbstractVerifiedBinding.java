/*
 * Exposes one avatar image view of a bound layout as a public final field, set from the
 * constructor's first view argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.util.glide.RadiusImageView;

public abstract class AbstractVerifiedBinding extends ViewDataBinding {

        @NonNull
        public final RadiusImageView avatarImage;

    /**
     * The order matters: the image comes first, then the two text views.
     */
    public AbstractVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadiusImageView avatarImage
        , TextView confirmText
        , TextView authView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }

}
