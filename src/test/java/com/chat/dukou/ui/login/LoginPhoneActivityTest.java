/*
 * Walks phone login from the login screen with the agreement ticked. The path runs through the
 * phone page, the invite-code page when the config asks for one, and the SMS code page. It ends at
 * the sex step for a new account or at the main screen for a registered one. openPhonePage waits
 * for the config to be stored, and enterSmsCode reads the code the server recorded for the number.
 * Each test then checks what smsLogin received and what the prefs hold afterwards.
 */
package com.chat.dukou.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.R;
import com.chat.dukou.ui.home.MainActivity;
import com.chat.dukou.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Map;

/**
 * J03: phone login and the start of sign-up: checkTel, the invite step when the config asks for
 * one, the SMS code the stand-in server sends, smsLogin and getUser.
 */
public class LoginPhoneActivityTest extends AppTestBase {

    /**
     * Sets the text directly on the view found by id, which must be an EditText for the cast.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The login screen with the agreement ticked, on the phone page, once its config has arrived.
     */
    public static LoginPhoneActivity openPhonePage(LoginActivity login) {
        // Ticking comes first; without it the phone button only shows a toast, as
        // LoginActivityTest shows.
        login.findViewById(R.id.agree_cb).performClick();
        withText(login, "手机号登录").performClick();
        LoginPhoneActivity phone = next(LoginPhoneActivity.class);
        // Waiting for the config keeps the phone step from running before the invite requirement
        // is known.
        waitUntil(() -> prefs().getConfigInfo() != null);
        return phone;
    }

    /**
     * Types the code the server sent to this phone, as a user reads it from the SMS.
     */
    public static void enterSmsCode(LoginVerifyActivity verify, String tel) {
        // The code may be recorded after the verify page opens, so it is polled for before typing.
        waitUntil(() -> server.lastSmsCode(tel) != null);
        type(verify, R.id.verify_code_input, server.lastSmsCode(tel));
        verify.findViewById(R.id.btnNext).performClick();
    }

    @Test
    public void newPhoneSignsUpWithInviteCode() {
        String inviter = server.createUser("13906000001", 1, "inviter", "1990-01-01");
        // The inviter's code is read from the server's record rather than written into the test.
        String inviteCode = server.user(server.userId(inviter)).invite_code;
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LoginPhoneActivity phone = openPhonePage(next(LoginActivity.class));

        // An empty phone field is refused with a toast.
        phone.findViewById(R.id.complete_button).performClick();
        waitForToast("请输入手机号");
        type(phone, R.id.phone_et, "13906000002");
        phone.findViewById(R.id.complete_button).performClick();

        // The seeded config asks new accounts for an invite code.
        LoginInviteCodeActivity invite = next(LoginInviteCodeActivity.class);
        invite.findViewById(R.id.complete_button).performClick();
        waitForToast("请输入邀请码");
        // The spaces around the code check that it is trimmed, since the server later shows the
        // inviter linked.
        type(invite, R.id.invite_code_et, " " + inviteCode + " ");
        invite.findViewById(R.id.complete_button).performClick();

        LoginVerifyActivity verify = next(LoginVerifyActivity.class);
        withText(verify, "验证码已发送至 13906000002");
        waitForToast("短信发送成功，注意查收！");
        // An empty code field is refused before the real code is typed.
        verify.findViewById(R.id.btnNext).performClick();
        waitForToast("请输入验证码");
        enterSmsCode(verify, "13906000002");

        // No gender yet: sign-up goes on, the session is not marked logged in.
        next(LoginSelectSexActivity.class);
        // smsLogin must carry the invite code and no openid, as this is not a WeChat login.
        Map<String, String> sent = server.lastParams("smsLogin");
        assertEquals(inviteCode, sent.get("invite_code"));
        assertFalse(sent.containsKey("openid"));
        String token = prefs().getToken();
        assertEquals("13906000002", server.user(server.userId(token)).tel);
        assertEquals(server.userId(inviter), server.user(server.userId(token)).inviter_id);
        // Gender 0 is the unchosen value, and the session stays not logged in until sign-up
        // finishes.
        assertEquals(0, prefs().getUserInfo().getGender());
        assertFalse(prefs().isLoggedIn());
    }

    @Test
    public void registeredPhoneLogsInWithoutInviteStep() {
        String old = server.createUser("13906000003", 2, "registered", "1994-03-01");
        // The user already exists, so the phone step goes straight to SMS verification with no
        // invite page.
        LoginPhoneActivity phone = openPhonePage(Robolectric.buildActivity(LoginActivity.class).setup().get());
        type(phone, R.id.phone_et, "13906000003");
        phone.findViewById(R.id.complete_button).performClick();

        LoginVerifyActivity verify = next(LoginVerifyActivity.class);
        enterSmsCode(verify, "13906000003");

        // A one-element array lets the lambda keep the started intent for the assertions below.
        Intent[] main = new Intent[1];
        waitUntil(() -> (main[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertEquals(server.userId(old), server.userId(prefs().getToken()));
        assertEquals("registered", prefs().getUserInfo().getNickname());
        assertTrue(prefs().isLoggedIn());
        Map<String, String> sent = server.lastParams("smsLogin");
        // No invite code is sent for a registered number.
        assertFalse(sent.containsKey("invite_code"));
        assertFalse(sent.containsKey("openid"));
    }

    @Test
    public void wrongSmsCodeStaysOnVerifyPage() {
        LoginPhoneActivity phone = openPhonePage(Robolectric.buildActivity(LoginActivity.class).setup().get());
        server.createUser("13906000004", 1, "wrong", "1991-01-01");
        type(phone, R.id.phone_et, "13906000004");
        phone.findViewById(R.id.complete_button).performClick();
        LoginVerifyActivity verify = next(LoginVerifyActivity.class);
        waitUntil(() -> server.lastSmsCode("13906000004") != null);
        // Picks a code that must differ from the real one: 111111 only when the real code is
        // 000000, otherwise 000000.
        String wrong = server.lastSmsCode("13906000004").equals("000000") ? "111111" : "000000";
        type(verify, R.id.verify_code_input, wrong);
        verify.findViewById(R.id.btnNext).performClick();

        waitForToast("验证码错误或已过期");
        assertNull(shadowOf(app()).getNextStartedActivity());
        // No token is stored after the rejected code.
        assertEquals("", prefs().getToken());
    }
}
