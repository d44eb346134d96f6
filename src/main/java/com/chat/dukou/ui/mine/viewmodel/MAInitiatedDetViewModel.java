package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.AppointmentInfo;

import d.r.o;

public class MAInitiatedDetViewModel extends BaseViewModel {

    public MAInitiatedDetViewModel(Application application) {
        super(application);
    }

    /**
     * The id is passed to the repository unchecked.
     */
    public o<Boolean> deleteAppointment(int id) {
        return dataRepository.deleteAppointment(id);
    }

    /**
     * Loads the full appointment for the given id.
     */
    public o<AppointmentInfo> getAppointmentDetail(int id) {
        return dataRepository.getAppointmentDetail(id);
    }
}
