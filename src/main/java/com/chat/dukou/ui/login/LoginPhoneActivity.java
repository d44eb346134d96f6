/*
 * Takes a phone number and routes the user by whether the server already knows it. checkPhone asks
 * the view model to check the number, and when a status arrives it saves the number. Existing
 * users (status 1) go to verification as a login. New users go to verification as a registration,
 * passing first through the invite-code screen when the view model says one is required. The
 * isBind flag from the intent travels along every route, and the config is fetched on creation and
 * cached in appHelper.
 */
package com.chat.dukou.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.StatusInfo;
import com.chat.dukou.data.config.ConfigInfo;
import app.databinding2.LoginPhoneBinding;
import com.chat.dukou.ui.login.viewmodel.LoginPhoneViewModel;
import app.util.AppUtils;

/**
 * 登录手机号页面
 */

public class LoginPhoneActivity extends BaseActivity<LoginPhoneBinding, LoginPhoneViewModel> {

    public boolean isBind;

    public static void start(Context context, boolean isBind) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        intent.putExtra("isBind", isBind);
        context.startActivity(intent);
    }

    @Override
    public Class<LoginPhoneViewModel> getViewModelClass() {
        return LoginPhoneViewModel.class;
    }

    public final void checkPhone() {
        String phone = binding.phoneEdit.getText().toString();
        LiveData<StatusInfo> statusData = viewModel.checkTel(phone);
        // When checkTel returns null, nothing is observed and no navigation happens.
        if (statusData != null) {
            statusData.observe(this, new Observer<StatusInfo>() {
                @Override
                public void onChanged(StatusInfo statusInfo) {
                    if (statusInfo != null) {
                        // The number is saved for every non-null status, before either route is
                        // taken.
                        viewModel.saveTel(phone);
                        if (statusInfo.getStatus() == 1) {
                            // 老用户(已注册)
                            LoginVerifyActivity.start(LoginPhoneActivity.this, false, isBind);
                        } else {
                            // 新用户(未注册)
                            if (viewModel.isInviteRequired()) {
                                LoginInviteCodeActivity.start(LoginPhoneActivity.this, true, isBind);
                            } else {
                                LoginVerifyActivity.start(LoginPhoneActivity.this, true, isBind);
                            }
                        }

                    }
                }
            });
        }
    }

    public final void loadConfig(){
        viewModel.getConfig().observe(this, new Observer<ConfigInfo>() {
            @Override
            public void onChanged(ConfigInfo config) {
                // Every emitted config, null included, overwrites the cached one that later
                // screens such as the tag step read from appHelper.
                appHelper.setConfigInfo(config);
            }
        });
    }

    public final void readExtras(){
        isBind = getIntent().getBooleanExtra("isBind",false);
        // isBind also drives the layout's agreed binding variable.
        binding.setAgreed(isBind);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.complete_button:
                AppUtils.hideKeyboard(v);
                checkPhone();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        readExtras();
        loadConfig();
    }

    public final void initView() {
        setTitleText("");
        setDividerVisible(true);
        titleBar.setViewMargins(R.id.title_bar,30,0,0,0);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone;
    }
}
