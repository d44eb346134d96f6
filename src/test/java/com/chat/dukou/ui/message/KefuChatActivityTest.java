/*
 * Tests the customer-service chat, reached either from a one-to-one chat or from the no-quota tip.
 * Opening it must bind the chat client to the agent passed in the intent and show a card for the
 * peer. The agent's answer is delivered through LocalChatService to that agent's conversation. The
 * membership offer is exercised by calling the kit's private listener with SHIP_BUY: verified
 * users then get MemberActivity, and unverified ones get a verify dialog with no activity started.
 */
package com.chat.dukou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.chat.dukou.R;
import com.chat.dukou.ui.mine.MemberActivity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.LocalChatService;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.widget.MessageList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.ui.home.MessageFragment;

/**
 * J19: from a chat, the customer-service chat opens bound to its agent and sends the other
 * user's card; the user writes to the agent and gets the answer; the offer to buy a membership
 * leads to the membership screen.
 */
public class KefuChatActivityTest extends MessageTestBase {

    /** The service chat opened from the chat with a new user (阿杰) by the avatar at the top. */
    public static KefuChatActivity openFromChat() {
        // A session must already be set, since conversationWith reads the stored user.
        ChatActivity chat = ChatActivityTest.openChat(ChatActivityTest.conversationWith("阿杰", "你好"), "你好");
        chat.findViewById(R.id.img_my_avatar).performClick();
        return next(KefuChatActivity.class);
    }

    @Test
    public void serviceChatShowsTheUserCardAndTheAgentsAnswer() {
        session(newUser(2, "小雨", true));
        KefuChatActivity kefu = openFromChat();
        View decor = kefu.getWindow().getDecorView();
        String agent = ChatClient.getInstance().chatManager().getBoundChat();
        // The client's bound chat must be the agent number that the chat passed to this screen.
        assertEquals(kefu.getIntent().getStringExtra("extra_service_im_number"), agent);
        String peerId = kefu.getIntent().getStringExtra("extra_user_id");
        assertNotNull(peerId);

        // the card of 阿杰 (born 1996-03-01, verified man)
        waitUntil(() -> texts(decor).contains("ID：" + peerId));
        // The zodiac sign follows from the fixed 1996-03-01 birth date that newUser gives every
        // user.
        assertTrue(texts(decor).containsAll(List.of("约会导师", "阿杰", "双鱼座", "认证用户")));

        ((EditText) decor.findViewWithTag("hd_chat_input")).setText("帮我约他");
        decor.findViewWithTag("hd_chat_send").performClick();
        // The answer is addressed to the signed-in user's id and delivered into the agent's
        // conversation, as an agent's reply would be.
        EMMessage answer = EMMessage.createTxtSendMessage("好的，马上为您安排", "" + prefs().getUserInfo().getId());
        LocalChatService.getInstance().sendMessage(agent, answer);
        waitUntil(() -> texts(decor).containsAll(List.of("帮我约他", "好的，马上为您安排")));

        // the service conversation is listed on the messages tab and opens the same chat
        MessageFragment page = showMessages(new ArrayList<>());
        waitUntil(() -> find(page.getView(), "好的，马上为您安排") != null);
        clickRow(find(page.getView(), "好的，马上为您安排"));
        // The listed service conversation must reopen the screen bound to the same agent.
        assertEquals(agent, next(KefuChatActivity.class).serviceImNumber);
    }

    /** The kit reports the click on its membership offer as SHIP_BUY to the screen's listener. */
    public static void clickMembershipOffer(KefuChatActivity kefu) throws Exception {
        // The listener is private in ChatFragment, so it is read by reflection; if the field is
        // renamed, getDeclaredField throws NoSuchFieldException and the test fails.
        Field field = ChatFragment.class.getDeclaredField("chatFragmentListener");
        field.setAccessible(true);
        ChatFragment.EaseChatFragmentListener listener = (ChatFragment.EaseChatFragmentListener) field.get(kefu.chatFragment);
        listener.onMessageItemClick(Message.createTxtSendMessage("开通会员", kefu.serviceImNumber), MessageList.ItemAction.SHIP_BUY);
    }

    @Test
    public void membershipOfferOpensMembershipForVerifiedUsersOnly() throws Exception {
        session(newUser(2, "小雨", true));
        clickMembershipOffer(openFromChat());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), intent.getComponent().getClassName());
        // isMine is read with a default of true, so false proves the screen set it.
        assertEquals(false, intent.getBooleanExtra("isMine", true));
    }

    @Test
    public void membershipOfferAsksUnverifiedUsersToVerify() throws Exception {
        // without quota the chat does not open; the tip offers the service chat instead
        session(newUser(2, "游客", false));
        clickRow(find(ChatActivityTest.conversationWith("阿杰", "你好").getView(), "你好"));
        ChatActivityTest.waitForTip();
        // kefu_tv on the tip dialog leads to the service chat when the one-to-one chat is refused.
        ShadowDialog.getLatestDialog().findViewById(R.id.kefu_tv).performClick();
        KefuChatActivity kefu = next(KefuChatActivity.class);
        assertEquals("约会管家", kefu.getIntent().getStringExtra("extra_title_name"));
        clickMembershipOffer(kefu);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.verify_tv) != null);
        // For an unverified user, the offer shows the verify dialog and starts nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
