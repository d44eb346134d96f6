package com.chat.dukou.ui.home.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ListInfo;
import com.chat.dukou.data.UserInfo;

import androidx.lifecycle.MutableLiveData;

/**
 * 推荐页面ViewModel
 */

public class RecommendViewModel extends BaseViewModel {

    public RecommendViewModel(Application application) {
        super(application);
    }

    /**
     * Paging stays with the caller. page and the filters are forwarded as given, and nothing is
     * tracked here.
     */
    public MutableLiveData<ListInfo<UserInfo>> getRecommendations(int minAge, int maxAge, boolean verifiedOnly, int page) {
        return dataRepository.searchUsers(minAge, maxAge, verifiedOnly, page);
    }
}
