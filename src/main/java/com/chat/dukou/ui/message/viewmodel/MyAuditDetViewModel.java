package com.chat.dukou.ui.message.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

public class MyAuditDetViewModel extends BaseViewModel {
    public MyAuditDetViewModel(Application application) {
        super(application);
    }
    /**
     * Id, type and state go to the repository as given; nothing is checked here.
     */
    public MutableLiveData<Boolean> submitAudit(int id, int type, int state) {
        return dataRepository.handleJoinAppointment(id, type, state);
    }
}
