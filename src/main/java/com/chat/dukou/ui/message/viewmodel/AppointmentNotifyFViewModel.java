/*
 * Serves two paged lists to a screen: the user's participations and check results. Each method
 * hands the page number straight to the inherited dataRepository and returns its LiveData, so the
 * caller gets data by observing it, not from the return value itself.
 */
package com.chat.dukou.ui.message.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.MyCheckResultInfo;
import com.chat.dukou.data.MyParticipateInfo;

import androidx.lifecycle.MutableLiveData;

public class AppointmentNotifyFViewModel extends BaseViewModel {
    public AppointmentNotifyFViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ListInfo<MyParticipateInfo>> loadParticipateList(int page) {
        return dataRepository.getMyParticipates(page, null);
    }

    /**
     * One page of check results, again with null as the second argument.
     */
    public MutableLiveData<MyCheckResultInfo> loadCheckResult(int page) {
        return dataRepository.getCheckResult(page, null);
    }

}
