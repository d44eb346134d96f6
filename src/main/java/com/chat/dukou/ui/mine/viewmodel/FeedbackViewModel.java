package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.QiniuTokenBean;

import androidx.lifecycle.MutableLiveData;

public class FeedbackViewModel extends BaseViewModel {
    
    /**
     * 反馈
     */
    public String feedbackText;
    
    /**
     * 图片
     */
    public String imagePath;
    
    public FeedbackViewModel(Application application) {
        super(application);
    }

    /**
     * On failure it shows a message and returns a holder that never gets a value. Text needs at
     * least 5 characters. The image is not checked.
     */
    public MutableLiveData<Boolean> submitFeedback(String feedbackText, String imagePath) {
        MutableLiveData<Boolean> data = new MutableLiveData<Boolean>();
        if (TextUtils.isEmpty(feedbackText)) {
            showMessage("输入您的建议！");
            return data;
        } else if (feedbackText.length() < 5) {
            showMessage("建议文字不少于5个字！");
            return data;
        }
        return dataRepository.sendFeedback(feedbackText, imagePath);
    }

    public LiveData<QiniuTokenBean> getQiniuToken() {
        return dataRepository.getQiniuToken();
    }
}
