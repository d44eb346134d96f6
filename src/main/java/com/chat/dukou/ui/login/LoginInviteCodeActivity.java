/*
 * Collects an invite code during phone sign-up and then continues to verification. start packs the
 * registering and bind flags into the intent, and readExtras restores them in onCreate. The
 * complete button trims the typed code and lets the view model accept or reject it. Only when it
 * is accepted does LoginVerifyActivity open, with the same two flags.
 */
package com.chat.dukou.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import app.databinding2.InputBaseBinding;
import com.chat.dukou.ui.login.viewmodel.LoginInviteCodeViewModel;
import app.util.AppUtils;

/**
 * 登录输入邀请码页面
 */

public class LoginInviteCodeActivity extends BaseActivity<InputBaseBinding, LoginInviteCodeViewModel> {

    /**
     * registering and isBind hold the isRegister and isBind extras.
     * Both flags are only passed on to LoginVerifyActivity.
     */
    public boolean registering,isBind;

    public static void start(Context context,boolean registering,boolean isBind) {
        Intent intent = new Intent(context, LoginInviteCodeActivity.class);
        // These extra keys must match the ones read in readExtras; a missing extra reads back as
        // false.
        intent.putExtra("isRegister",registering);
        intent.putExtra("isBind",isBind);
        context.startActivity(intent);
    }

    @Override
    public Class<LoginInviteCodeViewModel> getViewModelClass() {
        return LoginInviteCodeViewModel.class;
    }

    public final void readExtras(){
        registering = getIntent().getBooleanExtra("isRegister",false);
        isBind = getIntent().getBooleanExtra("isBind",false);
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
            case R.id.complete_button:
                AppUtils.hideKeyboard(v);
                String inviteCode = binding.inputEdit.getText().toString().trim();
                // saveInviteCode alone decides whether the code is acceptable. On false, nothing
                // further happens here and the screen stays open.
                if(viewModel.saveInviteCode(inviteCode)){
                    LoginVerifyActivity.start(this,registering,isBind);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Both flags must be restored before any click, because onClick forwards them unchanged to
        // LoginVerifyActivity.
        readExtras();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_invite_code;
    }
}
