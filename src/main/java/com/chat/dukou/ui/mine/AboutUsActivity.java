/*
 * Shows a titled about page with two buttons. One copies the secondary label to the clipboard, and
 * the other opens the primary label in an external viewer when it is an http address. onCreate
 * runs the base setup before the empty view hook and the title, so the binding exists before the
 * title is set.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.mine.viewmodel.SetViewModel;

import app.databinding2.AbstractSetBinding;
import app.util.ClipboardUtils;
import app.util.UrlUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<AbstractSetBinding, SetViewModel> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public Class<SetViewModel> getViewModelClass() {
        return SetViewModel.class;
    }

    public final void initViews() {

    }

    public final void initTitle() {
        setTitleText("关于我们");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        // Text is trimmed before copying, so spaces around the label never reach the clipboard.
        if (vId == R.id.copy_bt) {
            String website = binding.secondaryText.getText().toString().trim();
            ClipboardUtils.copyText(website);
            showToast("复制成功！");
        } else if (vId == R.id.action_bt) {
            String website = binding.primaryText.getText().toString().trim();
            // Only text that passes UrlUtils.isHttpUrl becomes an ACTION_VIEW intent; anything
            // else, including an empty label, shows that text with an invalid-address toast
            // instead.
            if (UrlUtils.isHttpUrl(website)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else showToast(website + " 该网址无效！");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initTitle();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
