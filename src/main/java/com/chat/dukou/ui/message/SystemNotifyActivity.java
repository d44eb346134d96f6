/*
 * Shows a paged list of system notices and opens a notice's detail when one is tapped.
 * initRecyclerView builds the adapter, adds top padding and registers a listener. That listener's
 * refresh and load-more callbacks both go through requestPage to loadNotifyList, which hands each
 * page from the view model to the list view. The first load is started by the refresh call at the
 * end of initRecyclerView, after the adapter and listener exist.
 */
package com.chat.dukou.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.ArticleListInfo;
import com.chat.dukou.ui.message.adapter.SystemNotifyAdapter;
import com.chat.dukou.ui.message.viewmodel.SystemNotifyViewModel;

import app.databinding2.AbstractRefreshListBinding;
import app.util.DensityUtil;
import com.chat.dukou.widget.refresh.RefreshListener;

/**
 * 描述：系统通知页面
 */

public class SystemNotifyActivity extends BaseActivity<AbstractRefreshListBinding, SystemNotifyViewModel> {


    /**
     * Created in initRecyclerView; the item-click callback reads tapped items from it through
     * getAdapter.
     */
    public SystemNotifyAdapter adapter;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /**
     * 加载意图数据
     */
    public final void initData() {

    }

    @Override
    public int getLayoutId() {
        return 2131492936;
    }

    @Override
    public Class<SystemNotifyViewModel> getViewModelClass() {
        return SystemNotifyViewModel.class;
    }

    /**
     * 初始化标题
     */
    public final void initTitle() {
        setTitleText("系统通知");
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRecyclerView() {
        adapter = new SystemNotifyAdapter();
        // Converts 12dp to pixels for the top padding. Turning clipToPadding off lets rows scroll
        // through that padding instead of being cut off at it.
        binding.listView.recyclerView.setPadding(0, DensityUtil.dp2px(this, 12.0F), 0, 0);
        binding.listView.recyclerView.setClipToPadding(false);
        binding.listView.setAdapter(adapter);

        binding.listView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int page) {
                // Refresh and load-more take the same path; only the page number the list view
                // passes in tells them apart.
                requestPage(SystemNotifyActivity.this, page);
            }

            @Override
            public void onLoadMore(int page) {
                requestPage(SystemNotifyActivity.this, page);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, int p) {
                // Reads the item at the tapped position and passes only its id to the detail
                // screen, which loads the full notice itself.
                ArticleListInfo articleInfo = getAdapter(SystemNotifyActivity.this).getItem(p);
                SystemNotifyDetActivity.start(SystemNotifyActivity.this, articleInfo.getId());
            }
        });
        binding.listView.refresh();
    }

    /**
     * 加载通知列表
     */
    public final void loadNotifyList(int page) {
        // Each call observes a new LiveData for that page and passes the page info to setData
        // unchanged.
        viewModel.loadArticleList(page).observe(this, pagesInfo -> {
            binding.listView.setData(pagesInfo);
        });
    }

    /**
     * 请求分页
     */
    public static void requestPage(SystemNotifyActivity activity, int page) {
        activity.loadNotifyList(page);
    }

    public static SystemNotifyAdapter getAdapter(SystemNotifyActivity activity) {
        return activity.adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initRecyclerView comes first and triggers the initial refresh; initData does nothing
        // here.
        initRecyclerView();
        initData();
        initTitle();

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SystemNotifyActivity.class);
        context.startActivity(intent);
    }
}
