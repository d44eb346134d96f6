/*
 * Tests the wallet screens against server state that the test sets directly. A user is signed in,
 * given a balance through editUser and stored in prefs the way the mine tab does it, because the
 * withdrawal and binding screens read the stored user. Results between screens are delivered by
 * hand with receiveResult, since Robolectric does not pass them between activities. To prove that
 * a check runs before any request, the test compares the server's last params for that call, taken
 * before and after, with assertSame.
 */
package com.chat.dukou.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.R;
import com.chat.dukou.data.BuyMemberInfo;
import com.chat.dukou.data.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import androidx.lifecycle.LiveData;
import app.data.api.ApiRepository;

/**
 * J25: the wallet's balance from the server (getUser), the transactions (getPayList, paged), the
 * Alipay payout account (setCard) and a withdrawal with the SMS code (cashOut), with the checks the
 * withdrawal and binding screens make.
 */
public class WalletActivityTest extends AppTestBase {

    /** The current user as the mine tab stores it when it shows. */
    static void storeUser() {
        LiveData<UserInfo> user = ApiRepository.getInstance(app()).getCurrentUser();
        // An empty observer keeps the LiveData active so its request runs. The value it brings is
        // then saved as the stored user.
        user.observeForever(u -> { });
        waitUntil(() -> user.getValue() != null);
        prefs().saveUserInfo(user.getValue());
    }

    /** A signed-in user with this balance; returns the user id. */
    static int userWithBalance(double money) {
        int uid = server.userId(signIn(2, "amy"));
        // The balance is set on the server before storeUser, so the stored user carries it.
        server.editUser(uid, u -> u.money = money);
        storeUser();
        return uid;
    }

