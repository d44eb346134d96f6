/*
 * Collects an Alipay account and real name, submits them, and on success refreshes the cached user
 * before returning RESULT_OK to the caller. The chain runs submitBind, which validates, then
 * bindAlipay, then observeUserInfo. start launches this screen with request code 999, so the
 * calling activity can match the result in its onActivityResult.
 */
package com.chat.dukou.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.ui.mine.viewmodel.BindAlipayViewModel;
import com.hyphenate.easeui.R;

import app.databinding2.AbstractBindAlipayBinding;

/**
 * 绑定支付宝
 */
public class BindAlipayActivity extends BaseActivity<AbstractBindAlipayBinding, BindAlipayViewModel> {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BindAlipayActivity.class);
        activity.startActivityForResult(intent, 999);
    }

    @Override
    public Class<BindAlipayViewModel> getViewModelClass() {
        return BindAlipayViewModel.class;
    }

    public final void initView() {

    }

    public final void initTitle() {
        setTitleText("绑定支付宝");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.confirm_tv) {
            submitBind();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initTitle();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return 2131492898;
    }

    public final void submitBind() {
        String account_name = binding.accountInput.getText().toString().trim();
        String alipay_payee = binding.codeInput.getText().toString().trim();

        // Both inputs are trimmed, so whitespace-only entries count as empty. The account is
        // checked first, so when both are empty only the account prompt shows.
        if (TextUtils.isEmpty(account_name)) {
            showToast("请输入支付宝账号！");
            return;
        }
        if (TextUtils.isEmpty(alipay_payee)) {
            showToast("请输入支付宝真实姓名！");
            return;
        }
        // The name goes first and the account second, matching bindAlipay's parameters rather than
        // the order in which the fields were read.
        bindAlipay(alipay_payee, account_name);
    }

    public void bindAlipay(String alipay_payee, String account_name) {
        viewModel.bindAlipay(alipay_payee, account_name).observe(this, success -> {
            // A failed bind shows nothing here and keeps the screen open for another try.
            if (success) {
                showToast("绑定成功！");
                observeUserInfo();
            }
        });
    }

    /**
     * The profile is saved before finishing so the caller finds it already updated in appHelper.
     * A null profile leaves this screen open with no result set.
     */
    public final void observeUserInfo() {
        viewModel.getUserInfo().observe(this, userInfo -> {
            if (userInfo != null) {
                appHelper.saveUserInfo(userInfo);
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }
}
