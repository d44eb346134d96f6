/*
 * Checks the login screen reached through the splash. Its agreement and privacy links each open
 * the agreement screen with a matching title and rendered content. Its login buttons refuse to
 * proceed unless the agreement box is ticked. withText, next and waitUntil come from AppTestBase;
 * ShadowToast counts and reads the refusal toasts.
 */
package com.chat.dukou.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.R;
import com.chat.dukou.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J02: the login screen's agreement links and its agreement box.
 */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void linksShowAgreementAndPrivacyPolicy() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With no session, the splash leads to the login screen after its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginActivity login = next(LoginActivity.class);

        withText(login, "《用户协议》").performClick();
        PactActivity agreement = next(PactActivity.class);
        withText(agreement, "用户协议");
        TextView content = agreement.findViewById(R.id.content_tv);
        // Content loads asynchronously, so it is polled; the absence of <p> shows the HTML is
        // rendered rather than shown as tags.
        waitUntil(() -> content.getText().toString().contains("欢迎使用本应用"));
        assertFalse(content.getText().toString().contains("<p>"));

        withText(login, "《隐私政策》").performClick();
        PactActivity privacy = next(PactActivity.class);
        withText(privacy, "隐私政策");
        waitUntil(() -> ((TextView) privacy.findViewById(R.id.content_tv)).getText().toString().contains("我们重视您的个人信息保护"));
    }

    @Test
    public void loginButtonsRefuseWhileAgreementUnticked() {
        // Built directly rather than through the splash; the agreement box starts unticked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.item_phone_login).performClick();
        login.findViewById(R.id.item_wechat_login).performClick();
        // Ticked, then unticked again: still refused.
        login.findViewById(R.id.agree_cb).performClick();
        // A second click unticks the box again.
        login.findViewById(R.id.agree_cb).performClick();
        login.findViewById(R.id.item_phone_login).performClick();

        // Three refused taps give three toasts, all with the same prompt.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("请勾选我已阅读用户协议及隐私政策！", ShadowToast.getTextOfLatestToast());
        // No screen at all was started by the refused taps.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
