package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;

import d.r.o;

import java.util.List;

public class BlacklistViewModel extends BaseViewModel {

    public BlacklistViewModel(Application application) {
        super(application);
    }

    /**
     * The keyword is passed through unchanged. Any filtering happens in the repository.
     */
    public o<List<UserInfo>> getBlacklist(String keyword) {
        return dataRepository.getBlacklist(keyword);
    }
}
