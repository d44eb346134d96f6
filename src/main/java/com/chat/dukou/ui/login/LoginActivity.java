/*
 * Entry point of sign-in. It wipes any stored session on creation, then lets the user log in
 * through WeChat or go to phone login, but only once the agreement box is ticked. A WeChat login
 * yields a code through LoginCallback, and onWechatLogin exchanges that code via the view model.
 * An unbound account goes on to phone binding with its openid saved, while a bound one has its
 * token saved and goes through routeAfterLogin. That step loads the user and either resumes
 * registration at gender selection or stores the user and opens MainActivity.
 */
package com.chat.dukou.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.WechatLoginInfo;
import app.databinding2.AgreementBaseBinding;
import com.chat.dukou.manager.ActivityStackManager;
import com.chat.dukou.ui.home.MainActivity;
import com.chat.dukou.ui.login.viewmodel.LoginViewModel;
import app.pay.config.WxConfigHolder;
import app.wechat.login.WxAppConfig;
import app.callback.ExtendedStringCallback;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity<AgreementBaseBinding, LoginViewModel> {

    /**
     * Mirrors the agreement checkbox through its listener. Both login buttons refuse to proceed
     * and show a toast while it is false.
     */
    public boolean agreed;
    public WxAppConfig wechatHelper;

    public static void launch(Context context) {
        // Finishes every tracked activity first so login starts on a fresh stack.
        // FLAG_ACTIVITY_NEW_TASK lets callers start it from a non-activity context.
        ActivityStackManager.getInstance().finishAll();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void onWechatLogin(String code) {
        viewModel.wechatLogin(code).observe(this, new Observer<WechatLoginInfo>() {
            @Override
            public void onChanged(WechatLoginInfo loginInfo) {
                if(loginInfo!=null){
                    int bind = loginInfo.getBind();
                    // A null result or any bind value other than 0 and 1 is ignored, leaving the
                    // user on this screen.
                    switch (bind){
                        // 未注册绑定
                        case 0:
                            LoginPhoneActivity.start(LoginActivity.this, true);
                            // The openid is stored through the view model alongside opening the
                            // phone screen with isBind true.
                            viewModel.saveOpenid(loginInfo.getOpenid());
                            break;
                        // 登录成功绑定
                        case 1:
                            // The token is saved before routeAfterLogin so the user request that
                            // follows runs with the new session.
                            appHelper.saveToken(loginInfo.getToken());
                            routeAfterLogin();
                            break;
                    }
                }
            }
        });
    }

    @Override
    public Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    public void routeAfterLogin() {
        viewModel.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if(userInfo!=null){
                    // Any gender other than 1 or 2, for example 0, counts as an unfinished
                    // profile. The session stays logged out and registration resumes at gender
                    // selection.
                    if(userInfo.getGender()!=1&&userInfo.getGender()!=2){
                        appHelper.setLoggedIn(false);
                        LoginSelectSexActivity.start(LoginActivity.this);
                    }else{
                        appHelper.saveUserInfo(userInfo);
                        appHelper.setLoggedIn(true);
                        MainActivity.start(LoginActivity.this);
                    }
                }
            }
        });
    }

    public final void initView() {
        // Opening this screen clears the saved token, the login flag and the cached user, so no
        // earlier session survives.
        appHelper.saveToken("");
        appHelper.setLoggedIn(false);
        appHelper.saveUserInfo(null);
        // The helper comes from a shared holder and is released in onDestroy.
        wechatHelper = WxConfigHolder.INSTANCE.config;
        binding.agreeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> agreed = isChecked);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.item_wechat_login:
                if(agreed){
                    wechatHelper.login(this,new LoginCallback());
                }else{
                    showToast("请勾选我已阅读用户协议及隐私政策！");
                }
                break;
            case R.id.item_phone_login:
                if(agreed){
                    LoginPhoneActivity.start(LoginActivity.this,false);
                    // Clears any openid left by an earlier WeChat attempt, because this path
                    // starts without a WeChat account.
                    viewModel.saveOpenid("");
                }else{
                    showToast("请勾选我已阅读用户协议及隐私政策！");
                }
                break;
            case R.id.register_text2:
                // Each agreement link opens PactActivity with its own pair of arguments.
                PactActivity.start(this, 1, 16);
                break;
            case R.id.register_text3:
                PactActivity.start(this, 0, 17);
                break;
        }
    }

    /**
     * Receives the WeChat result. deliver forwards the returned code to onWechatLogin, and accept
     * shows any message text as a toast.
     */
    public class LoginCallback implements ExtendedStringCallback{

        @Override
        public void deliver(String code) {
            onWechatLogin(code);
        }

        @Override
        public void accept(String text) {
            showToast(text);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because wechatHelper is only set in initView and takes whatever the holder's
        // config field holds, which may be null.
        if (wechatHelper != null) {
            wechatHelper.release();
        }
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

}
