/*
 * Launches the splash screen and advances the main looper's clock two seconds so its delayed start
 * fires. It then builds whatever activity the splash started and prints that activity's class and
 * visible texts to standard output. Nothing is asserted; it is a manual entry point that reuses
 * AppTestBase's server and helpers.
 */
package com.chat.dukou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.chat.dukou.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The program's start under Robolectric (README): launches SplashActivity, lets its 2 s pass and
 * prints the screen it reached with the texts that screen shows. Run by name, not by `mvn test`.
 */
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + server.rootUrl());
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This expects the splash to start a screen within those two seconds; otherwise intent is
        // null and the next line throws.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Twenty-five passes of 20 ms each give the reached screen about half a second for its
        // network answers before its texts are printed.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("Reached: " + activity.getClass().getSimpleName());
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
