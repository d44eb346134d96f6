/*
 * Exercises the mine tab against the test ApiServer. Each test edits a signed-in user on the
 * server, opens the tab through mineTab, and pumps the main looper until the server's answer
 * reaches the fragment's binding. The grade rules are checked directly on GradeUtils.bindGradeText
 * with a bare TextView. The verification test also reads the server's stored user after the tap,
 * so it checks more than the label.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.chat.dukou.R;
import com.chat.dukou.ui.message.KefuChatActivity;
import com.chat.dukou.ui.mine.InviteCodeActivity;
import com.chat.dukou.ui.mine.MemberActivity;
import com.chat.dukou.ui.mine.MineTestBase;
import com.chat.dukou.ui.mine.MyAppointmentActivity;
import com.chat.dukou.ui.mine.PersonalInfoActivity;
import com.chat.dukou.ui.mine.SetActivity;
import com.chat.dukou.ui.mine.WalletActivity;
import com.chat.dukou.util.GradeUtils;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * J21: the mine tab shows the server's current user with the grade label and opens its screens;
 * J23 from the tab: the face verification marks the user verified on the server.
 */
public class MineFragmentTest extends MineTestBase {

    @Test
    public void showsCurrentUserFromServerWithGrade() {
        String token = signInWithConfig(1, "Lin");
        // The edit happens after sign-in but before the tab opens, so the tab's first load must
        // read these values from the server rather than from the user that signIn stored.
        server.editUser(server.userId(token), u -> {
            u.nickname = "Lin Feng";
            u.verify = 1;
            u.vip = 2;
            // vip_time is in seconds, one day ahead, so the plan still counts as running when the
            // tab loads.
            u.vip_time = System.currentTimeMillis() / 1000 + 86400;
        });
        MineFragment mine = mineTab();
        // Waiting on the nickname shows the server's answer has been bound; the checks below read
        // fields filled by that same answer.
        waitUntil(() -> "Lin Feng".contentEquals(mine.binding.incomeText.getText()));
        assertEquals("铂金会员", mine.binding.weightText.getText().toString());
        assertEquals("已认证", mine.binding.signatureText.getText().toString());
        // The leading number comes from the birth date that signIn gives every user, then four
        // spaces, then the server's id for this user.
        assertEquals("31    ID: " + server.userId(token), mine.binding.heightText.getText().toString());
        // The tab also writes the fetched user back into the preferences, replacing the nickname
        // stored at sign-in.
        assertEquals("Lin Feng", prefs().getUserInfo().getNickname());
    }

    @Test
    public void entriesOpenTheirScreens() {
        signInWithConfig(1, "Lin");
        MineFragment mine = mineTab();
        // Clicks are only made once a user is bound, so every entry has its data behind it.
        waitUntil(() -> mine.binding.incomeText.length() > 0);
        // entries and screens are parallel arrays: the view at index i must open the activity at
        // index i, and three different views lead to the personal info screen.
        int[] entries = {R.id.avatar_image, R.id.mine_income, R.id.weight_text, R.id.mine_wallet_constraint,
                R.id.mine_vip, R.id.mine_message, R.id.mine_appoint, R.id.invite_constraint, R.id.mine_setting};
        Class<?>[] screens = {PersonalInfoActivity.class, PersonalInfoActivity.class, PersonalInfoActivity.class,
                WalletActivity.class, MemberActivity.class, KefuChatActivity.class, MyAppointmentActivity.class,
                InviteCodeActivity.class, SetActivity.class};
        for (int i = 0; i < entries.length; i++) {
            mine.getView().findViewById(entries[i]).performClick();
            // A one-element array lets the lambda hand out the intent it polled.
            Intent[] opened = new Intent[1];
            // getNextStartedActivity consumes the intent, so each pass sees only the screen its
            // own click started.
            waitUntil(() -> (opened[0] = shadowOf(app()).getNextStartedActivity()) != null);
            assertEquals(screens[i].getName(), opened[0].getComponent().getClassName());
        }
        // the official service chat is the first service account the messages tab lists
        mine.getView().findViewById(R.id.mine_message).performClick();
        // next builds the chat activity from its intent, so the title extra can be read from the
        // created screen.
        assertEquals("约会管家", next(KefuChatActivity.class).getIntent().getStringExtra("extra_title_name"));
    }

    @Test
    public void gradeLabelFollowsVipStatusAndVerification() {
        signInWithConfig(1, "Lin");
        TextView label = new TextView(app());
        // Each row holds the four inputs and then the expected label; rows two and four show that
        // vip_status 2 with verify 0 falls back to the same label as no plan.
        String[][] cases = {
                // vip_status, verify, gender, vip: label
                {"0", "0", "1", "0", "游客"},
                {"0", "1", "2", "0", "认证女神"},
                {"2", "1", "1", "3", "认证用户"},
                {"2", "0", "2", "6", "游客"},
                {"1", "1", "1", "1", "黄金会员"},
                {"1", "1", "2", "6", "钻石女神"},
        };
        for (String[] c : cases) {
            // Clearing first means a case that sets no text fails, instead of passing on the
            // previous case's label.
            label.setText(null);
            GradeUtils.bindGradeText(label, Integer.parseInt(c[0]), Integer.parseInt(c[1]), Integer.parseInt(c[2]),
                    Integer.parseInt(c[3]), prefs());
            // The joined row is the failure message, so a failure names the case that broke.
            assertEquals(String.join(",", c), c[4], label.getText().toString());
        }
    }

    @Test
    public void faceVerificationFromMineTabVerifiesOnServer() {
        // A woman with no verification and no plan, so the tab starts on the unverified label.
        String token = signInWithConfig(2, "Mei");
        MineFragment mine = mineTab();
        waitUntil(() -> "未认证".contentEquals(mine.binding.signatureText.getText()));
        assertEquals("游客", mine.binding.weightText.getText().toString());
        mine.binding.signatureText.performClick();
        waitUntil(() -> "已认证".contentEquals(mine.binding.signatureText.getText()));
        // The server's stored user is checked as well, so a label changed only on the screen would
        // fail.
        assertEquals(1, server.user(server.userId(token)).verify);
        assertEquals("认证女神", mine.binding.weightText.getText().toString());
    }
}
