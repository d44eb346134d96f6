/*
 * Saves an edited UserInfo through the repository's updateUser and fetches an upload token for the
 * avatar image, both as LiveData. The token request is the same repository call the feedback view
 * model uses.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.QiniuTokenBean;
import com.chat.dukou.data.UserInfo;

public class PersonalInfoEditViewModel extends BaseViewModel {

    public PersonalInfoEditViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> saveUserInfo(UserInfo userInfo) {
        return dataRepository.updateUser(userInfo);

    }

    public LiveData<QiniuTokenBean> getAvatarToken() {
        return dataRepository.getQiniuToken();
    }
}
