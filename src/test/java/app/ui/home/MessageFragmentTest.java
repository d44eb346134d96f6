/*
 * Tests the messages tab with chat messages written by a peer and notices from the test server,
 * collecting every count the page reports for the tab badge. The waits combine the visible texts
 * with the latest reported count, because the list and the badge update asynchronously.
 */
package app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.chat.dukou.R;
import com.chat.dukou.ui.message.MessageTestBase;
import com.chat.dukou.ui.message.SystemNotifyActivity;
import com.chat.dukou.ui.message.SystemNotifyDetActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * J17: the messages tab lists the chat conversations with their unread counts, the unread system
 * notices and appointment events (the tab badge gets the sum), and opens the system notices.
 */
public class MessageFragmentTest extends MessageTestBase {

    /**
     * Filled by showMessages with every count reported for the tab badge, in order.
     */
    public final List<Integer> tabCounts = new ArrayList<>();

    public int tabCount() {
        // A value of -1 means no count has been reported yet, which no wait condition accepts.
        return tabCounts.isEmpty() ? -1 : tabCounts.get(tabCounts.size() - 1);
    }

    @Test
    public void listsConversationsAndOpensSystemNotices() {
        session(newUser(2, "小美", true));
        chatSignIn();
        peerWrites(newUser(1, "阿杰", true), "周末有空吗");
        MessageFragment fragment = showMessages(tabCounts);
        View page = fragment.getView();

        // 1 unread message and 3 unread system notices
        waitUntil(() -> texts(page).containsAll(List.of("阿杰", "周末有空吗", "1", "3")) && tabCount() == 4);
        // This user has no appointment events, so that badge stays hidden.
        assertEquals(View.GONE, fragment.appointmentBadge.getVisibility());

        page.findViewById(R.id.fl_system_notify).performClick();
        SystemNotifyActivity notices = next(SystemNotifyActivity.class);
        waitUntil(() -> texts(notices.getWindow().getDecorView()).containsAll(List.of("欢迎加入", "实名认证上线", "约局功能升级")));
        clickRow(withText(notices, "欢迎加入"));
        SystemNotifyDetActivity notice = next(SystemNotifyDetActivity.class);
        waitUntil(() -> "欢迎来到这里！完善资料并完成实名认证，就能收到更多推荐。".contentEquals(notice.binding.contentText.getText()));
        assertEquals("欢迎加入", notice.binding.titleText.getText().toString());

        // pulled down, the page counts the opened notice as read
        fragment.binding.refreshLayout.autoRefresh();
        // Opening one of three notices leaves 2 unread, and the tab sum drops from 4 to 3.
        waitUntil(() -> "2".contentEquals(fragment.systemBadge.getText()) && tabCount() == 3);
    }

    /** Nothing but the chat's incoming messages (through ListenerHolder) refreshes the page. */
    @Test
    public void incomingMessageRefreshesListAndTab() {
        session(newUser(1, "大伟", true));
        chatSignIn();
        String peer = newUser(2, "安琪", true);
        peerWrites(peer, "你好");
        MessageFragment fragment = showMessages(tabCounts);
        // One unread chat message plus three unread notices gives 4.
        waitUntil(() -> texts(fragment.getView()).contains("你好") && tabCount() == 4);

        peerWrites(peer, "在吗");
        // A second message raises the conversation's count to 2 and the tab to 5, and the row
        // shows only the newest message.
        waitUntil(() -> texts(fragment.getView()).containsAll(List.of("在吗", "2")) && tabCount() == 5);
        assertFalse(texts(fragment.getView()).contains("你好"));
    }

    @Test
    public void unreadCountsAbove99Show99Plus() {
        String me = newUser(1, "老王", true);
        // With 100 appointment events, that badge exceeds its display cap.
        server.editUser(server.userId(me), u -> u.appointment_unread = 100);
        session(me);
        chatSignIn();
        String peer = newUser(2, "莉莉", true);
        for (int i = 0; i < 100; i++) {
            peerWrites(peer, "第" + i + "条");
        }
        MessageFragment fragment = showMessages(tabCounts);

        // the conversation's count and the appointment events
        waitUntil(() -> texts(fragment.getView()).contains("第99条") && tabCount() == 203
                && Collections.frequency(texts(fragment.getView()), "99+") == 2);
        assertEquals("99+", fragment.appointmentBadge.getText().toString());
    }
}
