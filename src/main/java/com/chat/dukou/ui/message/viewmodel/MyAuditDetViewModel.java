package com.chat.dukou.ui.message.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

public class MyAuditDetViewModel extends BaseViewModel {
    public MyAuditDetViewModel(Application application) {
        super(application);
    }
    /**
     * Appointment id, user id and status go to the repository as given; nothing is checked here.
     */
    public MutableLiveData<Boolean> submitAudit(int appointmentId, int userId, int status) {
        return dataRepository.handleJoinAppointment(appointmentId, userId, status);
    }
}
