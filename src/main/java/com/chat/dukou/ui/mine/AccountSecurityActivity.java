/*
 * Shows whether the account is bound to WeChat and lets an unbound user bind it. A bind tap starts
 * the WeChat login from the shared config, and the callback hands the auth code to
 * checkWechatBind. That method asks the ViewModel about the code and, when this WeChat is free,
 * writes its openid into the cached user and saves it through bindUserInfo. wechatStatus is the
 * shared flag: 0 allows a new bind, and it becomes 1 after a successful save. The WeChat config is
 * released in onDestroy.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.easeui.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.mine.viewmodel.AccountSecurityViewModel;

import app.databinding2.AbstractTitleBinding;
import app.pay.config.WxConfigHolder;
import app.wechat.login.WxAppConfig;
import app.callback.ExtendedStringCallback;

/**
 * 账号与安全
 */
public class AccountSecurityActivity extends BaseActivity<AbstractTitleBinding, AccountSecurityViewModel> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountSecurityActivity.class));
    }

    public WxAppConfig wechatAuth;
    public UserInfo userInfo;
    /**
     * Copied from the cached user in initData; it stays 0 when no user is cached, so the bind
     * button still starts a login.
     */
    public int wechatStatus;

    @Override
    public Class<AccountSecurityViewModel> getViewModelClass() {
        return AccountSecurityViewModel.class;
    }

    public final void initData() {
        wechatAuth = WxConfigHolder.INSTANCE.config;
        userInfo = appHelper.getUserInfo();
        if (userInfo != null) {
            wechatStatus = userInfo.getWechat_status();
            if (wechatStatus == 0)
                binding.toolbarTtileText.setText("未绑定");
            else binding.toolbarTtileText.setText("已绑定");
        }
    }

    public final void initTitle() {
        setTitleText("账号与安全");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.bind_bt) {
            if (wechatStatus == 0) {
                //未绑定，则调到微信
                wechatAuth.login(this, new WechatBindCallback());
            }
        } else if (vId == R.id.logout_bt) {
            LogoutActivity.start(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initTitle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wechatAuth != null)
            wechatAuth.release();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    public void checkWechatBind(String wechatAuthCode) {
        viewModel.getWechatLogin(wechatAuthCode).observe(this, wechatLoginInfo -> {
            if (wechatLoginInfo != null) {
                // A bind value of 0 lets the bind go ahead. Any other value is the case the toast
                // reports as bound to another account, and nothing is saved.
                if (wechatLoginInfo.getBind() == 0) {
                    userInfo.setOpenid(wechatLoginInfo.getOpenid());
                    bindUserInfo(userInfo);
                } else {
                    //该微信已经绑定其它账号
                    showToast("该微信已经绑定其它账号！");
                }
            }
        });
    }

    /**
     * Adapts the WeChat login result to this screen: errors become toasts, and the auth code
     * continues to checkWechatBind.
     */
    public class WechatBindCallback implements ExtendedStringCallback {
        @Override
        public void accept(String errMsg) {
            showToast(errMsg);
        }

        @Override
        public void deliver(String wechatAuthCode) {
            checkWechatBind(wechatAuthCode);
        }
    }

    public final void bindUserInfo(UserInfo userInfo) {
        viewModel.updateUserInfo(userInfo).observe(this, success -> {
            // The label and the flag change only after the update succeeds; on failure both keep
            // their unbound state, so the user can retry.
            if (success) {
                wechatStatus = 1;
                binding.toolbarTtileText.setText("已绑定");
            }
        });
    }
}
