/*
 * Backs the report form. It holds the chosen report type and image, checks the type before sending
 * a report through dataRepository, and fetches a Qiniu upload token.
 */
package com.chat.dukou.ui.appointment.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.QiniuTokenBean;

import androidx.lifecycle.MutableLiveData;

public class ReportViewModel extends BaseViewModel {
    /**
     * Starts at -1, so until a type is chosen, passing this value to submitReport is turned away
     * by its type check.
     */
    public ObservableInt reportType = new ObservableInt(-1);
    public String reportImage;

    public ReportViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> submitReport(int userId, int type, String image) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        // Types 0 and below show a message instead of submitting. The returned MutableLiveData is new
        // and never gets a value.
        if (type <= 0) {
            showMessage("请选择举报类型");
            return result;
        }
        return dataRepository.reportUser(userId, type, image);
    }

    public LiveData<QiniuTokenBean> getQiniuToken() {
        return dataRepository.getQiniuToken();
    }
}
