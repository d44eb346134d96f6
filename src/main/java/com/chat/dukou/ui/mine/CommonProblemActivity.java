/*
 * Shows a list of common questions and opens the selected one in PactActivity. onCreate builds the
 * list and adapter before loading, because the load's observer fills that adapter. The ViewModel's
 * list result replaces the adapter contents in one step.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.login.PactActivity;
import com.chat.dukou.ui.mine.adapter.CommonProblemAdapter;
import com.chat.dukou.ui.mine.viewmodel.CommonProblemViewModel;

import app.databinding2.ListBaseBinding;

/**
 * 常见问题
 */
public class CommonProblemActivity extends BaseActivity<ListBaseBinding, CommonProblemViewModel> {
    public CommonProblemAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CommonProblemActivity.class));
    }

    @Override
    public Class<CommonProblemViewModel> getViewModelClass() {
        return CommonProblemViewModel.class;
    }

    public final void initView() {
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonProblemAdapter();
        binding.listView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's own adapter parameter hides the field, so this.adapter is used to reach
            // the typed adapter whose getItem returns an item with an id. That id and the fixed 2
            // go to PactActivity.start.
            PactActivity.start(this, 2, this.adapter.getItem(position).getId());
        });
    }

    public final void initTitle() {
        setTitleText("常见问题");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        refreshProblems();
        initTitle();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    public final void refreshProblems() {
        loadProblems();
    }

    public final void loadProblems() {
        viewModel.getProblemList().observe(this, listInfo -> {
            // setNewInstance replaces the whole list, so a repeated load never appends.
            adapter.setNewInstance(listInfo.getData());
        });
    }
}
