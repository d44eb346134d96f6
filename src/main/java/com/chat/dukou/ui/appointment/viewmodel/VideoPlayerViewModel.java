/*
 * View model for the video player screen; it adds nothing to BaseViewModel beyond its constructor.
 */
package com.chat.dukou.ui.appointment.viewmodel;

import android.app.Application;

import com.chat.dukou.base.viewmodel.BaseViewModel;

public class VideoPlayerViewModel extends BaseViewModel {
    public VideoPlayerViewModel(Application application) {
        super(application);
    }
}
