/*
 * Exposes the current user as LiveData by delegating to the repository inherited from
 * BaseViewModel, so observers update whenever it publishes.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;

public class WalletViewModel extends BaseViewModel {
    public WalletViewModel(Application application) {
        super(application);
    }


    public LiveData<UserInfo> getUserInfo() {
        return dataRepository.getCurrentUser();
    }
}
