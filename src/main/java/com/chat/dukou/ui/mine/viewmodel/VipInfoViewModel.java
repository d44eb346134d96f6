/*
 * Holds no state or methods of its own; only passes the Application to BaseViewModel.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

public class VipInfoViewModel extends BaseViewModel {

    public VipInfoViewModel(Application application) {
        super(application);
    }


}
