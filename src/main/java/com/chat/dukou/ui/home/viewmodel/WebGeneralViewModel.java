/*
 * Adds nothing to BaseViewModel beyond a constructor, giving the generic web screen its own
 * ViewModel type.
 */
package com.chat.dukou.ui.home.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

/**
 * 通用页面WebViewModel
 */
public class WebGeneralViewModel extends BaseViewModel {

    public WebGeneralViewModel(Application application) {
        super(application);
    }

}
