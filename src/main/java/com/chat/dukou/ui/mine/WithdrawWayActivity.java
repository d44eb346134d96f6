/*
 * Screen for binding a withdrawal method, opened from the wallet's title-bar menu. It sets its
 * label by whether the cached user has both an account name and an account number. A tap opens
 * BindAlipayActivity, and the cached user is read again when a child screen started with request
 * code 999 returns RESULT_OK.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.mine.viewmodel.WithdrawWayViewModel;

import app.databinding2.WithdrawWayBaseBinding;

public class WithdrawWayActivity extends BaseActivity<WithdrawWayBaseBinding, WithdrawWayViewModel> {


    public static void launch(Context activity) {
        Intent intent = new Intent(activity, WithdrawWayActivity.class);

        activity.startActivity(intent);

    }

    @Override
    public Class<WithdrawWayViewModel> getViewModelClass() {
        return WithdrawWayViewModel.class;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_way;
    }

    public final void initData() {
        refreshBindState();
    }

    public final void initTitle() {
        setTitleText("绑定提现方式");

    }

    /**
     * Reads appHelper's cached user on every call, so the label shows the latest cached copy; a
     * null user counts as unbound.
     */
    public final void refreshBindState() {
        UserInfo user = appHelper.getUserInfo();

        if (user != null && !TextUtils.isEmpty(user.getCard_name()) && !TextUtils.isEmpty(user.getCard())) {
            binding.aliBindText.setText("");

        } else {
            binding.aliBindText.setText("");

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request code together with RESULT_OK reads the state again; any other return
        // leaves the label as it was.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            refreshBindState();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.text_bind_aliplay:
                BindAlipayActivity.start(this);
                break;
            default:
                break;
        }

    }
    /**
     * 绑定提现方式
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initTitle();
    }


}
