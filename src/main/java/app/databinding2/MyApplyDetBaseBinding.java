/*
 * Base for bindings of an application-detail layout: subclasses pass seventeen mapped views in a
 * fixed parameter order, and the constructor stores a subset of them as public final fields that
 * callers reach directly. Nothing here binds data; subclasses drive any rebinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.ui.appointment.view.HeadDetView;
import com.chat.dukou.util.glide.RadiusImageView;

public abstract class MyApplyDetBaseBinding extends ViewDataBinding {

    public final RadiusImageView avatarImage;
    public final TextView nameText;
    public final TextView ageText;
    public final HeadDetView headDetView;
    public final LinearLayout infoLayout;
    public final TextView tagText;
    public final ImageView arrowImage;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting this
     * one shows or hides those views together.
     */
    public final Group contentGroup;
    public final TextView priceText;
    public final TextView timeText;
    public final TextView statusText;
    /**
     * A second Group, likewise toggled as one unit for the views it references.
     */
    public final Group actionGroup;


    public MyApplyDetBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadiusImageView avatarImage
        , TextView nameText
        , TextView ageText
        , HeadDetView headDetView
        , LinearLayout infoLayout
        , TextView tagText
        , ImageView arrowImage
        , Group contentGroup
        , TextView reasonText
        , TextView refuteText
        , TextView ruleText
        , ConstraintLayout rootLayout
        , TextView phoneText
        , View shadowView
        , TextView statusText
        , TextView timeText
        , Group payGroup
    ) {
        // Registers the binding on the root with the field count the subclass gives, which
        // MyApplyDetBinding passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.ageText = ageText;
        this.headDetView = headDetView;
        this.infoLayout = infoLayout;
        this.tagText = tagText;
        this.arrowImage = arrowImage;
        this.contentGroup = contentGroup;
        this.priceText = phoneText;
        this.timeText = statusText;
        this.statusText = timeText;
        this.actionGroup = payGroup;
    }
}
