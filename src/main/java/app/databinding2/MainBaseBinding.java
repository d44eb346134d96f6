/*
 * Holds the views of a twenty-view layout that other code reaches by field, plus the public
 * viewModel that MainBinding sets and reads in executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.chat.dukou.widget.NoScrollViewPager;
import com.chat.dukou.widget.RangeSeekBar;
import com.chat.dukou.widget.TabLayout;
import com.chat.dukou.widget.TabView;

/**
 * Seven of the twenty views are kept as fields. Argument order must match the casts in MainBinding
 * exactly, since they are positional.
 */
public abstract class MainBaseBinding extends ViewDataBinding {

    public final TextView closeHistory;
    /**
     * This is the layout's root view: MainBinding casts slot 0 into this parameter and later
     * clears its tag through this field.
     */
    public final DrawerLayout drawerLayout;
    public final TextView headerText;
    public final RangeSeekBar seekBar;
    public final TabLayout tabLayout;
    /**
     * Filled from slot 5, the first entry in MainBinding's id map.
     */
    public final NoScrollViewPager viewPager;
    public final TextView titleText;
    /**
     * _localFieldCount is the number of observable slots the subclass registers; MainBinding
     * passes 2.
     */
    public MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView buttonText
        , TextView closeHistory
        , LinearLayout closeText
        , DrawerLayout drawerLayout
        , TextView documentText
        , ConstraintLayout taskLayout
        , LinearLayout filterAll
        , LinearLayout filterSelect
        , LinearLayout filterTop
        , TextView headerText
        , RangeSeekBar seekBar
        , TextView menterText
        , TabView tabLeft
        , TabLayout tabLayout
        , TabView tabLeftActive
        , TabView tabRight
        , TabView tabRightActive
        , TextView distanceText
        , NoScrollViewPager viewPager
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeHistory = closeHistory;
        this.drawerLayout = drawerLayout;
        this.headerText = headerText;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.titleText = titleText;
    }
    // variable viewModel
    public com.chat.dukou.ui.home.viewmodel.MainViewModel viewModel;
}
