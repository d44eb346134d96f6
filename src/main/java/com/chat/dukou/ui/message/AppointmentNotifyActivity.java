/*
 * Shows appointment notifications on two pages of a ViewPager, each an AppointmentNotifyFragment
 * created with index 0 or 1, under a fixed title. Two tab views above the pager stay in step with
 * it in both directions. A swipe reaches onPageSelected, which restyles the tabs. A tap on a tab
 * restyles them in onClick and moves the pager. onCreate must run initViews, setupTitle and
 * setupViewPager after super.onCreate, because binding comes from BaseActivity.
 */
package com.chat.dukou.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.message.viewmodel.AppointmentNotifyViewModel;

import app.databinding2.ViewPagerBinding;
import app.ui.adapter.FragmentPagerListAdapter;
import app.ui.chat.notify.AppointmentNotifyFragment;

import java.util.ArrayList;
import java.util.List;

public class AppointmentNotifyActivity extends BaseActivity<ViewPagerBinding, AppointmentNotifyViewModel> {
    /**
     * Launches the screen with no extras, so both pages always start from the same two fixed
     * fragment indexes.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AppointmentNotifyActivity.class));
    }

    @Override
    public Class<AppointmentNotifyViewModel> getViewModelClass() {
        return AppointmentNotifyViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setupTitle();
        setupViewPager();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_notify;
    }

    /**
     * Page order follows list order: index 0 is page 0, tied to firstTab, and index 1 is page 1,
     * tied to secondTab. Adding a page means extending both the tab styling in onPageSelected and
     * the switch in onClick.
     */
    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(AppointmentNotifyFragment.newInstance(0));
        fragments.add(AppointmentNotifyFragment.newInstance(1));

        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        // A limit of 2 covers both pages on either side, so neither fragment is torn down while
        // the user switches between them.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Highlighting uses ic_tab_on_bg with text_id_num_color, and the idle tab gets no
                // background and home_item_text_color. Positions other than 0 and 1 leave the tabs
                // unchanged.
                if (position == 0) {
                    binding.secondTab.setBackground(null);
                    binding.secondTab.setTextColor(ContextCompat.getColor(AppointmentNotifyActivity.this, R.color.home_item_text_color));

                    binding.firstTab.setBackgroundResource(R.drawable.ic_tab_on_bg);
                    binding.firstTab.setTextColor(ContextCompat.getColor(AppointmentNotifyActivity.this, R.color.text_id_num_color));

                } else if (position == 1) {
                    binding.firstTab.setBackground(null);
                    binding.firstTab.setTextColor(ContextCompat.getColor(AppointmentNotifyActivity.this, R.color.home_item_text_color));

                    binding.secondTab.setBackgroundResource(R.drawable.ic_tab_on_bg);
                    binding.secondTab.setTextColor(ContextCompat.getColor(AppointmentNotifyActivity.this, R.color.text_id_num_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final void setupTitle() {
        setTitleText("约会通知");
    }

    public final void initViews() {

    }

    /**
     * This repeats the styling from onPageSelected. setCurrentItem also fires onPageSelected when
     * the page actually changes, so the same styles are set twice with no visible effect. Tapping
     * the tab that is already current only restyles it.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.first_tab:
                binding.secondTab.setBackground(null);
                binding.secondTab.setTextColor(ContextCompat.getColor(this, R.color.home_item_text_color));

                binding.firstTab.setBackgroundResource(R.drawable.ic_tab_on_bg);
                binding.firstTab.setTextColor(ContextCompat.getColor(this, R.color.text_id_num_color));
                binding.pager.setCurrentItem(0);
                break;

            case R.id.second_tab:
                binding.firstTab.setBackground(null);
                binding.firstTab.setTextColor(ContextCompat.getColor(this, R.color.home_item_text_color));

                binding.secondTab.setBackgroundResource(R.drawable.ic_tab_on_bg);
                binding.secondTab.setTextColor(ContextCompat.getColor(this, R.color.text_id_num_color));
                binding.pager.setCurrentItem(1);
                break;
        }
    }
}
