/*
 * Screen that loads one web page: start puts the url in the intent extra named url, and onCreate
 * reads it back and hands it to the layout's webView. Layout, title bar and view model class are
 * supplied through the BaseActivity hooks.
 */
package com.chat.dukou.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.home.viewmodel.WebGeneralViewModel;

import app.databinding2.WebGeneralBinding;

/**
 * 通用网页: shows the page at the url it is started with.
 */
public class WebGeneralActivity extends BaseActivity<WebGeneralBinding, WebGeneralViewModel> {

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebGeneralActivity.class);
        // The key must match the one read in onCreate; an intent without this extra makes
        // getStringExtra return null.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate returns, the point from which this class uses binding.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_general;
    }

    @Override
    public Class<WebGeneralViewModel> getViewModelClass() {
        return WebGeneralViewModel.class;
    }
}
