/*
 * Loads one article's detail by id: the id passes unchanged to dataRepository.getArticle, and the
 * returned LiveData is what the calling screen observes for the result.
 */
package com.chat.dukou.ui.message.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ArticleDetInfo;

import androidx.lifecycle.MutableLiveData;

public class SystemNotifyDetViewModel extends BaseViewModel {
    public SystemNotifyDetViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ArticleDetInfo> loadArticleDetail(int id) {
        return dataRepository.getArticle(id);
    }
}
