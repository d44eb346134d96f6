/*
 * Exposes the appointment screen's three data requests, appointment list pages, posters by
 * category and joining an appointment, as LiveData passed straight back from the inherited
 * dataRepository. It holds no state, and each call returns whatever LiveData the repository
 * creates for that request.
 */
package com.chat.dukou.ui.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.PosterInfo;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * 约会页面ViewModel
 */

public class AppointmentViewModel extends BaseViewModel {

    public AppointmentViewModel(Application application) {
        super(application);
    }

    /**
     * One page of the appointment list. The page number goes to the repository unchanged.
     */
    public MutableLiveData<ListInfo> getAppointments(int page){
        return dataRepository.getAppointmentList(page);
    }

    public LiveData<List<PosterInfo>> getPosters(int categoryId) {
        return dataRepository.getPosters(categoryId);
    }

    /**
     * The Boolean result comes from the repository; this class neither observes nor checks it.
     */
    public MutableLiveData<Boolean> joinAppointment(int appointmentId){
        return dataRepository.joinAppointment(appointmentId);
    }

}
