/*
 * Tracks live activities by adding each in onActivityCreated and removing it in
 * onActivityDestroyed; the other lifecycle callbacks do nothing. One shared instance is created
 * lazily by getInstance. finishAll asks every listed activity to finish, and the list shrinks
 * later as each destroy callback arrives.
 */
package com.chat.dukou.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens that are open, in the order they were created. App registers it for the
 * activity lifecycle, so every screen is tracked from creation to destruction.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    public static ActivityStackManager instance;

    /**
     * Creation order, so index 0 is the oldest activity still alive.
     */
    public final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * Finishes every open screen; they leave the stack as they are destroyed.
     */
    public void finishAll() {
        // Loops over a copy, so a destroy callback that removes an entry during the loop cannot
        // change the list being walked and throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
