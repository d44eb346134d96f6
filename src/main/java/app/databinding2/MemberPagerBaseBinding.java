/*
 * Base for bindings of a pager layout with a title: subclasses pass the title TextView and the
 * ViewPager, both kept as public final fields. A mutable viewModel field sits alongside them for
 * callers to set and read.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.chat.dukou.ui.mine.viewmodel.MemberViewModel;

public abstract class MemberPagerBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ViewPager viewPager;

    public MemberViewModel viewModel;

    public MemberPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

}
