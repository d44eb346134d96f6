/*
 * Supplies the report list screen with one page of reports at a time from dataRepository.
 */
package com.chat.dukou.ui.appointment.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.ReportInfo;

import androidx.lifecycle.MutableLiveData;

public class ReportListViewModel extends BaseViewModel {
    public ReportListViewModel(Application application) {
        super(application);
    }

    /**
     * Each call returns the repository's LiveData for the given page; this view model keeps no
     * paging state.
     */
    public MutableLiveData<ListInfo<ReportInfo>> loadReports(int page) {
        return dataRepository.getReports(page);
    }
}
