/*
 * Holds typed references to ten views of a layout: text views, an image, an arrow image, two
 * Groups and a header view. A subclass passes the views in, and no binding logic lives here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.view.HeadDetView;
import com.chat.dukou.util.glide.RadiusImageView;

public abstract class AppointmentDetBinding extends ViewDataBinding {
    public final TextView categoryText;
    public final RadiusImageView avatarImage;
    public final TextView ageText;
    public final HeadDetView headDetView;
    public final TextView idText;
    public final ImageView arrowImage;
    public final Group groupFirst;
    public final TextView nameText;
    public final Group groupSecond;
    public final TextView remarkText;

    /**
     * Takes fourteen views in a fixed order that the subclass's casts must follow, and keeps ten
     * of them as fields. The base class receives the root and the count of observed fields.
     */
    public AppointmentDetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView categoryText, TextView countText, RadiusImageView avatarImage, ConstraintLayout contentLayout, TextView ageText, HeadDetView headDetView, TextView idText, ImageView arrowImage, Group groupFirst, TextView remarkText, TextView timeText, ConstraintLayout topLayout, TextView nameText, Group groupSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryText = categoryText;
        this.avatarImage = avatarImage;
        this.ageText = ageText;
        this.headDetView = headDetView;
        this.idText = idText;
        this.arrowImage = arrowImage;
        this.groupFirst = groupFirst;
        this.nameText = nameText;
        this.groupSecond = groupSecond;
        this.remarkText = remarkText;
    }
}
