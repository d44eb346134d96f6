/*
 * Tracks the chosen sex in an observable flag, and stores 1 for male or 2 for female in the local
 * user info. Resuming resets the stored gender to 0.
 */
package com.chat.dukou.ui.login.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;

public class LoginSelectSexViewModel extends BaseViewModel {
    /**
     * Starts as male, so saving without touching the toggle stores 1.
     */
    public ObservableBoolean isMale = new ObservableBoolean(true);

    public LoginSelectSexViewModel(Application application) {
        super(application);
    }

    public void setMale(boolean male) {
        isMale.set(male);
    }

    public void clearGender() {
        UserInfo value = appHelper.getUserInfo();
        if (value != null) {
            value.setGender(0);
            appHelper.saveUserInfo(value);
        }
    }

    public void saveGender() {
        UserInfo value = appHelper.getUserInfo();
        if (value != null) {
            // 1 and 2 are the values LoginVerifyActivity treats as a completed choice.
            value.setGender(isMale.get() ? 1 : 2);
            appHelper.saveUserInfo(value);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so leaving and returning stores 0 until saveGender is called
        // again.
        clearGender();
    }
}
