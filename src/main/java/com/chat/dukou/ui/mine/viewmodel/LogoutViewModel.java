/*
 * Loads an article by id and sends the cancellation request through setCancel. Both go to the
 * repository and return LiveData to observe.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ArticleDetInfo;

import androidx.lifecycle.MutableLiveData;

public class LogoutViewModel extends BaseViewModel {

    public LogoutViewModel(Application application) {
        super(application);

    }

    public MutableLiveData<ArticleDetInfo> getArticleDetail(int id){
        return dataRepository.getArticle(id);
    }

    public MutableLiveData<Boolean> logout(){
        return dataRepository.setCancel();
    }
}
