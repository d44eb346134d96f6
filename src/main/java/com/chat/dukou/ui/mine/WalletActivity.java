/*
 * Wallet screen showing the user's balance, with a title-bar item that opens WithdrawWayActivity.
 * Rows lead to TransactionDetActivity, WithdrawActivity and CommonProblemActivity. The balance
 * label is first filled from cached user info, then replaced when the view model's user info
 * arrives. It is fetched again when the withdrawal screen, started with request code 999, returns
 * RESULT_OK.
 */
package com.chat.dukou.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.mine.viewmodel.WalletViewModel;

import app.databinding2.WalletBaseBinding;
import app.util.AppUtils;
import app.util.NumberUtils;
import app.main.common.widget.titlebar.menu.TitleMenuItem;

public class WalletActivity extends BaseActivity<WalletBaseBinding, WalletViewModel> {

    public static void launch(Context activity) {
        Intent intent = new Intent(activity, WalletActivity.class);

        activity.startActivity(intent);

    }

    @Override
    public Class<WalletViewModel> getViewModelClass() {
        return WalletViewModel.class;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    /**
     * LiveData notifies observers only once the activity is started, so when called from onCreate
     * this just registers the observer. A null user leaves the current text unchanged.
     */
    public final void refreshBalance() {
        viewModel.getUserInfo().observe(this, (UserInfo user) -> {
            if (user != null) {
                binding.titleView.setText(""+ NumberUtils.format2(user.getMoney(),""));
            }
        });
    }

    public final void initBalance() {
        refreshBalance();
    }

    public final void initMenu() {
        setTitleText("");
        // The listener below matches clicks on this item by its id.
        titleBar.addMenuItem(new TitleMenuItem(R.id.menu_withdraw_bind, ""));
        titleBar.setMenuClickListener(v -> {

            switch (v.getId()) {
                case R.id.menu_withdraw_bind:
                    // Hides the soft keyboard before moving to the next screen.
                    AppUtils.hideKeyboard(v);
                    WithdrawWayActivity.launch(WalletActivity.this);
                    break;

                default:
                    break;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 999 is the request code used by WithdrawActivity.launch. That screen sets RESULT_OK only
        // after a withdrawal request succeeds.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            refreshBalance();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.text_wallet_details:
                //交易明细
                TransactionDetActivity.launch(this);
                break;
            case R.id.btn_withdraw:
                //申请提现
                WithdrawActivity.launch(this);
                break;
            case R.id.text_common_problem:
                //常见问题
                CommonProblemActivity.start(this);
                break;
            default:
                break;
        }

    }
    /**
     * 钱包页面
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBalance();
        initMenu();
        // Runs after the observer is registered but shows its value first, because the observer is
        // not notified before onStart.
        showCachedBalance();
    }

    public final void showCachedBalance() {
        binding.titleView.setText(""+ NumberUtils.format2(appHelper.getUserInfo().getMoney(),""));
    }


}
