/*
 * Passes account actions straight to the shared data repository: saving an edited UserInfo, and
 * exchanging a login authorization code for login info. Each call returns the repository's
 * LiveData, which the caller observes for the result.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.WechatLoginInfo;

public class AccountSecurityViewModel extends BaseViewModel {

    public AccountSecurityViewModel(Application application) {
        super(application);
    }


    public LiveData<Boolean> updateUserInfo(UserInfo userInfo) {
        return dataRepository.updateUser(userInfo);
    }


    public LiveData<WechatLoginInfo> getWechatLogin(String code) {
        return dataRepository.getWechatLogin(code);
    }
}
