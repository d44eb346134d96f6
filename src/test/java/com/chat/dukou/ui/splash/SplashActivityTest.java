/*
 * Checks the splash screen's two-second timer and which screen it opens next. The first test steps
 * the main looper to 1.9 s to prove nothing starts early, then 0.1 s more. The other tests jump
 * straight to 2 s, and the last one shows that a saved token alone does not count as a session.
 */
package com.chat.dukou.ui.splash;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.ui.home.MainActivity;
import com.chat.dukou.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * J01: the splash waits 2 s, then opens the main screen for a stored session, else login.
 */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void withoutSessionOpensLoginAfterTwoSeconds() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        next(LoginActivity.class);
    }

    @Test
    public void storedSessionOpensMain() {
        signIn(1, "回访");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(MainActivity.class);
    }

    @Test
    public void tokenWithoutLoggedInFlagOpensLogin() {
        // Only a token is saved, without the rest of what signIn stores, so the splash still opens
        // login.
        prefs().saveToken(server.createUser("13800000102", 2, "half", "1992-05-01"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(LoginActivity.class);
    }
}
