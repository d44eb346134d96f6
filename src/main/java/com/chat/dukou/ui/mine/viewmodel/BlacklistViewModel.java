package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class BlacklistViewModel extends BaseViewModel {

    public BlacklistViewModel(Application application) {
        super(application);
    }

    /**
     * The keyword is passed through unchanged. Any filtering happens in the repository.
     */
    public MutableLiveData<List<UserInfo>> getBlacklist(String keyword) {
        return dataRepository.getUserList(keyword);
    }
}
