/*
 * Supports the WeChat login entry. It exchanges an auth code for login info, stores the returned
 * openid, and fetches the current user.
 */
package com.chat.dukou.ui.login.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.WechatLoginInfo;

public class LoginViewModel extends BaseViewModel {
    public LoginViewModel(Application application) {
        super(application);
    }

    public void saveOpenid(String openid) {
        // A new UserInfo is saved with only the openid set, so fields of any previously stored
        // profile are not copied into it.
        UserInfo value = new UserInfo();
        value.setOpenid(openid);
        appHelper.saveUserInfo(value);
    }

    public LiveData<WechatLoginInfo> wechatLogin(String code) {
        return dataRepository.getWechatLogin(code);
    }

    public LiveData<UserInfo> getUserInfo() {
        return dataRepository.getCurrentUser();
    }
}
