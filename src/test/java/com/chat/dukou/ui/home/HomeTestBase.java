package com.chat.dukou.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.ui.splash.SplashActivity;
import com.hyphenate.chat.LocalChatService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

import app.event.StickyLiveDataBus;
import app.ui.home.RecommendFragment;
import app.util.ChatManager2;

/**
 * The home screens' tests: a signed-in start through the splash, and the singletons these screens
 * add (chat manager, chat service, event bus) reset around each test.
 */
public abstract class HomeTestBase extends AppTestBase {

    public static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * The view model factory also keeps the first Application, so view models of later tests
     * would read that one's preferences (the push registration id among them). Reset before (other
     * tests may have left them) and after.
     */
    @Before
    @After
    public void resetHomeSingletons() throws Exception {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        ChatManager2.instance = null;
        StickyLiveDataBus.stickyLiveDataBus = null;
        LocalChatService.getInstance().reset();
    }

    /**
     * Signs in, runs the splash and returns the main screen it opens, with its permission request
     * answered (granted as the test set) and its first list loaded.
     */
    public static MainActivity startMain() {
        signIn(1, "我");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = next(MainActivity.class);
        assertEquals(PERMISSION_REQUEST, shadowOf(app()).getNextStartedActivity().getAction());
        int[] grants = new int[main.permissions.length];
        for (int i = 0; i < grants.length; i++) {
            grants[i] = app().checkSelfPermission(main.permissions[i]);
        }
        main.onRequestPermissionsResult(123, main.permissions, grants);
        waitUntil(() -> recommend(main).binding.refreshList.adapter.getData().size() > 0);
        return main;
    }

    public static RecommendFragment recommend(MainActivity main) {
        return (RecommendFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecommendFragment).findFirst().get();
    }
}
