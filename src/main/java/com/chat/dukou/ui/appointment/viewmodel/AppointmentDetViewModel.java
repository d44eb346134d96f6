package com.chat.dukou.ui.appointment.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.AppointmentInfo;

import androidx.lifecycle.MutableLiveData;

/**
 * Detail screen data: the appointment by id, and joining it. Both go through
 * dataRepository.
 */
public class AppointmentDetViewModel extends BaseViewModel {
    public AppointmentDetViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<AppointmentInfo> loadAppointment(int id) {
        return dataRepository.getAppointment(id);
    }

    public MutableLiveData<Boolean> joinAppointment(int id) {
        return dataRepository.joinAppointment(id);
    }
}
