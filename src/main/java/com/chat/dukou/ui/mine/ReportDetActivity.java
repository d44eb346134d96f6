/*
 * Shows one report passed in through the "info" intent extra. onCreate first reads the report,
 * then picks label text from its type and content text from whether its status is 2, and loads its
 * first image if it has any.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.ReportInfo;
import com.chat.dukou.ui.mine.viewmodel.ReportDetViewModel;

import app.databinding2.ReportDetBaseBinding;
import app.util.image.ImageLoader;

/**
 * 举报详情
 */
public class ReportDetActivity extends BaseActivity<ReportDetBaseBinding, ReportDetViewModel> {
    public ReportInfo reportInfo;

    /**
     * Parcels the report under "info", which loadReportInfo reads back.
     */
    public static void start(Context context, ReportInfo reportInfo) {
        Intent intent = new Intent(context, ReportDetActivity.class);
        intent.putExtra("info", reportInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_det;
    }


    @Override
    public Class<ReportDetViewModel> getViewModelClass() {
        return ReportDetViewModel.class;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // loadReportInfo must run before the switch below, because the switch reads reportInfo.
        // Types outside 1 to 6 keep the initial text.
        super.onCreate(savedInstanceState);
        loadReportInfo();
        initView();
        String reportText = "";
        switch (reportInfo.getType()) {
            case 1:
                reportText = "";
                break;
            case 2:
                reportText = "";
                break;
            case 3:
                reportText = "";
                break;
            case 4:
                reportText = "";
                break;
            case 5:
                reportText = "";
                break;
            case 6:
                reportText = "";
                break;
        }
        binding.labelText.setText(reportText);
        binding.contentText.setText(reportInfo.getStatus() == 2 ? "" : "");
        // Only the first image is shown. A colour resource is passed as its fallback.
        if (reportInfo.getImage() != null && reportInfo.getImage().length > 0)
            ImageLoader.loadStorageImage(reportInfo.getImage()[0], binding.avatarImage, R.color.bg_placeholder);
    }

    public final void initView() {
        setTitleText("");
    }

    public final void loadReportInfo() {
        reportInfo = getIntent().getParcelableExtra("info");
    }
}
