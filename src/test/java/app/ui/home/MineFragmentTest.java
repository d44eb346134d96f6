package app.ui.home;

import static org.junit.Assert.assertEquals;

import com.chat.dukou.ui.mine.MineTestBase;

import org.junit.Test;

/**
 * J21: the mine tab shows the server's current user with the grade label.
 */
public class MineFragmentTest extends MineTestBase {

    @Test
    public void showsCurrentUserFromServerWithGrade() {
        String token = signInWithConfig(1, "Lin");
        int id = server.userId(token);
        server.editUser(id, u -> u.nickname = "Lin Feng");
        MineFragment mine = mineTab();
        waitUntil(() -> "Lin Feng".contentEquals(mine.binding.incomeText.getText()));
        System.out.println(texts(mine.getView()));
        assertEquals("游客", mine.binding.weightText.getText().toString());
        assertEquals("Lin Feng", prefs().getUserInfo().getNickname());
    }

    @Test
    public void faceVerificationFromMineTabVerifiesOnServer() {
        String token = signInWithConfig(2, "Mei");
        MineFragment mine = mineTab();
        waitUntil(() -> "未认证".contentEquals(mine.binding.signatureText.getText()));
        mine.binding.signatureText.performClick();
        waitUntil(() -> "已认证".contentEquals(mine.binding.signatureText.getText()));
        assertEquals(1, server.user(server.userId(token)).verify);
        assertEquals("认证女神", mine.binding.weightText.getText().toString());
    }
}
