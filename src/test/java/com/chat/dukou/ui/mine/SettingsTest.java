/*
 * Tests the settings screen and the screens it opens: cache size and clearing, exit to login,
 * account security with WeChat binding and a deletion request, the blacklist, the report list, the
 * about links and feedback. settings() enters through the mine tab once the tab has loaded the
 * user, so each test signs in first. Tests that touch the chat SDK log it in through
 * ChatLoginManager beforehand. Results are checked on both sides: what the screen shows or toasts,
 * and what the server or the chat client then holds.
 */
package com.chat.dukou.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.chat.dukou.R;
import com.chat.dukou.ui.appointment.ReportListActivity;
import com.chat.dukou.ui.login.LoginActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import app.data.api.ApiRepository;
import app.ui.home.MineFragment;
import app.util.ChatLoginManager;
import standin.server.Model.Feedback;

/**
 * J26: settings (cache, exit) and the screens they open.
 */
public class SettingsTest extends MineTestBase {

    public static SetActivity settings() {
        MineFragment mine = mineTab();
        // The settings entry is clicked only after the tab shows user text, that is, after its
        // first load has finished.
        waitUntil(() -> mine.binding.incomeText.length() > 0);
        mine.getView().findViewById(R.id.mine_setting).performClick();
        return next(SetActivity.class);
    }

