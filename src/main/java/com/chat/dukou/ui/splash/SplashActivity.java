/*
 * Launch screen with no title bar that waits two seconds after creation, then opens the main
 * screen or the login screen depending on the stored session.
 */
package com.chat.dukou.ui.splash;

import android.os.Bundle;
import android.text.TextUtils;

import app.databinding2.AbstractImageBinding;

import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.ui.home.MainActivity;
import com.chat.dukou.ui.login.LoginActivity;

public class SplashActivity extends BaseActivity<AbstractImageBinding, BaseViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 延迟2秒后，已登录进入主页，否则进入登录页
        binding.profilePicture.postDelayed(() -> {
            // Both checks must pass: an empty token sends the user to login even when isLoggedIn()
            // reports true.
            if (!TextUtils.isEmpty(appHelper.getToken()) && appHelper.isLoggedIn()) {
                MainActivity.start(this);
            } else {
                LoginActivity.launch(this);
            }
        }, 2000);
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Returns null, so this screen names no view model class of its own and only the layout and
     * binding come from it.
     */
    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }
}
