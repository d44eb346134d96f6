/*
 * Adds nothing to its base view model beyond the constructor that takes the Application.
 */
package com.chat.dukou.ui.recommend.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

public class SpeedDatingViewModel extends BaseViewModel {

    public SpeedDatingViewModel(Application application) {
        super(application);
    }

}
