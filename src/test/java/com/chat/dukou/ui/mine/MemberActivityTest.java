/*
 * Tests the membership screen and the payment flow. The config must be cached before
 * MemberActivity starts, since the plans come from it. The plan shown first is ordered through
 * payVip. The user's vip level and the quota event on LiveDataBus change only after the server
 * marks the order paid and the app hears a paid answer from Alipay or WeChat. The tests check the
 * server's order parameters, the server's and the stored user's vip, and the CodeHolder event,
 * which stays null when nothing was paid.
 */
package com.chat.dukou.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.chat.dukou.AppTestBase;
import com.chat.dukou.R;
import com.chat.dukou.data.config.ConfigInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.LiveData;
import app.data.api.ApiRepository;
import app.event.LiveDataBus;
import app.pay.PayResultTest;
import f.h.a.sticky.model.CodeHolder;

/**
 * J24: MemberActivity shows the plans of the user's gender from the config, with their
 * privileges and the member's expiry; PayActivity orders the chosen plan (payVip) and pays through
 * Alipay or WeChat, whose stand-ins answer unpaid unless the test gives the answer.
 */
public class MemberActivityTest extends AppTestBase {

    /** The config, as MainActivity caches it at the start. */
    static void cacheConfig() {
        LiveData<ConfigInfo> config = ApiRepository.getInstance(app()).getConfig();
        // An empty observer is enough to make the LiveData load; its value is then read directly.
        config.observeForever(c -> { });
        waitUntil(() -> config.getValue() != null);
        prefs().setConfigInfo(config.getValue());
    }

