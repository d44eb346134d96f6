package com.chat.dukou.ui.appointment.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.QiniuTokenBean;

import common.live.LiveResult;

public class ReportViewModel extends BaseViewModel {
    /**
     * -1 means no report type has been chosen yet.
     */
    public ObservableInt reportType = new ObservableInt(-1);
    public String reportContent;

    public ReportViewModel(Application application) {
        super(application);
    }

    public LiveResult<Boolean> submitReport(int appointment_id, int type, String content) {
        LiveResult<Boolean> result = new LiveResult<>();
        // Types 0 and below show a message instead of submitting. The returned LiveResult is new
        // and never gets a value.
        if (type <= 0) {
            showMessage("请选择举报类型");
            return result;
        }
        return dataRepository.submitReport(appointment_id, type, content);
    }

    public LiveData<QiniuTokenBean> getQiniuToken() {
        return dataRepository.getQiniuToken();
    }
}
