/*
 * Hosts two MyAppointmentFragment pages, created with arguments 0 and 1, in a ViewPager below two
 * tab labels. Swiping and tapping give the same result. The active tab gets the highlight
 * background and highlight text colour, and the other tab gets no background and the plain colour.
 * Tapping a label sets these styles itself and then moves the pager, and the page listener applies
 * them again when the page changes.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.mine.viewmodel.MyAppointmentViewModel;

import app.databinding2.AbstractAppointmentBinding;
import app.ui.adapter.FragmentPagerListAdapter;
import app.ui.appointment.MyAppointmentFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAppointmentActivity extends BaseActivity<AbstractAppointmentBinding, MyAppointmentViewModel> {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyAppointmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131492922;
    }

    @Override
    public Class<MyAppointmentViewModel> getViewModelClass() {
        return MyAppointmentViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initTitle();
        initViewPager();
    }

    /**
     * Nothing is loaded here; each fragment loads its own data.
     */
    public final void initData() {

    }

    public final void initTitle() {
        setTitleText("");
    }

    public final void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // List order fixes the page index: argument 0 is page 0, shown under titleText, and
        // argument 1 is page 1, shown under subtitleText.
        fragments.add(MyAppointmentFragment.newInstance(0));
        fragments.add(MyAppointmentFragment.newInstance(1));

        FragmentPagerListAdapter pagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        // A limit of 2 keeps both pages alive once created, so switching tabs does not rebuild
        // either fragment.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(pagerAdapter);

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights titleText and resets subtitleText, and position 1 does the
                // reverse; with only two pages no other position occurs.
                if (position == 0) {
                    binding.subtitleText.setBackground(null);
                    binding.subtitleText.setTextColor(ContextCompat.getColor(MyAppointmentActivity.this, 2131099811));
                    binding.titleText.setBackgroundResource(2131230842);
                    binding.titleText.setTextColor(ContextCompat.getColor(MyAppointmentActivity.this, 2131099973));
                } else if (position == 1) {
                    binding.titleText.setBackground(null);
                    binding.titleText.setTextColor(ContextCompat.getColor(MyAppointmentActivity.this, 2131099811));
                    binding.subtitleText.setBackgroundResource(2131230842);
                    binding.subtitleText.setTextColor(ContextCompat.getColor(MyAppointmentActivity.this, 2131099973));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // This click targets page 1 and styles the tabs before setCurrentItem, so the tabs
            // update even when the pager is already on page 1 and no page-change event fires.
            case 2131296937:
                binding.titleText.setBackground(null);
                binding.titleText.setTextColor(ContextCompat.getColor(MyAppointmentActivity.this, 2131099811));
                binding.subtitleText.setBackgroundResource(2131230842);
                binding.subtitleText.setTextColor(ContextCompat.getColor(MyAppointmentActivity.this, 2131099973));
                binding.pager.setCurrentItem(1);
                break;
            // Mirror of the case above, for page 0 and titleText.
            case 2131296729:
                binding.subtitleText.setBackground(null);
                binding.subtitleText.setTextColor(ContextCompat.getColor(MyAppointmentActivity.this, 2131099811));
                binding.titleText.setBackgroundResource(2131230842);
                binding.titleText.setTextColor(ContextCompat.getColor(MyAppointmentActivity.this, 2131099973));
                binding.pager.setCurrentItem(0);
                break;
        }
    }

}
