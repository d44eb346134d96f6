/*
 * Fetches an article by id from the repository for PactActivity to display.
 */
package com.chat.dukou.ui.login.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ArticleDetInfo;

import androidx.lifecycle.MutableLiveData;

public class PactViewModel extends BaseViewModel {
    public PactViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ArticleDetInfo> getArticle(int id) {
        return dataRepository.getArticle(id);
    }
}
