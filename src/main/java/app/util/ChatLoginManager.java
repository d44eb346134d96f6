/*
 * Logs the chat client in as the stored user, or tells the listener at once when an earlier login
 * is still active. The account name is the user's id and the password is the MD5 of phone plus
 * that id, both derived on each call. The outcome of a new login goes to ChatLoginCallback.
 */
package app.util;

import android.content.Context;
import android.os.Handler;

import com.hyphenate.chat.ChatClient;

import app.prefs.PreferenceStore;

public class ChatLoginManager {

    public Context context;
    public static ChatLoginManager instance;

    public PreferenceStore userHelper;

    public ChatLoginManager(Context context) {
        this.context = context;
        userHelper = PreferenceStore.getInstance(context);
    }

    /**
     * The context of the first call is the one kept; later calls ignore theirs.
     */
    public static ChatLoginManager getInstance(Context context) {
        if (instance == null) {
            instance = new ChatLoginManager(context);
        }
        return instance;
    }

    public void login(ChatLoginListener chatLoginListener) {
        ChatClient client = ChatClient.getInstance();
        if (client.isLoggedInBefore()) {
            if (chatLoginListener != null) {
                // Posted to the main looper, so onLoggedIn runs on the main thread, after login
                // has returned.
                new Handler(context.getMainLooper()).post(() -> chatLoginListener.onLoggedIn());
            }
        } else {
            String userName = "" + userHelper.getUserInfo().getId();
            // For id 42 and phone p, this is the MD5 of p followed by 42.
            String password = EncryptUtils.md5(userHelper.getUserInfo().getTel() + userName);
            DebugLog.logError("<<telPhone>>" + userName + "<<uid>>" + userHelper.getUserInfo().getId());
            client.login(userName, password, new ChatLoginCallback(this, chatLoginListener, client, userName, password));
        }
    }

    public interface ChatLoginListener {
        void onLoggedIn();

        void onAccountReady(String userName);
    }
}
