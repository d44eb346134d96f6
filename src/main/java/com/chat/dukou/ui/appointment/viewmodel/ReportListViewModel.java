package com.chat.dukou.ui.appointment.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.ReportInfo;

import common.live.LiveResult;

public class ReportListViewModel extends BaseViewModel {
    public ReportListViewModel(Application application) {
        super(application);
    }

    /**
     * The page number goes straight to the repository, which decides where paging starts.
     */
    public LiveResult<ListInfo<ReportInfo>> loadReports(int page) {
        return dataRepository.getReports(page);
    }
}
