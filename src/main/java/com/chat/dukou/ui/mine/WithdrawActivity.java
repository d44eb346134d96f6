/*
 * Withdrawal form. It shows the withdrawable amount and the bound phone number from cached user
 * info, sends an SMS code, checks the entered amount and code, and submits the request. It is
 * started for a result with code 999. After a successful request it lowers the local amount, sets
 * RESULT_OK and finishes, which tells the caller to refresh its balance.
 */
package com.chat.dukou.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.chat.dukou.R;
import com.chat.dukou.base.BaseActivity;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.ui.mine.viewmodel.WithdrawViewModel;

import app.databinding2.FormContentBinding;
import app.util.NumberUtils;

public class WithdrawActivity extends BaseActivity<FormContentBinding, WithdrawViewModel> {

    public String phone; //用户的手机号
    /**
     * Copied from cached user info in initData and lowered locally after a successful request;
     * submitWithdraw checks the entered amount against it.
     */
    public double withdrawableMoney;

    /**
     * Takes an Activity rather than a Context because startActivityForResult is needed to get the
     * 999 result back.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        activity.startActivityForResult(intent, 999);

    }

    @Override
    public Class<WithdrawViewModel> getViewModelClass() {
        return WithdrawViewModel.class;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    public final void sendSmsCode() {
        // A null LiveData is skipped, so no toast appears; a false result is ignored.
        LiveData<Boolean> d = viewModel.sendSmsCode(phone);
        if (d != null) {
            d.observe(this, (ok) -> {
                if (ok) {
                    showToast("短信发送成功，注意查收！");
                }
            });
        }
    }

    public final void initData() {
        phone = appHelper.getUserInfo().getTel();

        withdrawableMoney = appHelper.getUserInfo().getMoney();
        binding.submitText.setText("当前可提现金额为 " + NumberUtils.format2(withdrawableMoney, "0.00") + "");
        binding.hintText.setText("您当前绑定的手机号为: " + phone);

        refreshBindState();
    }

    public final void initTitle() {
        setTitleText("");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks the binding state again when a child screen started with code 999 returns
        // RESULT_OK.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            refreshBindState();
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_withdraw:
                submitWithdraw();
                break;
            case R.id.text_send_code:
                sendSmsCode();
                break;
            case R.id.text_bind_aliplay:
                BindAlipayActivity.start(this);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initTitle();
    }

    public final void refreshBindState() {
        UserInfo user = appHelper.getUserInfo();

        // The account counts as bound only when both the account name and the account number are
        // non-empty; a null user takes the unbound branch.
        if (user != null && !TextUtils.isEmpty(user.getCard_name()) && !TextUtils.isEmpty(user.getCard())) {
            binding.titleText.setText("");

        } else {
            binding.titleText.setText("");

        }
    }

    public final void submitWithdraw() {

        // The checks below run in order and stop at the first failure: empty amount, non-numeric
        // amount, below 10, above 5000, above the withdrawable amount, then empty code. For
        // example, "12.5" with 8.00 withdrawable passes both range checks and stops at the
        // insufficient-balance message, before the code is checked.
        String money = binding.inputOne.getText().toString().trim();
        String code = binding.inputTwo.getText().toString().trim();

        if (TextUtils.isEmpty(money)) {
            showToast("");
            return;
        }

        double amount;
        try {
            amount = Double.valueOf(money);
        } catch (NumberFormatException e) {
            showToast("");
            return;
        }
        if (amount < 10) {
            showToast("最低提现金额不小于10元！");
            return;
        }

        if (amount > 5000) {
            showToast("单次提现金额不能大于5000元！");
            return;
        }

        if (amount > withdrawableMoney) {
            showToast("可提现金额不足！");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            showToast("");
            return;
        }

        requestWithdraw(amount, code);
    }

    /**
     * Only a true result changes anything; false leaves the form open and the amount unchanged.
     */
    public void requestWithdraw(double amount, String code) {

        viewModel.applyWithdraw(amount, code).observe(this, (ok) -> {
            if (ok) {


                withdrawableMoney = NumberUtils.subtract2(withdrawableMoney, amount);
                binding.submitText.setText("当前可提现金额为 " + NumberUtils.format2(withdrawableMoney, "0.00") + "");

                showToast("提现申请已提交，请耐心等待！");
                // RESULT_OK with an empty intent is what WalletActivity waits for under code 999
                // before it refreshes the balance.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        });
    }

}
