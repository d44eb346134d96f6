/*
 * Adds no state or behaviour of its own; it only hands the Application to BaseViewModel.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

public class WithdrawWayViewModel extends BaseViewModel {
    public WithdrawWayViewModel(Application application) {
        super(application);
    }
}
