/*
 * Shows a paged list of reports and opens the detail screen for a tapped item. The list widget
 * calls back for refresh and load-more with a page number. loadReports fetches that page from the
 * view model and hands the result back to the widget.
 */
package com.chat.dukou.ui.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.appointment.adapter.ReportAdapter;
import com.chat.dukou.ui.appointment.viewmodel.ReportListViewModel;
import com.chat.dukou.ui.mine.ReportDetActivity;

import app.databinding2.ReportListBaseBinding;
import com.chat.dukou.widget.refresh.RefreshListener;

/**
 * 举报列表
 */
public class ReportListActivity extends BaseActivity<ReportListBaseBinding, ReportListViewModel> {


    public ReportAdapter reportAdapter;

    @Override
    public int getLayoutId() {
        return 2131492932;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so item clicks can read the tapped report from it.
        reportAdapter = new ReportAdapter();
        binding.listView.setAdapter(reportAdapter);
        // Refresh and load-more both go through loadReports with the page the list widget
        // supplies. setData receives the result either way.
        binding.listView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int page) {
                loadReports(page);
            }

            @Override
            public void onLoadMore(int page) {
                loadReports(page);
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, int position) {
                ReportDetActivity.start(ReportListActivity.this, reportAdapter.getItem(position));
            }
        });

        // Runs last, so the adapter and listener are in place before any page is requested.
        binding.listView.refresh();
    }

    @Override
    public Class<ReportListViewModel> getViewModelClass() {
        return ReportListViewModel.class;

    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ReportListActivity.class);
        context.startActivity(intent);
    }

    public final void loadReports(int page) {
        // Each call adds an observer for that page's LiveData and passes the whole result to
        // setData.
        viewModel.loadReports(page).observe(this, reportListInfo -> {
            binding.listView.setData(reportListInfo);
        });
    }
}
