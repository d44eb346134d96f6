package com.chat.dukou.ui.appointment.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.AppointmentInfo;

import androidx.lifecycle.MutableLiveData;

/**
 * Detail screen data: the appointment by id and whether the current user joined it. Both come from
 * dataRepository.
 */
public class AppointmentDetViewModel extends BaseViewModel {
    public AppointmentDetViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<AppointmentInfo> loadAppointment(int id) {
        return dataRepository.getAppointment(id);
    }

    public MutableLiveData<Boolean> queryJoinState(int aid) {
        return dataRepository.joinAppointment(aid);
    }
}
