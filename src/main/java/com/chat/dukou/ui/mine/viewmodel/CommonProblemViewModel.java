/*
 * Fetches the common-problem article list from the repository.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;
import com.chat.dukou.data.ArticleListInfo;
import com.chat.dukou.data.ListInfo;

import androidx.lifecycle.MutableLiveData;

public class CommonProblemViewModel extends BaseViewModel {

    public CommonProblemViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ListInfo<ArticleListInfo>> getProblemList() {
        // Always passes the fixed arguments 1 and 12 and takes no parameters, so every call makes
        // the same request.
        return dataRepository.getArticleList(1, 12);
    }
}
