/*
 * Receives the outcome of a chat login and holds everything needed to retry it. On success it
 * loads stored conversations, registers a message listener that notifies the current
 * ListenerHolder listener, and reports onLoggedIn on the main thread. On error code 204 it
 * registers the account with the same username and password and hands itself to
 * ChatCreateAccountCallback, which logs in again.
 */
package app.util;

import android.os.Handler;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMClient;
import com.hyphenate.helpdesk.callback.Callback;

import app.databinding.ListenerHolder;
import lib.tools.MessageUtils;

public class ChatLoginCallback implements Callback {
    public final ChatLoginManager manager;
    public final ChatLoginManager.ChatLoginListener listener;
    public final ChatClient client;
    public final String username;
    public final String password;

    public ChatLoginCallback(ChatLoginManager manager, ChatLoginManager.ChatLoginListener listener, ChatClient client, String username, String password) {
        this.manager = manager;
        this.listener = listener;
        this.client = client;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onSuccess() {
        DebugLog.logError("环信登录成功！");

        //加载会话
        EMClient.getInstance().chatManager().loadAllConversations();
        // Incoming messages make the message page (ListenerHolder) refresh its list and badges.
        EMClient.getInstance().chatManager().addMessageListener(messages -> {
            // Checked on every message, since no page may be registered with ListenerHolder when a
            // message arrives.
            if (ListenerHolder.getInstance().getListener() != null) {
                ListenerHolder.getInstance().getListener().onComplete();
            }
        });

        if (listener != null) {
            // Posted to the main looper so the listener may touch views.
            new Handler(manager.context.getMainLooper()).post(() -> listener.onLoggedIn());
        }

    }

    @Override
    public void onError(int error, String errorMsg) {
        DebugLog.logError("<<环信登录失败原因>>" + errorMsg);
        // 204: 账号不存在，先注册
        if (error == 204) {
            // Other error codes only show the message; the listener is never told of a failure.
            client.createAccount(username, password, new ChatCreateAccountCallback(this));
        } else {
            new Handler(manager.context.getMainLooper()).post(() -> MessageUtils.show(manager.context, errorMsg));
        }
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
