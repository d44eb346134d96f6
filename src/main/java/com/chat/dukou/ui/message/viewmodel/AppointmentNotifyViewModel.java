/*
 * Declares no members beyond a constructor; everything its screen uses comes from BaseViewModel.
 */
package com.chat.dukou.ui.message.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

public class AppointmentNotifyViewModel extends BaseViewModel {
    public AppointmentNotifyViewModel(Application application) {
        super(application);
    }
}
