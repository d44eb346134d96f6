/*
 * Handles the SMS-code login. It validates the phone and code, builds the login parameters from
 * them and the stored invite code and openid, and fetches the current user after login.
 */
package com.chat.dukou.ui.login.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.chat.dukou.R;
import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.TokenInfo;
import com.chat.dukou.data.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class LoginVerifyViewModel extends BaseViewModel {
    public LoginVerifyViewModel(Application application) {
        super(application);
    }

    public LiveData<TokenInfo> login(String phone, String verifyCode) {

        // Both values come from the locally stored user info, which earlier login steps fill in.
        String inviteCode = appHelper.getUserInfo().getInvite_code();
        String openid = appHelper.getUserInfo().getOpenid();
        if (TextUtils.isEmpty(phone)) {
            showMessage(getApplication().getString(R.string.alert_phone_empty));
            // Each null return follows a shown message; callers observe nothing in that case.
            return null;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            showMessage(getApplication().getString(R.string.alert_verify_code_empty));
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("tel", phone);
        params.put("code", verifyCode);
        // Optional keys are sent only when non-empty, so a blank invite code or openid is omitted
        // rather than sent empty.
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("invite_code", inviteCode);
        }
        if (!TextUtils.isEmpty(openid)) {
            params.put("openid", openid);
        }

        // Example: tel and code plus a stored openid gives three entries, and invite_code is left
        // out if none was saved.
        return dataRepository.getToken(params);
    }

    public LiveData<Boolean> sendSmsCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showMessage(getApplication().getString(R.string.alert_phone_empty));
            return null;
        }

        return dataRepository.sendSms(phone);
    }

    public LiveData<UserInfo> getUserInfo() {
        return dataRepository.getCurrentUser();
    }
}
