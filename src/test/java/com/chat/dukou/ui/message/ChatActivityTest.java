/*
 * Tests the one-to-one chat against the test server and the local chat service. A conversation is
 * set up by signing the app into chat and delivering a message from a new peer. Opening it loads
 * the day's quota into the static ChatActivity.messageCount, and each send must be counted by the
 * server before the message is added to the list. The tests compare that counter, the list and the
 * server's remaining count (today) with a full quota, on the last message, with no quota, and when
 * the quota is spent after the chat opened.
 */
package com.chat.dukou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.ui.home.MessageFragment;

/**
 * J18: the one-to-one chat opens from the conversation list with the day's message quota from
 * the server; each message goes through the server's count and the chat service; at 0 the tip.
 */
public class ChatActivityTest extends MessageTestBase {

    public static final String NO_MESSAGES_LEFT = "您的私信条数已用尽";

    /** The conversation list with a message from a new user; returns the list. */
    public static MessageFragment conversationWith(String peerNickname, String text) {
        // chatSignIn must come first so the peer's message reaches a signed-in client. session
        // must already have run, because peerWrites reads the stored user.
        chatSignIn();
        peerWrites(newUser(1, peerNickname, true), text);
        MessageFragment page = showMessages(new ArrayList<>());
        // The list fills asynchronously; the wait ensures the row exists before callers click it.
        waitUntil(() -> find(page.getView(), text) != null);
        return page;
    }

    public static ChatActivity openChat(MessageFragment page, String text) {
        clickRow(find(page.getView(), text));
        return next(ChatActivity.class);
    }

    public static ListView messages(Activity chat) {
        // Views of the chat kit are found by tags rather than ids.
        return chat.getWindow().getDecorView().findViewWithTag("ease_chat_message_list");
    }

    public static void send(Activity chat, String text) {
        View decor = chat.getWindow().getDecorView();
        ((EditText) decor.findViewWithTag("ease_chat_input")).setText(text);
        decor.findViewWithTag("ease_chat_send").performClick();
    }

    public static void waitForTip() {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(NO_MESSAGES_LEFT);
        });
    }

    /**
     * message_number is the count left for the day: 20 for a new verified woman, and 19 after one
     * send.
     */
    public static int today(String token) throws Exception {
        return post(token, "getUserVipAuth").getAsJsonObject().get("message_number").getAsInt();
    }

    @Test
    public void sentMessageAppearsInChatAndListAndQuotaCountsDown() throws Exception {
        // a verified woman may send 20 messages a day
        String token = newUser(2, "小雨", true);
        int me = session(token);
        MessageFragment page = conversationWith("阿杰", "周末有空吗");
        ChatActivity chat = openChat(page, "周末有空吗");
        assertEquals(20, ChatActivity.messageCount);

        send(chat, "好呀，去哪");
        // Two items: the peer's message at 0 and the sent one at 1.
        waitUntil(() -> messages(chat).getCount() == 2);
        EMMessage sent = (EMMessage) messages(chat).getItemAtPosition(1);
        assertEquals("好呀，去哪", texts(messages(chat).getChildAt(1)).get(0));
        waitUntil(() -> showsStoredPicture(messages(chat).getChildAt(1).findViewWithTag("ease_chat_avatar")));
        // The sent message must carry the sender's nickname and id and the peer's nickname as
        // attributes.
        assertEquals("小雨", sent.getStringAttribute("my_nickname"));
        assertEquals("" + me, sent.getStringAttribute("my_user_id"));
        assertEquals("阿杰", sent.getStringAttribute("other_nickname"));
        assertEquals(19, ChatActivity.messageCount);
        assertEquals(19, today(token));

        // Refreshing the conversation list must show the sent text as the latest message.
        page.binding.refreshLayout.autoRefresh();
        waitUntil(() -> find(page.getView(), "好呀，去哪") != null);
    }

    @Test
    public void withoutQuotaTheChatDoesNotOpen() {
        session(newUser(2, "游客", false));
        MessageFragment page = conversationWith("阿杰", "在吗");
        clickRow(find(page.getView(), "在吗"));
        waitForTip();
        // The tip replaces the chat, so no activity was started.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void lastMessageIsSentThenTheTipShows() throws Exception {
        String token = newUser(2, "小雨", true);
        today(token);
        // With 19 of 20 used, the quota opens at 1, as asserted below.
        server.editUser(server.userId(token), u -> u.used_messages = 19);
        session(token);
        ChatActivity chat = openChat(conversationWith("阿杰", "在吗"), "在吗");
        assertEquals(1, ChatActivity.messageCount);

        send(chat, "最后一条");
        waitUntil(() -> messages(chat).getCount() == 2);
        assertEquals(0, ChatActivity.messageCount);
        // At 0 this send shows the tip instead of sending, so the list stays at 2 and the server
        // reports 0.
        send(chat, "再来一条");
        waitForTip();
        assertEquals(2, messages(chat).getCount());
        assertEquals(0, today(token));
    }

    @Test
    public void serverRefusalKeepsTheMessageUnsent() throws Exception {
        String token = newUser(2, "小雨", true);
        session(token);
        ChatActivity chat = openChat(conversationWith("阿杰", "在吗"), "在吗");
        // the day's messages spent elsewhere after the chat opened
        server.editUser(server.userId(token), u -> u.used_messages = 20);

        send(chat, "发不出去");
        waitForToast(NO_MESSAGES_LEFT);
        // Only the peer's message is listed, and the local counter keeps 20 because the server
        // refused the send.
        assertEquals(1, messages(chat).getCount());
        assertEquals(20, ChatActivity.messageCount);
    }
}
