/*
 * Shows a fixed article (id 18) and sends an account cancellation request when the button is
 * tapped. loadAgreement fetches the article through the ViewModel and fills the title and HTML
 * body. applyLogout submits the request and closes the screen on success. Nothing here clears the
 * cached user or the session.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.mine.viewmodel.LogoutViewModel;

import app.databinding2.LogoutBaseBinding;

/**
 * 注销账户
 */
public class LogoutActivity extends BaseActivity<LogoutBaseBinding, LogoutViewModel> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, LogoutActivity.class));
    }

    @Override
    public Class<LogoutViewModel> getViewModelClass() {
        return LogoutViewModel.class;
    }

    public final void loadAgreement() {
        loadContent(18);
    }

    public final void loadContent(int articleId) {
        viewModel.getArticleDetail(articleId).observe(this, articleDetInfo -> {
            binding.secondaryText.setText(articleDetInfo.getTitle());
            // On API 24 and up, the fromHtml overload that takes a flag is used in compact mode.
            // Older versions fall back to the one-argument form, since the flag overload does not
            // exist there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.primaryText.setText(Html.fromHtml(articleDetInfo.getContent(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                binding.primaryText.setText(Html.fromHtml(articleDetInfo.getContent()));
            }
        });
    }

    public final void initTitle() {
        setTitleText("注销账户");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.logout_bt) {
            applyLogout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAgreement();
        initTitle();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    public final void applyLogout() {
        viewModel.logout().observe(this, success -> {
            // A failed request shows nothing and keeps the screen open.
            if (success) {
                showToast("申请注销成功，请耐心等待处理！");
                finish();
            }
        });
    }
}
