/*
 * View model for the phone-binding screen, adding nothing to BaseViewModel.
 */
package com.chat.dukou.ui.login.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

public class LoginBindPhoneViewModel extends BaseViewModel {
    public LoginBindPhoneViewModel(Application application) {
        super(application);
    }
}
