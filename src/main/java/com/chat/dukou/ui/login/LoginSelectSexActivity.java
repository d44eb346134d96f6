/*
 * Gender step of registration. The male and female buttons record a choice in the view model
 * through setMale, and the complete button calls saveGender and then opens
 * LoginPersonalInfoActivity straight away, with nothing observed from the save.
 */
package com.chat.dukou.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import app.databinding2.LoginSelectSexBinding;
import com.chat.dukou.ui.login.viewmodel.LoginSelectSexViewModel;

/**
 * 登录选择性别页面
 */

public class LoginSelectSexActivity extends BaseActivity<LoginSelectSexBinding, LoginSelectSexViewModel> {

    /**
     * Started from LoginActivity.routeAfterLogin when the loaded user's gender is neither 1 nor 2.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginSelectSexActivity.class));
    }

    @Override
    public Class<LoginSelectSexViewModel> getViewModelClass() {
        return LoginSelectSexViewModel.class;
    }

    public final void initView() {
        setTitleText("");
        setDividerVisible(true);
        titleBar.setViewMargins(R.id.title_bar,30,0,0,0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.male_button:
                // Tapping again replaces the earlier choice, so only the last tap before
                // completing counts.
                viewModel.setMale(true);
                break;
            case R.id.female_button:
                viewModel.setMale(false);
                break;
            case R.id.complete_button:
                // Navigation follows immediately after this call returns, with no result checked
                // first.
                viewModel.saveGender();
                LoginPersonalInfoActivity.start(this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_select_sex;
    }
}
