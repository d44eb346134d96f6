/*
 * Withdraws from an appointment by id through the repository's cancelJoinAppointment and returns
 * LiveData reporting the result.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

public class MAParticipateDetViewModel extends BaseViewModel {

    public MAParticipateDetViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> quitAppointment(int id) {
        return dataRepository.cancelJoinAppointment(id);
    }
}
