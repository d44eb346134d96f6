package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ArticleDetInfo;

import d.r.o;

public class LogoutViewModel extends BaseViewModel {

    public LogoutViewModel(Application application) {
        super(application);

    }

    /**
     * Loads an article by id. This call is separate from logout.
     */
    public o<ArticleDetInfo> getArticleDetail(int id){
        return dataRepository.getArticleDetail(id);
    }

    /**
     * Logout goes straight to the repository with no local checks.
     */
    public o<Boolean> logout(){
        return dataRepository.logout();
    }
}
