/*
 * Base for every Robolectric test here. One ApiServer is started for the JVM, and its root URL is
 * handed to the app through the dukou.server system property. The app's static singletons are
 * cleared around each test, so every test sees a fresh Application. The static helpers drive the
 * app: signIn creates a server user and stores a session, waitUntil pumps the main looper while
 * network replies arrive from other threads, and next consumes the next started intent and builds
 * its activity. texts, find and withText search a view tree by the text it shows.
 */
package com.chat.dukou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.chat.dukou.ui.message.ChatActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.LocalChatService;
import com.hyphenate.easeui.ChatProvider;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.chat.dukou.data.UserInfo;
import com.chat.dukou.manager.ActivityStackManager;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.client.ApiClient;
import app.data.api.ApiRepository;
import app.databinding.ListenerHolder;
import app.event.LiveDataBus;
import app.pay.alipay.AlipayPayHelper;
import app.pay.wechat.WxPayHelper;
import app.prefs.PreferenceStore;
import app.util.ChatLoginManager;
import standin.server.ApiServer;

/**
 * Runs the app under Robolectric against the stand-in server, which the app finds through the
 * dukou.server setting, as the README's start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static and shared by every test class, so all tests in the JVM talk to the same server and
     * its accumulated users.
     */
    public static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // @BeforeClass runs for every subclass, and the null check keeps it to a single server.
        if (server == null) {
            server = ApiServer.start(0);
        }
        // The property is set at every class start, not only when the server is created.
        System.setProperty("dukou.server", server.rootUrl());
    }

    /**
     * The app and its stand-ins keep state in static fields made with the first Application; each
     * test starts from none, whatever the test before it left.
     */
    @Before
    @After
    public void resetSingletons() throws Exception {
        PreferenceStore.instance = null;
        ApiRepository.instance = null;
        ApiClient.instance = null;
        LiveDataBus.instance = null;
        ChatLoginManager.instance = null;
        ListenerHolder.instance = null;
        ChatProvider.instance = null;
        ChatActivity.messageCount = 0;
        AlipayPayHelper.payCallback = null;
        WxPayHelper.instance = null;
        WxPayHelper.callback = null;
        // The chat service and UI provider are singletons with state of their own, so they are
        // reset through their own calls instead of being nulled.
        LocalChatService.getInstance().reset();
        UIProvider.getInstance().setCardLevelProvider(null);
        ChatClient.getInstance().chatManager().bindChat(null);
        // The view model factory keeps the first Application, and the picture selector ignores an
        // opening within its double-click time of the last one, on the wall clock.
        clearStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        clearStatic(DoubleUtils.class, "lastClickTime");
    }

    /**
     * The Application registers the screen stack when it starts, before the test, so it is dropped
     * only after.
     */
    @After
    public void forgetScreens() {
        ActivityStackManager.instance = null;
    }

    public static void clearStatic(Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A primitive long field cannot hold null, so it gets 0L; every other field gets null,
        // which suits only object or long fields.
        field.set(null, field.getType() == long.class ? (Object) 0L : null);
    }

    public static App app() {
        // The cast expects Robolectric to have created the app's App class as the Application.
        return (App) RuntimeEnvironment.getApplication();
    }

    public static PreferenceStore prefs() {
        // Each call goes through getInstance, so after resetSingletons it builds a new store for
        // the current Application.
        return PreferenceStore.getInstance(app());
    }

    /**
     * Shared by every sign-in and never reset, so each new user gets a distinct phone number
     * across all tests in the JVM.
     */
    public static int phones = 0;

    /**
     * A signed-in session as login leaves it: a new user with a finished profile on the server,
     * its token, the logged-in flag and the user stored. Returns the token.
     */
    public static String signIn(int gender, String nickname) {
        // The third sign-in in the JVM gives 13700000003; %04d pads to four digits, and past 9999
        // the number only grows longer.
        String token = server.createUser(String.format("1370000%04d", ++phones), gender, nickname, "1995-06-01");
        prefs().saveToken(token);
        prefs().setLoggedIn(true);
        Gson gson = new Gson();
        // The server's view of the user is round-tripped through JSON to turn it into the app's
        // UserInfo, the object the app stores after login.
        prefs().saveUserInfo(gson.fromJson(gson.toJson(server.userView(server.user(server.userId(token)), true)), UserInfo.class));
        return token;
    }

    /**
     * Runs the main looper until the condition holds; network answers arrive from other threads.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // A 15-second ceiling for the condition, measured on the wall clock.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // idle runs every task posted to the main thread, including callbacks from network
            // threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep lets background threads make progress between looper passes.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // fail throws, so a caller never continues past a condition that was not met.
        fail("condition not met in time");
    }

    /**
     * Waits for the next screen the app starts, checks its class and creates it.
     */
    public static <T extends Activity> T next(Class<T> screen) {
        Intent[] intent = new Intent[1];
        // The start is polled because it may come from a callback posted after a network answer.
        waitUntil(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        // setup drives the new activity through its creation lifecycle until it is shown, with the
        // caught intent as its launch intent.
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    public static void waitForToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out; the order is depth-first, with a parent before its children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * True once the view shows a picture from the server's storage: the app's placeholders are
     * 24 px squares, the stored pictures are larger.
     */
    public static boolean showsStoredPicture(ImageView view) {
        // Only the width is compared; any drawable that is not a bitmap counts as no stored
        // picture.
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() > 24;
    }

    public static View withText(Activity activity, String text) {
        // The search covers the whole window from the decor view and returns the first match in
        // depth-first order.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        return view;
    }

    public static View find(View view, String text) {
        // This needs an exact full-text match; unlike texts, find does not skip hidden views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null leaves the choice to the caller; withText turns it into a failed assertion.
        return null;
    }
}
