package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.AppointmentInfo;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.MyParticipateInfo;

import d.r.o;

public class MyAppointmentFViewModel extends BaseViewModel {

    public MyAppointmentFViewModel(Application application) {
        super(application);

    }

    /**
     * page and status go to the repository unchanged. Both lists page the same way.
     */
    public o<ListInfo<AppointmentInfo>> getMyAppointments(int page, String status) {
        return dataRepository.getMyAppointments(page, status);
    }

    public o<ListInfo<MyParticipateInfo>> getMyParticipates(int page, String status) {
        return dataRepository.getMyParticipates(page, status);
    }
}
