/*
 * A LinearLayout that inflates a bound layout into itself and shows one VIP plan: name, cycle,
 * price, an optional expiry line, and a five-column grid of privileges served by MemberAdapter.
 * The constructor creates the binding and the adapter. bindVipInfo can then be called again for
 * another plan, and each call replaces the grid contents.
 */
package com.chat.dukou.ui.mine.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.VipInfo;
import com.chat.dukou.ui.mine.adapter.MemberAdapter;

import androidx.databinding.DataBindingUtil;

import app.databinding2.RecyclerStatsBinding;
import app.util.DateUtils;
import app.prefs.PreferenceStore;

/**
 * VIP权益
 */
public class VipInfoView extends LinearLayout {

    public RecyclerStatsBinding binding;
    public MemberAdapter memberAdapter;

    public VipInfoView(Context context) {
        super(context);
        // attachToParent is true, so the inflated views become children of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131493128, this, true);
        memberAdapter = new MemberAdapter(context);
        binding.recyclerList.setLayoutManager(new GridLayoutManager(context, 5));
        binding.recyclerList.setAdapter(memberAdapter);
    }

    public void bindVipInfo(VipInfo vipInfo, boolean showTips) {
        binding.fourthText.setText(vipInfo.getVipName());
        binding.thirdText.setText(vipInfo.getCycle());
        // The price is prefixed with a yen sign and a space, so money 30 shows as "¥ 30".
        binding.firstText.setText("\u00A5 " + vipInfo.getMoney());
        // Expiry comes from the stored current user, not from the plan passed in.
        UserInfo userInfo = PreferenceStore.getInstance(getContext()).getUserInfo();
        if (showTips) {
            // vip_time is in seconds and is scaled to milliseconds. The expiry line stays visible
            // only when showTips is true and vip_status is nonzero.
            long vipTime = userInfo.getVip_time() * 1000L;
            binding.secondText.setText(DateUtils.formatTimestamp(vipTime, "yyyy-MM-dd") + " 到期");
            binding.secondText.setVisibility(VISIBLE);
            if (userInfo.getVip_status() == 0) {
                // 到期了
                binding.secondText.setVisibility(GONE);
            }
        } else {
            binding.secondText.setVisibility(GONE);
        }

        // setNewInstance replaces the grid's list with this plan's privilege list.
        memberAdapter.setNewInstance(vipInfo.getPrivilegeList());
    }
}
