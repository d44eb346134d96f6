/*
 * Adds nothing to BaseViewModel; its screen uses only the base setup.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

public class MyAppointmentViewModel extends BaseViewModel {

    public MyAppointmentViewModel(Application application) {
        super(application);
    }
}