    /** The mine tab's entry to the wallet. */
    static WalletActivity openWallet() {
        // launch needs an activity to start from. A plain activity that has been set up serves,
        // and next() takes the wallet it starts.
        WalletActivity.launch(Robolectric.buildActivity(Activity.class).setup().get());
        return next(WalletActivity.class);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void bindAlipayThenWithdrawLowersTheBalance() {
        int uid = userWithBalance(300);
        WalletActivity wallet = openWallet();
        waitUntil(() -> shows(wallet, "300"));

        wallet.titleBar.getItemView(R.id.menu_withdraw_bind).performClick();
        WithdrawWayActivity way = next(WithdrawWayActivity.class);
        way.findViewById(R.id.text_bind_aliplay).performClick();
        BindAlipayActivity bind = next(BindAlipayActivity.class);
        type(bind, R.id.alipay_account_et, "amy@example.com");
        type(bind, R.id.verify_code_et, "王小美");
        bind.findViewById(R.id.confirm_tv).performClick();
        waitForToast("绑定成功！");
        waitUntil(bind::isFinishing);
        // The account and the name are both stored on the server's user.
        assertEquals("amy@example.com", server.user(uid).card);
        assertEquals("王小美", server.user(uid).card_name);
        // The reloaded user is stored before the result, so the screens that check it find it bound.
        assertEquals("amy@example.com", prefs().getUserInfo().getCard());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The bind screen's result is handed back to the payout-way screen, which is then closed,
        // so the wallet is in front again.
        shadowOf(way).receiveResult(bind.getIntent(), Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        way.finish();

        wallet.findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        // The balance of 300 is shown with two decimals.
        assertTrue(shows(withdraw, "当前可提现金额为 300.00"));
        withdraw.findViewById(R.id.text_send_code).performClick();
        waitForToast("短信发送成功，注意查收！");
        type(withdraw, R.id.withdraw_amount_et, "100");
        // The typed code is the last SMS code the server issued for the stored phone number.
        type(withdraw, R.id.verify_code_input, server.lastSmsCode(prefs().getUserInfo().getTel()));
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        waitForToast("提现申请已提交，请耐心等待！");
        // 300 minus the 100 withdrawn leaves 200 on the server. The wallet shows it after it gets
        // the OK result.
        assertEquals(200.0, server.user(uid).money, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        shadowOf(wallet).receiveResult(withdraw.getIntent(), Activity.RESULT_OK, shadowOf(withdraw).getResultIntent());
        waitUntil(() -> shows(wallet, "200"));

        wallet.findViewById(R.id.text_wallet_details).performClick();
        TransactionDetActivity details = next(TransactionDetActivity.class);
        waitUntil(() -> shows(details, "-¥100.00"));
        assertTrue(shows(details, "提现到支付宝"));
    }

    @Test
    public void transactionsComeInPagesOfTen() {
        int uid = server.userId(signIn(2, "amy"));
        // Twelve paid orders give twelve transactions. The first page holds 10, and loading more
        // fetches page 2 with the other 2.
        for (int i = 0; i < 12; i++) {
            LiveData<BuyMemberInfo> order = ApiRepository.getInstance(app()).buyMember(4, 1);
            order.observeForever(o -> { });
            waitUntil(() -> order.getValue() != null);
            // Each order is marked paid on the server, so it appears as a transaction.
            server.markOrderPaid(server.lastOrder(uid));
        }
        openWallet().findViewById(R.id.text_wallet_details).performClick();
        TransactionDetActivity details = next(TransactionDetActivity.class);
        waitUntil(() -> details.adapter.getData().size() == 10);
        assertTrue(shows(details, "开通黄金女神"));
        details.binding.refreshList.refreshLayout.autoLoadMore();
        waitUntil(() -> details.adapter.getData().size() == 12);
        assertEquals("2", server.lastParams("getPayList").get("page"));
    }

    @Test
    public void withdrawalChecksComeBeforeAnythingIsSent() {
        userWithBalance(300);
        openWallet().findViewById(R.id.btn_withdraw).performClick();
        WithdrawActivity withdraw = next(WithdrawActivity.class);
        // Kept so that assertSame can later prove no cashOut request was sent.
        Map<String, String> lastCashOut = server.lastParams("cashOut");
        // A lone decimal point is no amount: the code's message for it is a hidden (empty) text.
        String[][] cases = {{"9.99", "最低提现金额不小于10元！"}, {".", ""}, {"5000.01", "单次提现金额不能大于5000元！"},
                {"300.01", "可提现金额不足！"}};
        type(withdraw, R.id.verify_code_input, "123456");
        // The amounts are refused in order: under 10, not a number, over 5000, and over the 300
        // balance. 300.01 passes the first three checks and fails only the balance check.
        for (String[] c : cases) {
            type(withdraw, R.id.withdraw_amount_et, c[0]);
            withdraw.findViewById(R.id.btn_withdraw).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // An empty code: the code's message for it is a hidden (empty) text.
        type(withdraw, R.id.withdraw_amount_et, "300");
        type(withdraw, R.id.verify_code_input, "");
        // The count shows that a new toast was raised, because an empty text alone could not tell
        // a new toast from no toast.
        int toasts = ShadowToast.shownToastCount();
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertSame(lastCashOut, server.lastParams("cashOut"));
        // The stored balance stays 300.
        assertEquals(300.0, prefs().getUserInfo().getMoney(), 0);
    }

    @Test
    public void bindingNeedsAccountAndName() {
        int uid = userWithBalance(0);
        // start needs an activity to start from, as launch does for the wallet.
        BindAlipayActivity.start(Robolectric.buildActivity(Activity.class).setup().get());
        BindAlipayActivity bind = next(BindAlipayActivity.class);
        Map<String, String> lastSetCard = server.lastParams("setCard");
        type(bind, R.id.verify_code_et, "王小美");
        bind.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请输入支付宝账号！", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.alipay_account_et, "amy@example.com");
        // A single space counts as no name, so the name is trimmed before it is checked.
        type(bind, R.id.verify_code_et, " ");
        bind.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请输入支付宝真实姓名！", ShadowToast.getTextOfLatestToast());
        assertSame(lastSetCard, server.lastParams("setCard"));
        // The server's card stays null because no setCard request was made.
        assertNull(server.user(uid).card);
    }
}
