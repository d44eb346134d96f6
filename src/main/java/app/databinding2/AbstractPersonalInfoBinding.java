/*
 * Base binding for a layout with a banner, an avatar, three tag flow layouts and several text
 * views. A subclass maps twenty views from the inflated layout and passes them in a fixed order.
 * Fourteen of them are kept as public final fields. The five unnamed text views tv1 to tv5 and
 * lineView are dropped.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chat.dukou.util.glide.RadiusImageView;
import com.chat.dukou.widget.flowlayout.TagFlowLayout;

public abstract class AbstractPersonalInfoBinding extends ViewDataBinding {

        @NonNull
        public final RadiusImageView avatarImage;
        @NonNull
        public final BGABanner banner;
        @NonNull
        public final TextView descView;
        @NonNull
        public final TextView ageView;
        @NonNull
        public final TextView cityView;
        @NonNull
        public final TagFlowLayout tagLayout;
        @NonNull
        public final TextView heightView;
        @NonNull
        public final TagFlowLayout interestLayout;
        @NonNull
        public final TagFlowLayout skillLayout;
        @NonNull
        public final TextView jobView;
        @NonNull
        public final TextView priceView;
        @NonNull
        public final TextView subtitleView;
        @NonNull
        public final TextView titleView;
        @NonNull
        public final TextView weightView;

    /**
     * Every argument is positional, and several TextViews sit next to each other, such as
     * descView, ageView and cityView. A misplaced argument of the same type still compiles and
     * binds the wrong view. Three TagFlowLayouts are also interleaved with TextViews, so a layout
     * and a text view swapped between them fails to compile, while two swapped layouts do not.
     */
    public AbstractPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadiusImageView avatarImage
        , BGABanner banner
        , TextView descView
        , TextView ageView
        , TextView cityView
        , TextView tv1
        , TagFlowLayout tagLayout
        , TextView tv2
        , TextView tv3
        , TextView heightView
        , TagFlowLayout interestLayout
        , TextView tv4
        , TagFlowLayout skillLayout
        , TextView tv5
        , View lineView
        , TextView jobView
        , TextView priceView
        , TextView subtitleView
        , TextView titleView
        , TextView weightView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.banner = banner;
        this.descView = descView;
        this.ageView = ageView;
        this.cityView = cityView;
        this.tagLayout = tagLayout;
        this.heightView = heightView;
        this.interestLayout = interestLayout;
        this.skillLayout = skillLayout;
        this.jobView = jobView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.weightView = weightView;
    }

}
