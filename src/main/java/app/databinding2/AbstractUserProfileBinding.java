/*
 * Gives a user-profile layout's binding public final access to 19 of its views: text views,
 * RadiusImageView image views and TagFlowLayout containers. The constructor receives the layout's
 * views in one fixed positional order and copies each view that has a field. A concrete subclass
 * supplies that order from its own bindings array. Fields are assigned once and do not change
 * afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chat.dukou.util.glide.RadiusImageView;
import com.chat.dukou.widget.flowlayout.TagFlowLayout;

public abstract class AbstractUserProfileBinding extends ViewDataBinding {

        @NonNull
        public final TextView addressView;
        @NonNull
        public final RadiusImageView avatarView1;
        @NonNull
        public final RadiusImageView avatarView2;
        @NonNull
        public final TextView bioView;
        @NonNull
        public final TextView birthdayView;
        /**
         * The three TagFlowLayout fields come from positional parameters 9 (tagLayout), 13
         * (interestLayout) and 16 (skillLayout).
         */
        @NonNull
        public final TagFlowLayout interestLayout;
        @NonNull
        public final TextView emailView;
        @NonNull
        public final TextView genderView;
        @NonNull
        public final TextView levelView;
        @NonNull
        public final TextView nameView;
        @NonNull
        public final TextView phoneView;
        /**
         * photoView1 to photoView4 share a type with avatarView1 and avatarView2, so only argument
         * position tells them apart.
         */
        @NonNull
        public final RadiusImageView photoView1;
        @NonNull
        public final RadiusImageView photoView2;
        @NonNull
        public final RadiusImageView photoView3;
        @NonNull
        public final RadiusImageView photoView4;
        @NonNull
        public final TextView schoolView;
        @NonNull
        public final TextView signView;
        @NonNull
        public final TagFlowLayout skillLayout;
        @NonNull
        public final TagFlowLayout tagLayout;

    /**
     * Thirty-four view parameters, passed by position. Most neighbouring parameters are TextView,
     * so if a subclass shifts one argument the code still compiles, but every later field points
     * at the wrong view.
     */
    public AbstractUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView confirmView
        , TextView nameView
        , TextView tv1
        , TextView phoneView
        , TextView tv2
        , TextView emailView
        , TextView tv3
        , TextView addressView
        , TagFlowLayout tagLayout
        , TextView titleView
        , TextView tv4
        , TextView levelView
        , TagFlowLayout interestLayout
        , TextView tv5
        , TextView tv6
        , TagFlowLayout skillLayout
        , TextView tv7
        , TextView tv8
        , TextView tv9
        , TextView bioView
        , RadiusImageView avatarView1
        , RadiusImageView avatarView2
        , RadiusImageView photoView1
        , RadiusImageView photoView2
        , RadiusImageView photoView3
        , RadiusImageView photoView4
        , TextView tv10
        , TextView signView
        , TextView tv11
        , TextView birthdayView
        , TextView tv12
        , TextView genderView
        , TextView tv13
        , TextView schoolView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments run in a different order from the parameters, but each field takes the
        // parameter with its own name, so their order has no effect.
        this.addressView = addressView;
        this.avatarView1 = avatarView1;
        this.avatarView2 = avatarView2;
        this.bioView = bioView;
        this.birthdayView = birthdayView;
        this.interestLayout = interestLayout;
        this.emailView = emailView;
        this.genderView = genderView;
        this.levelView = levelView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.photoView1 = photoView1;
        this.photoView2 = photoView2;
        this.photoView3 = photoView3;
        this.photoView4 = photoView4;
        this.schoolView = schoolView;
        this.signView = signView;
        this.skillLayout = skillLayout;
        this.tagLayout = tagLayout;
    }

}
