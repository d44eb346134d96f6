/*
 * Exposes one lookup: a user's info as LiveData from the inherited data repository, with the int
 * user id turned into a string key.
 */
package com.chat.dukou.ui.recommend.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.UserInfo;

public class RecommendDetViewModel extends BaseViewModel {

    public RecommendDetViewModel(Application application) {
        super(application);
    }

    public LiveData<UserInfo> loadUserInfo(int userId) {
        return dataRepository.getUserById(String.valueOf(userId));
    }

}
