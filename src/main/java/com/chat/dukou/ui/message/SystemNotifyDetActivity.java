/*
 * Loads and shows one system notice by its article id. start stores the id under "id", and
 * initData reads it back and calls loadDetail. The observer in loadDetail then fills the title,
 * formatted creation time and content once the view model delivers a non-null detail.
 */
package com.chat.dukou.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.message.viewmodel.SystemNotifyDetViewModel;

import app.databinding2.SystemNotifyDetBinding;
import app.util.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 描述：系统通知详情
 */

public class SystemNotifyDetActivity extends BaseActivity<SystemNotifyDetBinding, SystemNotifyDetViewModel> {


    public int articleId;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    /**
     * 加载意图数据
     */
    public final void initData() {
        // Falls back to 0 when the extra is missing, and that 0 is still passed to loadDetail.
        articleId = getIntent().getIntExtra("id", 0);
        loadDetail(articleId);
    }

    /**
     * 加载详情
     */
    public final void loadDetail(int id) {
        viewModel.loadArticleDetail(id).observe(this, detInfo -> {
            // A null detail leaves the views as they were.
            if (detInfo != null) {
                binding.titleText.setText(detInfo.getTitle());

                // create_time is in seconds and is multiplied by 1000L, as a long, into
                // milliseconds. For example, 86400 becomes 86400000. It is shown as "yyyy-MM-dd
                // HH:mm:ss" in the default locale.
                binding.timeText.setText(DateFormatUtils.format(detInfo.getCreate_time() * 1000L,
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())));

                binding.contentText.setText(detInfo.getContent());

            }
        });
    }


    @Override
    public int getLayoutId() {
        return 2131492937;
    }

    @Override
    public Class<SystemNotifyDetViewModel> getViewModelClass() {
        return SystemNotifyDetViewModel.class;
    }

    /**
     * 初始化标题
     */
    public final void initTitle() {
        setTitleText("通知详情");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initTitle();

    }

    public static void start(Context context, int articleId) {
        Intent intent = new Intent(context, SystemNotifyDetActivity.class);
        intent.putExtra("id",articleId);
        context.startActivity(intent);
    }
}
