/*
 * Handles the result of registering a chat account after login reported it missing. On success it
 * retries login with the original listener and tells that listener, on the main thread, that the
 * account is ready; on error it shows the message on the main thread.
 */
package app.util;

import android.os.Handler;

import com.hyphenate.helpdesk.callback.Callback;

import lib.tools.MessageUtils;

public class ChatCreateAccountCallback implements Callback {

    public final ChatLoginCallback loginCallback;

    public ChatCreateAccountCallback(ChatLoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void onSuccess() {
        loginCallback.manager.login(loginCallback.listener);

        if (loginCallback.listener != null) {
            new Handler(loginCallback.manager.context.getMainLooper()).post(() -> loginCallback.listener.onAccountReady(loginCallback.username));
        }
    }

    @Override
    public void onError(int error, String errorMsg) {
        new Handler(loginCallback.manager.context.getMainLooper()).post(() -> MessageUtils.show(loginCallback.manager.context, errorMsg));
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
