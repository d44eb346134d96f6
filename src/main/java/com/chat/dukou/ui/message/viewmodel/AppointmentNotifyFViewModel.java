package com.chat.dukou.ui.message.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.MyCheckResultInfo;
import com.chat.dukou.data.MyParticipateInfo;

import d.r.o;

public class AppointmentNotifyFViewModel extends BaseViewModel {
    public AppointmentNotifyFViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches one page of the appointments the user took part in; the second repository argument
     * is always null here.
     */
    public o<ListInfo<MyParticipateInfo>> loadParticipateList(int page) {
        return repository.getMyParticipateList(page, null);
    }

    /**
     * Check result for one appointment id, again with null as the second argument.
     */
    public o<MyCheckResultInfo> loadCheckResult(int appointmentId) {
        return repository.getMyCheckResult(appointmentId, null);
    }

}
