/*
 * Lists the users in the chat SDK's local blacklist and lets each one be removed. loadBlacklist
 * reads the blocked usernames from EMClient, sends them as a JSON array to the ViewModel to fetch
 * their profiles, and puts the result in the adapter. It runs at start, after each removal and on
 * pull-to-refresh. initView must run before initData because the load's observer writes into the
 * adapter that initView creates.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.mine.adapter.BlacklistAdapter;
import com.chat.dukou.ui.mine.viewmodel.BlacklistViewModel;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import app.databinding2.RefreshListBaseBinding;
import com.google.gson.Gson;

import java.util.List;

/**
 * 黑名单
 */
public class BlacklistActivity extends BaseActivity<RefreshListBaseBinding, BlacklistViewModel> {
    public BlacklistAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlacklistActivity.class));
    }

    @Override
    public Class<BlacklistViewModel> getViewModelClass() {
        return BlacklistViewModel.class;
    }

    public final void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlacklistAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserInfo userInfo = (UserInfo) adapter.getItem(position);
            if (view.getId() == R.id.remove_blacklist_tv) {
                try {
                    // Removal is a synchronous SDK call that can throw. The list is reloaded only
                    // after it succeeds, so a failed removal leaves the shown list as it was.
                    EMClient.getInstance().contactManager().removeUserFromBlackList(userInfo.getEasemob());
                    loadBlacklist();
                    showToast("移除拉黑成功！");
                } catch (HyphenateException e) {
                    showToast("移除拉黑失败！");
                    e.printStackTrace();
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is closed after 1000 ms whatever the load does; a non-empty
            // load also closes it when the profiles arrive.
            refreshLayout.finishRefresh(1000);
            loadBlacklist();
        });
    }

    public final void initTitle() {
        setTitleText("黑名单");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initTitle();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    public final void initData() {
        loadBlacklist();
    }

    public final void loadBlacklist() {
        List<String> dataList = EMClient.getInstance().contactManager().getBlackListUsernames();
        if (dataList.size() > 0) {
            // For example, blocked names u1 and u2 are sent as the JSON text ["u1","u2"]. An empty
            // blacklist skips the request entirely.
            viewModel.getBlacklist(new Gson().toJson(dataList)).observe(this, list -> {
                binding.refreshLayout.finishRefresh();
                adapter.setNewInstance(list);
            });
        } else {
            // 黑名单已清空时不再显示已移除的用户
            adapter.setNewInstance(null);
        }
    }
}