    public static String clipboard() {
        // Reads the first item of the primary clip as text. There is nothing to read until
        // something has been copied.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    @Test
    public void clearsCacheAndExitsToLogin() throws Exception {
        signInWithConfig(1, "Lin");
        // Logs the chat client in, so the exit below has a chat session to end.
        ChatLoginManager.getInstance(app()).login(null);
        File cached = new File(app().getCacheDir(), "image_cache/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3072 bytes, which the screen shows as 3.0KB (3072 / 1024).
            out.write(new byte[3072]);
        }
        SetActivity set = settings();
        assertEquals("3.0KB", set.binding.secondText.getText().toString());
        set.findViewById(R.id.setting_layout_clear_cache).performClick();
        assertFalse(cached.exists());
        // Clearing the cache leaves the chat login in place.
        assertTrue(ChatClient.getInstance().isLoggedInBefore());

        set.findViewById(R.id.btn_exit).performClick();
        next(LoginActivity.class);
        // Exit logs out of chat, clears the stored user and finishes the settings screen while it
        // opens login.
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
        assertNull(prefs().getUserInfo());
        assertTrue(set.isFinishing());
    }

    @Test
    public void bindsWechatAndRequestsDeletion() {
        String token = signInWithConfig(1, "Lin");
        SetActivity set = settings();
        set.findViewById(R.id.text_account_security).performClick();
        AccountSecurityActivity account = next(AccountSecurityActivity.class);
        assertEquals("未绑定", account.binding.toolbarTtileText.getText().toString());
        account.findViewById(R.id.bind_bt).performClick();
        // The bind button first checks whether WeChat is installed. Under Robolectric it is not,
        // so the code is handed in directly below.
        waitForToast("请先安装微信");
        // WeChat's answer, as the login helper hands it on once WeChat has signed the user in.
        account.new WechatBindCallback().deliver(server.wxCode("o_lin_wechat"));
        // Once the server accepts the code, the screen switches to the bound state, and the server
        // stores the openid the code was made for.
        waitUntil(() -> "已绑定".contentEquals(account.binding.toolbarTtileText.getText()));
        assertEquals("o_lin_wechat", server.user(server.userId(token)).openid);

        account.findViewById(R.id.logout_bt).performClick();
        LogoutActivity logout = next(LogoutActivity.class);
        // Waits for the deletion notice to load before pressing the confirm button.
        waitUntil(() -> "注销须知".contentEquals(logout.binding.secondaryText.getText()));
        logout.findViewById(R.id.logout_bt).performClick();
        waitForToast("申请注销成功，请耐心等待处理！");
        // The request only marks the user on the server, and the deletion screen then closes.
        assertTrue(server.user(server.userId(token)).cancel_requested);
        assertTrue(logout.isFinishing());
    }

    @Test
    public void blacklistListsAndRemoves() throws Exception {
        signInWithConfig(1, "Lin");
        ChatLoginManager.getInstance(app()).login(null);
        waitUntil(() -> ChatClient.getInstance().isLoggedInBefore());
        // Blacklists user 10003 in the chat SDK. The screen then lists that user with the nickname
        // and avatar the server holds.
        EMClient.getInstance().contactManager().addUserToBlackList("10003", false);
        SetActivity set = settings();
        set.findViewById(R.id.setting_layout_blacklist).performClick();
        BlacklistActivity blacklist = next(BlacklistActivity.class);
        TextView name = row(blacklist.binding.recyclerView, 0).findViewById(R.id.nickname_tv);
        assertEquals("苏晴", name.getText().toString());
        waitUntil(() -> showsStoredPicture(row(blacklist.binding.recyclerView, 0).findViewById(R.id.avatar_iv)));
        row(blacklist.binding.recyclerView, 0).findViewById(R.id.remove_blacklist_tv).performClick();
        waitForToast("移除拉黑成功！");
        // Removal goes through the chat SDK, which leaves its blacklist empty, and the adapter
        // drops the row.
        assertEquals(Collections.emptyList(), EMClient.getInstance().contactManager().getBlackListUsernames());
        assertEquals(0, blacklist.adapter.getItemCount());
    }

    @Test
    public void reportsListAndOpen() {
        signInWithConfig(1, "Lin");
        boolean[] sent = new boolean[1];
        // reportUser is called directly to create one report. The one-slot array carries the
        // LiveData's answer out of the observer, and the wait below holds until it is true.
        ApiRepository.getInstance(app()).reportUser(10005, 3, null).observeForever(ok -> sent[0] = ok);
        waitUntil(() -> sent[0]);
        SetActivity set = settings();
        set.findViewById(R.id.setting_layout_review).performClick();
        ReportListActivity reports = next(ReportListActivity.class);
        android.view.View report = row(reports.binding.listView.recyclerView, 0);
        assertEquals("周雨桐", ((TextView) report.findViewById(R.id.nickname_tv)).getText().toString());
        assertEquals("举报原因：骚扰辱骂", ((TextView) report.findViewById(R.id.reason_content_tv)).getText().toString());
        assertEquals("处理中", ((TextView) report.findViewById(R.id.status_tv)).getText().toString());
        waitUntil(() -> showsStoredPicture(row(reports.binding.listView.recyclerView, 0).findViewById(R.id.avatar_iv)));
        report.performClick();
        ReportDetActivity det = next(ReportDetActivity.class);
        // The detail screen receives the clicked report, which carries the reported user 10005 and
        // type 3 sent above.
        assertEquals(10005, det.reportInfo.getReport_user_id());
        assertEquals(3, det.reportInfo.getType());
    }

    @Test
    public void aboutCopiesAndOpensOnlyValidLinks() {
        signInWithConfig(1, "Lin");
        SetActivity set = settings();
        set.findViewById(R.id.text_about_us).performClick();
        AboutUsActivity about = next(AboutUsActivity.class);
        about.findViewById(R.id.copy_bt).performClick();
        waitForToast("复制成功！");
        // Copying puts the address that the screen shows on the clipboard.
        assertEquals("service@example.com", clipboard());
        about.findViewById(R.id.action_bt).performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com", opened.getDataString());

        // A link without a scheme is refused: a toast names it and no activity starts.
        about.binding.primaryText.setText("www.example.com");
        about.findViewById(R.id.action_bt).performClick();
        waitForToast("www.example.com 该网址无效！");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void feedbackSentWithPicture() throws Exception {
        String token = signInWithConfig(1, "Lin");
        SetActivity set = settings();
        set.findViewById(R.id.setting_layout_feedback).performClick();
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // The picture can be uploaded only once the screen has its upload token.
        waitUntil(() -> feedback.uploadToken != null);
        feedback.findViewById(R.id.avatar_image).performClick();
        pickPicture(feedback);
        waitForToast("上传成功！");
        feedback.binding.inputEdit.setText("列表加载有点慢");
        feedback.findViewById(R.id.sure_tv).performClick();
        waitForToast("反馈成功！");
        assertTrue(feedback.isFinishing());
        Feedback sent = server.feedbacks().get(server.feedbacks().size() - 1);
        assertEquals("列表加载有点慢", sent.content);
        // The feedback carries the path the upload produced as its first image, together with the
        // signed-in user's id.
        assertEquals(feedback.uploadPath, sent.image[0]);
        assertEquals(server.userId(token), sent.user_id);
    }

    @Test
    public void feedbackRefusesEmptyAndShortText() {
        signInWithConfig(1, "Lin");
        // The count is kept so the test can show that nothing was sent.
        int sent = server.feedbacks().size();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedback.findViewById(R.id.sure_tv).performClick();
        waitForToast("输入您的建议！");
        // The text is 5 characters with its spaces but 3 without. Because it is refused as shorter
        // than 5, the spaces are not counted.
        feedback.binding.inputEdit.setText(" 太慢了 ");
        feedback.findViewById(R.id.sure_tv).performClick();
        waitForToast("建议文字不少于5个字！");
        assertEquals(sent, server.feedbacks().size());
        assertFalse(feedback.isFinishing());
    }
}
