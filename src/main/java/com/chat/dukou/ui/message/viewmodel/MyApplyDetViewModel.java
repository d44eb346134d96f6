/*
 * Adds nothing to BaseViewModel; the screen using it relies only on inherited members.
 */
package com.chat.dukou.ui.message.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

public class MyApplyDetViewModel extends BaseViewModel {
    public MyApplyDetViewModel(Application application) {
        super(application);
    }
}
