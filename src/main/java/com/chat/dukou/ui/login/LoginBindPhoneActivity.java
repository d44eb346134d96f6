/*
 * Shows a phone-binding screen whose complete button only hides the keyboard and opens
 * MainActivity. It reads no input and sends nothing through its view model. The title bar is set
 * up once in onCreate, with an empty title, a visible divider and a left margin.
 */
package com.chat.dukou.ui.login;

import android.os.Bundle;
import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import app.databinding2.LoginBindPhoneBaseBinding;
import com.chat.dukou.ui.home.MainActivity;
import com.chat.dukou.ui.login.viewmodel.LoginBindPhoneViewModel;
import app.util.AppUtils;

/**
 * 登录绑定手机页面
 */

public class LoginBindPhoneActivity extends BaseActivity<LoginBindPhoneBaseBinding, LoginBindPhoneViewModel>{

    @Override
    public Class<LoginBindPhoneViewModel> getViewModelClass() {
        return LoginBindPhoneViewModel.class;
    }

    public final void initBindView() {
        setTitleText("");
        setDividerVisible(true);
        // Offsets the title bar view by 30 on the left, the same setup the other login screens
        // here use.
        titleBar.setViewMargins(R.id.title_bar,30,0,0,0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // No phone number is read or checked before moving on to the main screen.
            case R.id.complete_button:
                AppUtils.hideKeyboard(v);
                MainActivity.start(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBindView();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_bind_phone;
    }
}
