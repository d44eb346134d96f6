package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.QiniuTokenBean;

import androidx.lifecycle.MutableLiveData;

public class VerifiedViewModel extends BaseViewModel {
    /**
     * Must be set before verify is called, because it is passed to the repository as it
     * stands.
     */
    public String verifyImage;
    public VerifiedViewModel(Application application) {
        super(application);
    }

    public LiveData<QiniuTokenBean> getQiniuToken(){
        return dataRepository.getQiniuToken();
    }
    public MutableLiveData<Boolean> verify(){
        return dataRepository.verifyImage(verifyImage);
    }
}
