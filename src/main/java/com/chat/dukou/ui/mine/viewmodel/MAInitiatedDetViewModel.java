/*
 * Loads an appointment by id and cancels an appointment by id. Each call goes through the
 * repository and returns LiveData that the detail screen observes.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.AppointmentInfo;

import androidx.lifecycle.MutableLiveData;

public class MAInitiatedDetViewModel extends BaseViewModel {

    public MAInitiatedDetViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> cancelAppointment(int id) {
        return dataRepository.cancelAppointment(id);
    }

    public MutableLiveData<AppointmentInfo> getAppointmentDetail(int id) {
        return dataRepository.getAppointment(id);
    }
}
