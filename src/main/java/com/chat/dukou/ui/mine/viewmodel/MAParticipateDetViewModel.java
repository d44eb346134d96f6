package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

import d.r.o;

public class MAParticipateDetViewModel extends BaseViewModel {

    public MAParticipateDetViewModel(Application application) {
        super(application);
    }

    /**
     * Quits the appointment with this id. The id is not checked here.
     */
    public o<Boolean> quitAppointment(int id) {
        return dataRepository.quitAppointment(id);
    }
}
