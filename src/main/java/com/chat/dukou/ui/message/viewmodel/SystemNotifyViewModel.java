package com.chat.dukou.ui.message.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ArticleListInfo;
import com.chat.dukou.data.ListInfo;

import androidx.lifecycle.MutableLiveData;

public class SystemNotifyViewModel extends BaseViewModel {
    public SystemNotifyViewModel(Application application) {
        super(application);
    }

    /**
     * The second argument is fixed at 13 for every call; only the page differs between lists.
     */
    public MutableLiveData<ListInfo<ArticleListInfo>> loadArticleList(int page) {
        return dataRepository.getArticleList(page, 13);
    }
}
