/*
 * Shared set-up for the message screens' tests, working through the test server and the app's own
 * stores. newUser creates accounts, and session signs the app in as one of them and loads the
 * config. chatSignIn and peerWrites make a conversation arrive, and post acts for other users'
 * apps. The order matters: session must run before peerWrites, which reads the stored user, and
 * chatSignIn before a peer writes, so the message reaches a signed-in client. showMessages and
 * clickRow then drive the messages tab.
 */
package com.chat.dukou.ui.message;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.dukou.AppTestBase;
import com.chat.dukou.data.config.ConfigInfo;
import com.chat.dukou.data.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.LocalChatService;
import com.hyphenate.easeui.UserToChatBean;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.data.api.ApiRepository;
import app.ui.home.MessageFragment;
import app.util.ChatLoginManager;

/**
 * Sessions, chat and server set-up shared by the message screens' tests.
 */
public abstract class MessageTestBase extends AppTestBase {

    /** A new user of the server (verified or not) with a token. */
    public static String newUser(int gender, String nickname, boolean verified) {
        // Phone numbers come from the shared counter, zero-padded to four digits: when it reaches
        // 7 the number is 13700000007, so numbers stay distinct and of equal length while the
        // counter is below 10000. Every user is born 1996-03-01.
        String token = server.createUser(String.format("1370000%04d", ++phones), gender, nickname, "1996-03-01");
        // The verified flag is stored as 1 or 0 in the server's verify field.
        server.editUser(server.userId(token), u -> u.verify = verified ? 1 : 0);
        return token;
    }

    /** The app signed in as this token's user, with the config loaded as the main screen does. */
    public static int session(String token) {
        int id = server.userId(token);
        prefs().saveToken(token);
        prefs().setLoggedIn(true);
        Gson gson = new Gson();
        // The server's user view becomes the app's UserInfo through a JSON round trip, so fields
        // match by their JSON names.
        prefs().saveUserInfo(gson.fromJson(gson.toJson(server.userView(server.user(id), true)), UserInfo.class));
        // A one-element array holds the config because the lambda cannot assign a local variable.
        ConfigInfo[] config = new ConfigInfo[1];
        // observeForever starts the LiveData's load; the wait then blocks until the first value
        // arrives.
        ApiRepository.getInstance(app()).getConfig().observeForever(c -> config[0] = c);
        waitUntil(() -> config[0] != null);
        prefs().setConfigInfo(config[0]);
        return id;
    }

    /** Signs in to chat as the main screen does (ChatLoginManager, creating the chat account). */
    public static void chatSignIn() {
        // The null argument passes no callback, so the wait on isLoggedInBefore is what marks the
        // end of sign-in.
        ChatLoginManager.getInstance(app()).login(null);
        waitUntil(() -> ChatClient.getInstance().isLoggedInBefore());
    }

    /** A message from another user's app to the signed-in user, with the attributes it sets. */
    public static void peerWrites(String peerToken, String text) {
        UserInfo me = prefs().getUserInfo();
        JsonObject peer = new Gson().toJsonTree(server.userView(server.user(server.userId(peerToken)), true)).getAsJsonObject();
        // The bean is built as the peer's app would build it: the signed-in user is the other
        // side, and the peer's own nickname, avatar and id go in the my_ fields.
        UserToChatBean bean = new UserToChatBean(me.getNickname(), me.getHeadimgurl(), "" + me.getId(), 0);
        bean.setMy_nickname(peer.get("nickname").getAsString());
        bean.setMy_user_avatar(peer.get("headimgurl").getAsString());
        bean.setMy_user_id(peer.get("id").getAsString());
        EMMessage message = EMMessage.createTxtSendMessage(text, "" + me.getId());
        UserToChatBean.setMessageParam(message, bean);
        // The message goes from the peer's id to the signed-in user's id.
        LocalChatService.getInstance().sendMessage(bean.getMy_user_id(), message);
    }

    /** Calls an endpoint as another user's app does; returns its data. */
    public static JsonElement post(String token, String endpoint, String... params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.rootUrl() + endpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("token", token);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setDoOutput(true);
        StringBuilder form = new StringBuilder();
        // Params alternate name and value, e.g. ("id", "5", "page", "1") gives id=5&page=1. An odd
        // count throws ArrayIndexOutOfBoundsException, and only the values are URL-encoded.
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        // Any answer whose status is not 1 fails the test, with the whole answer as the message.
        assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
        return answer.get("data");
    }

    /** The message page as the main screen holds it, telling its tab badge through counts. */
    public static MessageFragment showMessages(List<Integer> counts) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment fragment = MessageFragment.newInstance();
        fragment.setUnreadListener(counts::add);
        // commitNow adds the fragment at once, so its view exists when the caller uses it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Clicks the list row that holds this view. */
    public static void clickRow(View view) {
        // Climbs from a view inside a row to the row itself, the direct child of the RecyclerView.
        // A view outside any RecyclerView ends in an exception at the root.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
