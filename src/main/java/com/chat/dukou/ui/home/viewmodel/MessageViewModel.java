/*
 * Supplies the message screen with message counts, returned as the repository's MutableLiveData.
 * No state is kept here.
 */
package com.chat.dukou.ui.home.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.MsgNumInfo;

import androidx.lifecycle.MutableLiveData;

/**
 * 消息页面ViewModel
 */

public class MessageViewModel extends BaseViewModel {

    public MessageViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<MsgNumInfo> getMsgNum(){
        return dataRepository.getMsgNum();
    }
}
