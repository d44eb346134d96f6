package com.chat.dukou.base.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.data.api.ApiRepository;
import app.prefs.PreferenceStore;
import app.ui.base.holder.LiveDataHolder;

/**
 * Base view model. It is added as a lifecycle observer by BaseActivity, so the empty hooks below
 * are override points.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    public Application application;
    public ApiRepository dataRepository;
    public PreferenceStore appHelper;

    /**
     * Keep this single Application constructor shape in subclasses so the default factory can
     * create them.
     */
    public BaseViewModel(Application application) {
        super(application);
        this.application = application;
        this.dataRepository = ApiRepository.getInstance(this.application);
        appHelper = PreferenceStore.getInstance(this.application);
    }

    public void showMessage(String msg) {
        // Every BaseActivity observes stringEvent and shows the value as a toast.
        LiveDataHolder.stringEvent.setValue(msg);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

    }
}