    /** The mine tab's entry to the member screen. */
    static MemberActivity openMember() {
        cacheConfig();
        // Any started activity serves as the caller, and true is passed as the entry argument.
        MemberActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), true);
        return next(MemberActivity.class);
    }

    /** Pays for the first plan shown to a new user of this gender. */
    static PayActivity openPay(int gender) {
        signIn(gender, "payer");
        openMember().findViewById(R.id.to_pay_tv).performClick();
        return next(PayActivity.class);
    }

    /**
     * Returns the last CodeHolder posted on LiveDataBus, or null when none was posted.
     */
    static CodeHolder quotaEvent() {
        return (CodeHolder) LiveDataBus.getInstance().getLiveData(CodeHolder.TAG).getValue();
    }

    @Test
    public void plansFollowTheUsersGender() {
        signIn(1, "bob");
        List<String> men = texts(openMember().binding.viewPager);
        assertTrue(men.containsAll(List.of("黄金会员", "1个月", "¥ 98", "铂金会员", "3个月", "¥ 268",
                "钻石会员", "1年", "¥ 998", "私信聊天", "速配服务")));
        assertFalse(men.contains("黄金女神"));
        // A user who is not a member has no expiry line on any card.
        assertFalse(men.stream().anyMatch(text -> text.endsWith("到期")));

        signIn(2, "amy");
        List<String> women = texts(openMember().binding.viewPager);
        assertTrue(women.containsAll(List.of("黄金女神", "¥ 68", "铂金女神", "¥ 168", "钻石女神", "¥ 598")));
        assertFalse(women.contains("黄金会员"));
    }

    @Test
    public void configWithoutPlansForTheGenderShowsNone() {
        signIn(2, "amy");
        cacheConfig();
        ConfigInfo config = prefs().getConfigInfo();
        // With the gender-2 plans removed from the cached config, the screen shows no card for a
        // woman.
        config.getUser_vip().getVip().setGender_2(null);
        prefs().setConfigInfo(config);
        MemberActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), true);
        assertEquals(0, next(MemberActivity.class).binding.viewPager.getChildCount());
    }

    @Test
    public void memberSeesWhenThePlanEnds() {
        int uid = server.userId(signIn(2, "amy"));
        server.editUser(uid, u -> {
            u.vip = 5;
            // Noon UTC keeps the date at 2099-06-01 in every zone less than twelve hours from UTC,
            // so the expected label does not depend on the machine.
            u.vip_time = Instant.parse("2099-06-01T12:00:00Z").getEpochSecond();
        });
        WalletActivityTest.storeUser();
        assertTrue(texts(openMember().binding.viewPager).contains("2099-06-01 到期"));
    }

    @Test
    public void alipayAnswersCancelledAndThePlanStaysUnpaid() {
        PayActivity pay = openPay(2);
        int uid = prefs().getUserInfo().getId();
        // The first plan for a woman costs 68.
        assertTrue(texts(pay.getWindow().getDecorView()).contains("68"));
        int toasts = ShadowToast.shownToastCount();
        pay.findViewById(R.id.ll_alipay).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The cancel message is one of the code's hidden (empty) texts.
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // For this plan the order sends vip 4 with mode 1 for Alipay; the WeChat test below sends
        // mode 2.
        assertEquals(Map.of("vip", "4", "mode", "1"), server.lastParams("payVip"));
        // The order is created on the server even though the payment is cancelled, but neither the
        // server's nor the stored vip changes, and no quota event is posted.
        assertTrue(server.lastOrder(uid) != null);
        assertEquals(0, server.user(uid).vip);
        assertEquals(0, prefs().getUserInfo().getVip());
        assertNull(quotaEvent());
    }

    @Test
    public void paidAlipayAnswerReloadsTheUserAndRefreshesTheQuota() throws Exception {
        signIn(2, "payer");
        cacheConfig();
        ActivityController<MemberActivity> member = Robolectric.buildActivity(MemberActivity.class).setup();
        member.get().findViewById(R.id.to_pay_tv).performClick();
        // The member screen is paused while payment runs and resumed at the end, when it must show
        // each card with an expiry date.
        member.pause();
        PayActivity pay = next(PayActivity.class);
        int uid = prefs().getUserInfo().getId();
        // The SDK's next answer is set before the click, so the payment started by the click
        // receives it.
        PayTask.setNextAnswer("9000", "处理成功", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success;ok\"}}");
        pay.findViewById(R.id.ll_alipay).performClick();
        // Alipay's payment notice reaches the server before the app hears the answer: the main
        // looper, which hands the order to Alipay, is not run until the order is marked paid.
        long end = System.currentTimeMillis() + 15000;
        // Polls real time every 10 ms, for up to 15 s.
        while (server.lastOrder(uid) == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        server.markOrderPaid(server.lastOrder(uid));
        // After the paid answer the stored user must reach vip 4 with vip_status 1, and a quota
        // event with code 1 must be posted.
        waitUntil(() -> prefs().getUserInfo().getVip() == 4);
        assertEquals(1, prefs().getUserInfo().getVip_status());
        assertEquals(1, quotaEvent().getCode());
        // back on the member screen: one card for each of the three plans
        member.resume();
        assertEquals(3, member.get().binding.viewPager.getChildCount());
        assertEquals(3, texts(member.get().binding.viewPager).stream().filter(text -> text.endsWith("到期")).count());
    }

    @Test
    public void wechatPayFailsAtOnceAndWechatsAnswerReachesThePayScreen() {
        PayActivity pay = openPay(1);
        int uid = prefs().getUserInfo().getId();
        int toasts = ShadowToast.shownToastCount();
        pay.findViewById(R.id.ll_wechat_pay).performClick();
        // WeChat is not installed: the failure (a hidden text) comes at once and nothing is paid.
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        // The man's first plan is ordered as vip 1 with mode 2.
        assertEquals(Map.of("vip", "1", "mode", "2"), server.lastParams("payVip"));
        assertEquals(0, server.user(uid).vip);
        assertNull(quotaEvent());

        // WeChat's paid answer, after the server's payment notice, reaches the pay screen.
        server.markOrderPaid(server.lastOrder(uid));
        // The answer is delivered only after the order is marked paid, so the user reloaded after
        // it shows vip 1.
        PayResultTest.answerFromWechat(0);
        waitUntil(() -> prefs().getUserInfo().getVip() == 1);
        assertEquals(1, quotaEvent().getCode());
    }
}
