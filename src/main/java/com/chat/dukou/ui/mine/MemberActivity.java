/*
 * Lists membership tiers in a paged view and lets the user buy the tier on screen. The isMine flag
 * from the Intent goes both to the pager adapter, with the tier list, and to the view model when
 * the list is fetched. The list is fetched again on every onResume. Page changes and refreshes
 * both keep selectedVip on the visible page and set the view model's cycle text by comparing its
 * level with currentVip's. The pay button opens the payment sheet with the selected tier's id and
 * price.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.VipInfo;
import com.chat.dukou.ui.mine.viewmodel.MemberViewModel;

import app.databinding2.MemberPagerBaseBinding;
import app.ui.vip.VipInfoPagerAdapter;
import app.util.DensityUtil;
import app.main.common.widget.titlebar.menu.TitleMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends BaseActivity<MemberPagerBaseBinding, MemberViewModel> {

    /**
     * Defaults to true when the launching Intent carries no flag.
     */
    public boolean isMine;
    public List<VipInfo> vipList = new ArrayList();
    public VipInfoPagerAdapter pagerAdapter;
    /**
     * The tier behind the current page; the pay click reads it, so it must be set before that
     * button is used.
     */
    public VipInfo selectedVip;

    public static void start(Context context, boolean isMine) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("isMine", isMine);
        context.startActivity(intent);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131492920;
    }

    @Override
    public Class<MemberViewModel> getViewModelClass() {
        return MemberViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
        initView();
    }

    public final void loadArguments() {
        Intent intent = getIntent();
        isMine = intent.getBooleanExtra("isMine", true);
    }

    public final void initView() {
        setTitleText(isMine ? "" : "");
        // The title-bar menu item opens the common-questions screen.
        titleBar.addMenuItem(new TitleMenuItem(2131296835, 2131624038));
        titleBar.setMenuClickListener(view -> {
            if (view.getId() == 2131296835)
                CommonProblemActivity.start(MemberActivity.this);
        });

        pagerAdapter = new VipInfoPagerAdapter(this, binding.viewPager);
        // Keeps up to three pages on each side of the current one alive, with a 12dp gap between
        // neighbouring pages.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setPageMargin(DensityUtil.dp2px(this, 12.0F));
        // The adapter starts with the empty list; the tiers arrive in refreshData, called from
        // onResume, which runs after onCreate.
        pagerAdapter.setVipInfos(vipList, isMine);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Indexes vipList by pager position, so the adapter must hold this same list.
                selectedVip = vipList.get(i);
                if (viewModel.currentVip != null) {
                    if (viewModel.currentVip.getLevel() == selectedVip.getLevel())
                        viewModel.cycleLiveData.set("");
                    else
                        viewModel.cycleLiveData.set("");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public final void refreshData() {
        // The field is replaced with the view model's list; the page listener reads this field, so
        // later page changes use the new list.
        vipList = viewModel.getVipList(isMine);
        pagerAdapter.setVipInfos(vipList, isMine);
        if (vipList != null && vipList.size() > 0) {
            // getCurrentItem keeps the selection on the page shown before the refresh instead of
            // jumping back to the first tier.
            selectedVip = vipList.get(binding.viewPager.getCurrentItem());
        }
        if (viewModel.currentVip != null) {
            if (viewModel.currentVip.getLevel() == selectedVip.getLevel())
                viewModel.cycleLiveData.set("");
            else
                viewModel.cycleLiveData.set("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case 2131297281:
                PayActivity.start(this, selectedVip.getVip(), selectedVip.getMoney());
                break;
        }
    }
}
