package com.chat.dukou.ui.appointment.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.QiniuTokenBean;
import com.chat.dukou.data.requestbody.PublishAppointmentRe;

import androidx.lifecycle.MutableLiveData;

/**
 * Publish screen: sends the appointment request, has an uploaded image checked, and fetches a Qiniu
 * token. All three go through dataRepository.
 */
public class PublishAppointmentViewModel extends BaseViewModel {
    public PublishAppointmentViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> publishAppointment(PublishAppointmentRe re) {
        return dataRepository.publishAppointment(re);
    }

    public MutableLiveData<Boolean> moderateImage(String image) {
        return dataRepository.moderateImage(image);
    }

    public LiveData<QiniuTokenBean> getQiniuToken() {
        return dataRepository.getQiniuToken();
    }
}
