/*
 * Loads the users on the block list by handing chat ids to the repository's user lookup. The
 * result arrives as a LiveData list of the same UserInfo type that BlacklistAdapter binds.
 */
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
     * The chat ids, a JSON list, are passed through unchanged.
     */
    public MutableLiveData<List<UserInfo>> getBlacklist(String chatIds) {
        return dataRepository.getUserList(chatIds);
    }
}
