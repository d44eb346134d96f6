/*
 * Pages through two appointment lists via the repository, getAppointments and getMyParticipates,
 * passing the page number and status string as given. Their item types are the ones
 * MyInitiatedAdapter and MyParticipateAdapter bind.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.AppointmentInfo;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.MyParticipateInfo;

import androidx.lifecycle.MutableLiveData;

public class MyAppointmentFViewModel extends BaseViewModel {

    public MyAppointmentFViewModel(Application application) {
        super(application);

    }

    public MutableLiveData<ListInfo<AppointmentInfo>> getMyAppointments(int page, String status) {
        return dataRepository.getAppointments(page, status);
    }

    public MutableLiveData<ListInfo<MyParticipateInfo>> getMyParticipates(int page, String status) {
        return dataRepository.getMyParticipates(page, status);
    }
}
