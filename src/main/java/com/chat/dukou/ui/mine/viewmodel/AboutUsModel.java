/*
 * Holds no state of its own and adds nothing to BaseViewModel.
 */
package com.chat.dukou.ui.mine.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

public class AboutUsModel extends BaseViewModel {

    public AboutUsModel(Application application) {
        super(application);
    }
}
