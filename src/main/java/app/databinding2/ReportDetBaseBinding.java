/*
 * Base binding for a six-view layout. It takes its views from ReportDetBinding's mapped array and
 * forwards the binding component, root view and observable slot count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chat.dukou.util.glide.RadiusImageView;

/**
 * Keeps avatarImage, contentText, fileText and labelText (the typeText argument). The parameter
 * order must match the casts in ReportDetBinding.
 */
public abstract class ReportDetBaseBinding extends ViewDataBinding {

    public final RadiusImageView avatarImage;
    public final TextView contentText;
    public final TextView fileText;
    public final TextView labelText;
    public ReportDetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView contentText
        , TextView typeText
        , TextView fileText
        , TextView timeText
        , RadiusImageView avatarImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.fileText = fileText;
        // avatarImage is the sixth argument, which ReportDetBinding fills from slot 4.
        this.avatarImage = avatarImage;
        // labelText takes the third argument, which ReportDetBinding fills from slot 1.
        this.labelText = typeText;
    }
}
