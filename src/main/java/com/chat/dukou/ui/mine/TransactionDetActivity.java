/*
 * Paged list of transaction records shown in a pull-to-refresh widget. initView sets up an adapter
 * and a listener whose refresh and load-more events both call loadData with the page index the
 * widget supplies, then starts the first refresh. Each page is fetched through the view model and
 * handed back to the widget with setData.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.mine.adapter.TransactionDetAdapter;
import com.chat.dukou.ui.mine.viewmodel.TransactionDetModel;

import app.databinding2.RefreshListBinding;
import app.util.DensityUtil;
import com.chat.dukou.widget.refresh.RefreshListener;

public class TransactionDetActivity extends BaseActivity<RefreshListBinding, TransactionDetModel> {

    public TransactionDetAdapter adapter;

    public static void launch(Context activity) {
        Intent intent = new Intent(activity, TransactionDetActivity.class);

        activity.startActivity(intent);

    }

    /**
     * Static helper used by the anonymous listener; it only forwards the page number to loadData.
     */
    public static void reloadPage(TransactionDetActivity activity, int page) {
        activity.loadData(page);
    }

    public final void loadData(int page) {
        // Each call adds a new observer on the LiveData returned for that page. The observer is
        // tied to this activity's lifecycle, so it stops once the activity is destroyed.
        viewModel.getTransactionList(page).observe(this, listResponse -> {

            binding.refreshList.setData(listResponse);
        });
    }

    @Override
    public Class<TransactionDetModel> getViewModelClass() {
        return TransactionDetModel.class;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_det;
    }

    public final void initView() {
        adapter = new TransactionDetAdapter();
        // Turning clipping off lets rows scroll through the 12dp top padding instead of being cut
        // at its edge.
        binding.refreshList.recyclerView.setClipToPadding(false);
        binding.refreshList.recyclerView.setPadding(0,DensityUtil.dp2px(this, 12.0F),0,0);
        binding.refreshList.setAdapter(adapter);
        binding.refreshList.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int i) {
                TransactionDetActivity.reloadPage(TransactionDetActivity.this, i);
            }

            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, int i) {

            }

            @Override
            public void onLoadMore(int i) {
                TransactionDetActivity.reloadPage(TransactionDetActivity.this, i);
            }
        });

        // Called last, after the adapter and listener are set, so whatever the refresh triggers
        // finds both in place.
        binding.refreshList.refresh();
    }

    public final void initData() {
    }

    public final void initTitle() {
        setTitleText("");

    }

    /**
     * 交易明细页面
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initTitle();
    }


}
