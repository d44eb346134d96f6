/*
 * Checks an invite code and stores it in the locally saved user info, from where
 * LoginVerifyViewModel.login sends it with the login request.
 */
package com.chat.dukou.ui.login.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.chat.dukou.R;
import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;

public class LoginInviteCodeViewModel extends BaseViewModel {
    public LoginInviteCodeViewModel(Application application) {
        super(application);
    }

    public boolean saveInviteCode(String code) {
        // On an empty code it shows an alert and returns false, so the caller should not advance.
        if (TextUtils.isEmpty(code)) {
            showMessage(getApplication().getString(R.string.alert_invite_empty));
            return false;
        }

        UserInfo value = appHelper.getUserInfo();
        value.setInvite_code(code);
        appHelper.saveUserInfo(value);

        return true;
    }
}
