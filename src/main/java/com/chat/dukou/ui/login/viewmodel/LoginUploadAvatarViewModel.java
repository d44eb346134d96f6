/*
 * Backs the avatar screen. It fetches an upload token and runs the face check on the uploaded key
 * together with the stored gender.
 */
package com.chat.dukou.ui.login.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.QiniuTokenBean;
import com.chat.dukou.data.UserInfo;

import androidx.lifecycle.MutableLiveData;

public class LoginUploadAvatarViewModel extends BaseViewModel {
    public UserInfo userInfo;

    /**
     * Set by LoginUploadAvatarActivity when an upload succeeds; null before that.
     */
    public String avatarUrl;

    public LoginUploadAvatarViewModel(Application application) {
        super(application);

        // Read once, so the gender sent to the face check is whatever was stored when this view
        // model was made.
        userInfo = appHelper.getUserInfo();
    }

    public MutableLiveData<Boolean> detectFace() {
        // Sends the upload key as the image reference.
        return dataRepository.detectFace(avatarUrl, userInfo.getGender());
    }

    public LiveData<QiniuTokenBean> getUploadToken() {
        return dataRepository.getQiniuToken();
    }
}
