/*
 * Gives home-screen tests a shared start. It signs in and lets the splash's delay pass on the main
 * looper so the splash opens MainActivity. It answers that screen's permission request with
 * whatever permissions the test already granted, then waits for the recommend list's first load.
 * recommend finds the RecommendFragment among the main screen's fragments so tests can inspect it.
 */
package com.chat.dukou.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.ui.splash.SplashActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

import app.ui.home.RecommendFragment;

/**
 * The home screens' tests: a signed-in start through the splash.
 */
public abstract class HomeTestBase extends AppTestBase {

    /**
     * The action the platform's permission request starts an activity with, used to confirm that
     * MainActivity asked for permissions.
     */
    public static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Signs in, runs the splash and returns the main screen it opens, with its permission request
     * answered (granted as the test set) and its first list loaded.
     */
    public static MainActivity startMain() {
        signIn(1, "我");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Two seconds of virtual time cover the splash's delay before it starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(MainActivity.class);
        assertEquals(PERMISSION_REQUEST, shadowOf(app()).getNextStartedActivity().getAction());
        // Each result is what the app context holds for that permission, so a test that granted
        // location before startMain gets it granted here and the rest are denied.
        int[] grants = new int[main.permissions.length];
        for (int i = 0; i < grants.length; i++) {
            grants[i] = app().checkSelfPermission(main.permissions[i]);
        }
        // The answer is delivered by calling onRequestPermissionsResult directly, since no
        // permission dialog runs under Robolectric.
        main.onRequestPermissionsResult(123, main.permissions, grants);
        waitUntil(() -> recommend(main).binding.refreshList.adapter.getData().size() > 0);
        return main;
    }

    public static RecommendFragment recommend(MainActivity main) {
        // findFirst().get() throws if the main screen holds no RecommendFragment.
        return (RecommendFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendFragment).findFirst().get();
    }
}
