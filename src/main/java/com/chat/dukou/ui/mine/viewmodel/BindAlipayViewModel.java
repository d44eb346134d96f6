/*
 * Forwards the binding of a payout account, given as payee name and account, to the repository,
 * and exposes the current user's info. Both return repository LiveData for the screen to observe.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;

import androidx.lifecycle.MutableLiveData;

public class BindAlipayViewModel extends BaseViewModel {

    public BindAlipayViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> bindAlipay(String payeeName, String account) {
        return dataRepository.bindAccount(payeeName, account);
    }

    public LiveData<UserInfo> getUserInfo() {
        return dataRepository.getCurrentUser();
    }
}
