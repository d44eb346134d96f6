/*
 * Backs the profile screen by passing a user update, the current-user fetch and a TxySignInfo
 * request to the repository. Each result comes back as LiveData for the caller to observe, and the
 * class keeps no fields of its own.
 */
package com.chat.dukou.ui.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.TxySignInfo;
import com.chat.dukou.data.UserInfo;

/**
 * 我的页面ViewModel
 */

public class MineViewModel extends BaseViewModel {

    public MineViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> updateUser(UserInfo userInfo){
        return dataRepository.updateUser(userInfo);
    }

    public LiveData<TxySignInfo> getSignInfo(){
        return dataRepository.getTxySign();
    }

    public LiveData<UserInfo> getUser(){
        return dataRepository.getCurrentUser();
    }
}
