package com.chat.dukou.ui.appointment.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.AppointmentInfo;

import common.live.LiveResult;

/**
 * Detail screen data: the appointment by id and whether the current user joined it. Both come from
 * dataRepository.
 */
public class AppointmentDetViewModel extends BaseViewModel {
    public AppointmentDetViewModel(Application application) {
        super(application);
    }

    public LiveResult<AppointmentInfo> loadAppointment(int id) {
        return dataRepository.getAppointment(id);
    }

    public LiveResult<Boolean> queryJoinState(int aid) {
        return dataRepository.isJoined(aid);
    }
}
