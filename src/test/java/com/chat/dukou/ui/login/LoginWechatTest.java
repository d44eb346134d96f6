/*
 * Tests WeChat login by installing a package with WeChat's name and the signature the SDK expects.
 * A test taps the login button and reads the auth request from the intent sent to that package. It
 * then replies through the SDK's own MMessageActV2 channel so the app's WXEntryActivity receives
 * the response. The tests cover a bound account with a profile, a bound account without one, an
 * unbound openid that binds through the phone and SMS steps, a cancelled auth, and a device
 * without WeChat. The server's wxCode gives the code it associates with an openid.
 */
package com.chat.dukou.ui.login;

import static com.chat.dukou.ui.login.LoginPhoneActivityTest.enterSmsCode;
import static com.chat.dukou.ui.login.LoginPhoneActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.R;
import com.chat.dukou.ui.home.MainActivity;
import com.chat.dukou.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * J04: WeChat login through the WeChat SDK. WeChat itself is not on these machines: each test
 * installs a package under WeChat's name and certificate (the one the SDK checks for), and answers
 * the request the SDK sends it the way WeChat does, by starting the app's wxapi entry activity.
 */
public class LoginWechatTest extends AppTestBase {

    /**
     * Set by tapWechatLogin and by the no-install test, so the login screen stays referenced for
     * the rest of a test.
     */
    public LoginActivity login;

    public static void installWechat() throws ReflectiveOperationException {
        // Reads the SDK's private signature constant by reflection so the installed package passes
        // its signature check.
        java.lang.reflect.Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        // Without this install the SDK sees no WeChat, the case that
        // withoutWechatInstalledAsksToInstallIt covers.
        shadowOf(app().getPackageManager()).installPackage(wechat);
    }

    /**
     * Taps WeChat login on the login screen and returns the auth request WeChat receives.
     */
    public SendAuth.Req tapWechatLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.agree_cb).performClick();
        login.findViewById(R.id.item_wechat_login).performClick();
        // The SDK sends the request by starting an activity in WeChat's package; the extras hold
        // the serialized request.
        Intent toWechat = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getComponent().getPackageName());
        // SendAuth.Req(Bundle) reads the request back so its scope and state can be checked and
        // echoed.
        return new SendAuth.Req(toWechat.getExtras());
    }

    /**
     * WeChat's answer: the SDK's own channel builds the intent (as from WeChat's package), WeChat
     * adds its token, and the app's entry activity is started with it.
     */
    public static void answer(SendAuth.Req req, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // Echoes the request's state, as a reply to that request carries it.
        resp.state = req.state;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Targets the app's wxapi entry activity, the class the response is delivered to.
        args.targetPkgName = app().getPackageName();
        args.targetClassName = app().getPackageName() + ".wxapi.WXEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The wrapper reports WeChat's package name so the sent intent appears to come from
        // WeChat.
        MMessageActV2.send(new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Adds the token extra WeChat puts on its reply before the entry activity reads the
        // intent.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        // The entry activity hands the response on and finishes at once.
        assertTrue(entry.get().isFinishing());
    }

    @Test
    public void boundAccountLogsIn() throws Exception {
        String token = server.createUser("13906000011", 1, "boundwx", "1993-02-01");
        // Binds the openid to the existing account so the login resolves to it.
        server.editUser(server.userId(token), u -> u.openid = "o-bound-6");
        installWechat();
        SendAuth.Req req = tapWechatLogin();
        // The app asks for the userinfo scope.
        assertEquals("snsapi_userinfo", req.scope);
        answer(req, BaseResp.ErrCode.ERR_OK, server.wxCode("o-bound-6"));

        Intent[] main = new Intent[1];
        waitUntil(() -> (main[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertEquals(server.userId(token), server.userId(prefs().getToken()));
        assertEquals("boundwx", prefs().getUserInfo().getNickname());
        assertTrue(prefs().isLoggedIn());
    }

    @Test
    public void boundAccountWithoutProfileGoesToSignUp() throws Exception {
        // This account has a phone but no profile, so login continues to the sex step instead of
        // the main screen.
        String token = server.signIn("13906000013");
        server.editUser(server.userId(token), u -> u.openid = "o-bare-6");
        installWechat();
        answer(tapWechatLogin(), BaseResp.ErrCode.ERR_OK, server.wxCode("o-bare-6"));

        next(LoginSelectSexActivity.class);
        assertEquals(server.userId(token), server.userId(prefs().getToken()));
        assertFalse(prefs().isLoggedIn());
    }

    @Test
    public void unboundWechatBindsThroughPhoneSteps() throws Exception {
        String token = server.createUser("13906000012", 2, "phoneonly", "1995-08-01");
        installWechat();
        answer(tapWechatLogin(), BaseResp.ErrCode.ERR_OK, server.wxCode("o-new-6"));

        // An unknown openid leads to the phone page in bind mode, with its title and button text
        // changed.
        LoginPhoneActivity phone = next(LoginPhoneActivity.class);
        withText(phone, "绑定手机号");
        withText(phone, "绑定并登录");
        // The openid is kept locally so the later smsLogin can send it.
        assertEquals("o-new-6", prefs().getUserInfo().getOpenid());
        // The same config wait as in openPhonePage is needed before the phone step.
        waitUntil(() -> prefs().getConfigInfo() != null);
        type(phone, R.id.phone_et, "13906000012");
        phone.findViewById(R.id.complete_button).performClick();
        enterSmsCode(next(LoginVerifyActivity.class), "13906000012");

        Intent[] main = new Intent[1];
        waitUntil(() -> (main[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        // smsLogin carries the openid, and the server binds it to the phone's existing account.
        assertEquals("o-new-6", server.lastParams("smsLogin").get("openid"));
        assertEquals("o-new-6", server.user(server.userId(token)).openid);
        assertTrue(prefs().isLoggedIn());
    }

    @Test
    public void cancelledAuthShowsMessageAndStays() throws Exception {
        installWechat();
        // A cancel carries no code.
        answer(tapWechatLogin(), BaseResp.ErrCode.ERR_USER_CANCEL, null);
        waitForToast("已取消微信登录");
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(prefs().isLoggedIn());
    }

    @Test
    public void withoutWechatInstalledAsksToInstallIt() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.agree_cb).performClick();
        login.findViewById(R.id.item_wechat_login).performClick();
        waitForToast("请先安装微信");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
