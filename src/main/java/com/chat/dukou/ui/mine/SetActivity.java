/*
 * Settings screen that shows the current cache size, sends taps on its rows to other screens,
 * clears the cache and logs out of the chat SDK. onCreate fills the cache label once. The
 * clear-cache row empties that label after CacheManager clears the cache. The exit button starts
 * an asynchronous logout whose success callback wipes the stored user info and opens the login
 * screen.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.appointment.ReportListActivity;
import com.chat.dukou.ui.login.LoginActivity;
import com.chat.dukou.ui.mine.viewmodel.SetViewModel;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

import app.databinding2.SettingsBaseBinding;
import app.util.CacheManager;

public class SetActivity extends BaseActivity<SettingsBaseBinding, SetViewModel> {

    /**
     * Starts the screen with a plain intent and no extras, so any Context can call it.
     */
    public static void launch(Context activity) {
        Intent intent = new Intent(activity, SetActivity.class);

        activity.startActivity(intent);

    }

    @Override
    public Class<SetViewModel> getViewModelClass() {
        return SetViewModel.class;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    /**
     * Asks CacheManager for a ready-made size string based on the application context and shows it
     * in the second label. Only onCreate calls this, so while the screen stays open the label
     * changes only through the clear-cache tap.
     */
    public final void refreshCacheInfo() {
        binding.firstText.setText("");
        String cacheSize = CacheManager.getInstance().getCacheSize(getApplicationContext());
        binding.secondText.setText(cacheSize);
    }

    public final void initTitle() {
        setTitleText("");

    }

    public final void logout() {
        // The loading indicator stays until one of the callbacks below hides it; onProgress does
        // nothing.
        showLoading();


        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {

                appHelper.clearUserInfo();
                LoginActivity.launch(SetActivity.this);

                // Hiding is posted to the main looper so the view change runs on the UI thread,
                // whatever thread the SDK calls back on. By this point the user info is already
                // cleared and the login screen already requested.
                new Handler(getMainLooper()).post(() -> {
                    hideLoading();
                });
            }

            @Override
            public void onError(int i, String s) {
                new Handler(getMainLooper()).post(() -> {
                    showToast("退出登录失败");
                    hideLoading();
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_account_security:
                //账号安全
                AccountSecurityActivity.start(this);
                break;

            case R.id.setting_layout_blacklist:
                //黑名单
                BlacklistActivity.start(this);
                break;

            case R.id.setting_layout_clear_cache:
                //清除缓存
                CacheManager.getInstance().clearCache(getApplicationContext());
                // Empties the size label instead of reading the size again after clearing.
                binding.secondText.setText("");
                break;
            case R.id.setting_layout_review:
                //我的评价
                ReportListActivity.launch(this);
                break;

            case R.id.text_about_us:
                //关于我们
                AboutUsActivity.start(this);
                break;
            case R.id.setting_layout_feedback:
                //用户反馈
                FeedBackActivity.start(this);
                break;
            case R.id.btn_exit:
                logout();
            default:
                break;
        }
    }

    /**
     * 设置页面
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        refreshCacheInfo();
        initTitle();
    }


}
