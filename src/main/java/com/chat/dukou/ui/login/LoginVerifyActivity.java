/*
 * Verifies a phone number by SMS code and logs the user in. onCreate reads the mode flags, takes
 * the phone number from the stored user info and sends a code at once. Next calls
 * submitVerifyCode, which saves the returned token and then calls routeAfterLogin. That method
 * fetches the profile, saves it, and opens MainActivity or LoginSelectSexActivity depending on
 * whether a gender is set.
 */
package com.chat.dukou.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.TokenInfo;
import com.chat.dukou.ui.home.MainActivity;
import com.chat.dukou.ui.login.viewmodel.LoginVerifyViewModel;

import app.databinding2.AbstractPasswordBinding;
import app.util.AppUtils;

public class LoginVerifyActivity extends BaseActivity<AbstractPasswordBinding, LoginVerifyViewModel> {
    /**
     * Taken from the stored user info rather than the intent, so an earlier step must already have
     * saved the number.
     */
    public String phone;
    public boolean isRegister;
    public boolean isBind;

    /**
     * Both flags are read back in readIntentExtras and default to false when absent.
     */
    public static void start(Context context, boolean isRegister, boolean isBind) {
        Intent intent = new Intent(context, LoginVerifyActivity.class);
        intent.putExtra("isRegister", isRegister);
        intent.putExtra("isBind", isBind);
        context.startActivity(intent);
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_verify;
    }

    @Override
    public Class<LoginVerifyViewModel> getViewModelClass() {
        return LoginVerifyViewModel.class;
    }

    public final void initToolbar() {
        setTitleText("");
        setDividerVisible(true);

        titleBar.setViewMargins(R.id.btnBack, 30, 0, 0, 0);
    }

    public final void readIntentExtras() {
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        isBind = getIntent().getBooleanExtra("isBind", false);

        phone = appHelper.getUserInfo().getTel();

        binding.setHintText(phone);
        // isRegister controls the error text and isBind the password field, through binding
        // variables.
        binding.setErrorVisible(isRegister);
        binding.setPasswordVisible(isBind);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before sendSmsCode, which needs phone to be set.
        readIntentExtras();
        initToolbar();
        // A code is requested as soon as the screen opens; tvSendSms asks again.
        sendSmsCode();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvSendSms:
                sendSmsCode();
                break;

            case R.id.btnNext:
                AppUtils.hideKeyboard(v);
                submitVerifyCode();
                break;
        }
    }

    public final void sendSmsCode() {
        LiveData<Boolean> data;

        data = viewModel.sendSmsCode(phone);
        // The view model returns null after showing its own message when the phone is empty, so
        // there is nothing to observe.
        if (data == null) {
            return;
        }

        data.observe(this, aBoolean -> {
            if (aBoolean) {
                showToast("短信发送成功，注意查收！");
            }
        });
    }

    public final void submitVerifyCode() {
        String smsCode = binding.passwordInput.getText().toString().trim();

        LiveData<TokenInfo> data = viewModel.login(phone, smsCode);
        // Null means the phone or code was empty and a message has already been shown.
        if (data == null) {
            return;
        }

        data.observe(this, tokenInfo -> {
            if (tokenInfo != null) {
                // The token is stored before the profile is fetched in routeAfterLogin.
                appHelper.saveToken(tokenInfo.getToken());
                routeAfterLogin();
            }
        });
    }

    public final void routeAfterLogin() {
        viewModel.getUserInfo().observe(this, userInfo -> {
            if (userInfo != null) {
                appHelper.saveUserInfo(userInfo);

                // Gender 1 or 2 means a sex has been chosen. Any other value, such as the 0
                // written by LoginSelectSexViewModel, leaves the user logged out and sends them to
                // pick one.
                if (userInfo.getGender() == 1 || userInfo.getGender() == 2) {
                    appHelper.setLoggedIn(true);

                    MainActivity.start(this);
                } else {
                    appHelper.setLoggedIn(false);

                    LoginSelectSexActivity.start(this);
                }
            }
        });
    }
}
