/*
 * Tests two mine-tab screens. The invite screen's confirm button copies a share text containing
 * the signed-in user's invite code, and the first row of the FAQ list opens PactActivity with the
 * article's category id.
 */
package com.chat.dukou.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chat.dukou.R;
import com.chat.dukou.ui.login.PactActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.home.MineFragment;

/**
 * J27: the invite text copied from the mine tab's invite entry; the FAQ list opening an article.
 */
public class InviteAndProblemsTest extends MineTestBase {

    @Test
    public void inviteTextCopied() {
        String token = signInWithConfig(2, "Mei");
        String code = server.user(server.userId(token)).invite_code;
        MineFragment mine = mineTab();
        // The income text fills once the tab's user data has loaded, so the invite entry is
        // clicked only after that.
        waitUntil(() -> mine.binding.incomeText.length() > 0);
        mine.getView().findViewById(R.id.invite_constraint).performClick();
        InviteCodeActivity invite = next(InviteCodeActivity.class);
        // The invite code is shown as the screen's title.
        assertEquals(code, invite.binding.titleText.getText().toString());
        invite.findViewById(R.id.confirm_bt).performClick();
        waitForToast("复制成功！");
        // The expected text ends in an ASCII quote after the code, not the curly quote that opens
        // it; SettingsTest.clipboard reads the clipboard back.
        assertEquals("邀请解锁你的渡口，到应用市场搜索下载“渡口Love”，打开你的秘密花园，您的邀请码是“" + code + "\"",
                SettingsTest.clipboard());
    }

    @Test
    public void problemOpensItsArticle() {
        signInWithConfig(2, "Mei");
        CommonProblemActivity problems = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        View first = row(problems.binding.listView, 0);
        assertEquals("如何完成实名认证？", ((TextView) first.findViewById(R.id.nickname_tv)).getText().toString());
        // The list holds four problems.
        assertEquals(4, problems.adapter.getItemCount());
        first.performClick();
        // PactActivity (the agreements' screen) shows the article with this id, its title as title.
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(PactActivity.class.getName(), opened.getComponent().getClassName());
        // Both extras are read with 0 as default, so the asserted values prove the intent set
        // them.
        assertEquals(2, opened.getIntExtra("entrySource", 0));
        assertEquals(101, opened.getIntExtra("categoryId", 0));
    }
}
