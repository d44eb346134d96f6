/*
 * View model for the map screen that only passes the Application to BaseViewModel.
 */
package com.chat.dukou.ui.appointment.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

public class MapViewModel extends BaseViewModel {
    public MapViewModel(Application application) {
        super(application);
    }
}
