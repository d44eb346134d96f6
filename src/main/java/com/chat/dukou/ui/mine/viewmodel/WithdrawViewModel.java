package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.chat.dukou.R;
import com.chat.dukou.base.viewmodel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

public class WithdrawViewModel extends BaseViewModel {

    public WithdrawViewModel(Application application) {
        super(application);
    }

    /**
     * Every withdrawal request sends the constant 1 as the repository's second argument.
     */
    public MutableLiveData<Boolean> applyWithdraw(double amount, String code) {
        return dataRepository.withdraw(amount, 1, code);
    }

    /**
     * Returns null after showing a hint when phone is null or empty, so callers must check for
     * null before observing.
     */
    public LiveData<Boolean> sendSmsCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showMessage(getApplication().getString(R.string.withdrawal_wechat_hint));
            return null;
        }
        return dataRepository.sendSms(phone);
    }

}
