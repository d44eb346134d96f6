/*
 * Holds typed references to two tab TextViews and a ViewPager, passed in by a subclass in the
 * constructor's order: both tabs, then the tab ConstraintLayout, then the pager. The base class
 * keeps the root and the count of observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final TextView firstTab;
    public final TextView secondTab;
    public final ViewPager pager;

    public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTab, TextView secondTab, ConstraintLayout tabLayout, ViewPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.pager = pager;
    }
}
