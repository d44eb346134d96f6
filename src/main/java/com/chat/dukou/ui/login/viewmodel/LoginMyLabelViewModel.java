/*
 * Passes an edited profile to the repository's update call and returns its LiveData success flag.
 */
package com.chat.dukou.ui.login.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;

public class LoginMyLabelViewModel extends BaseViewModel {
    public LoginMyLabelViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> saveUserInfo(UserInfo info) {
        return dataRepository.updateUser(info);
    }
}
