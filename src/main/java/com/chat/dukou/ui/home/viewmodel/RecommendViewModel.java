package com.chat.dukou.ui.home.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.UserInfo;

import d.r.o;

/**
 * 推荐页面ViewModel
 */

public class RecommendViewModel extends BaseViewModel {

    public RecommendViewModel(Application application) {
        super(application);
    }

    /**
     * Paging stays with the caller. page and refresh are forwarded as given, and nothing is
     * tracked here.
     */
    public o<ListInfo<UserInfo>> getRecommendations(int area, int gender, boolean refresh, int page) {
        return dataRepository.getRecommendations(area, gender, refresh, page);
    }
}
