/*
 * Supports the phone-entry step. It validates and checks a number, stores it in the local user
 * info for LoginVerifyActivity, fetches config, and reads whether an invite code is required.
 */
package com.chat.dukou.ui.login.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.chat.dukou.R;
import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.StatusInfo;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.data.config.ConfigInfo;

public class LoginPhoneViewModel extends BaseViewModel {
    public LoginPhoneViewModel(Application application) {
        super(application);
    }

    public LiveData<StatusInfo> checkTel(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showMessage(getApplication().getString(R.string.alert_phone_empty));
            // Returns null after showing a message, so callers must check for null before
            // observing.
            return null;
        }

        return dataRepository.getStatus(phone);
    }

    public void saveTel(String tel) {
        // Does nothing when no user info is stored, and the number is then lost.
        UserInfo value = appHelper.getUserInfo();
        if (value != null) {
            value.setTel(tel);
            appHelper.saveUserInfo(value);
        }
    }

    public LiveData<ConfigInfo> getConfig() {
        return dataRepository.getConfig();
    }

    // 是否有邀请码状态
    public boolean isInviteRequired() {
        ConfigInfo configInfo = appHelper.getConfigInfo();
        // True only when config is cached and its user_invite value is exactly 1.
        if (configInfo != null && configInfo.getUser_invite().getValue() == 1) {
            return true;
        }

        return false;
    }
}
