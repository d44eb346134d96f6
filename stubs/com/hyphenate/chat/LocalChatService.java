/*
 * The in-process chat service behind the stand-ins of the Hyphenate IM SDK (EMClient) and of the
 * helpdesk SDK (ChatClient): it is not a class of either SDK. It keeps, in memory, the accounts
 * with their passwords, the signed-in account, every account's conversations (messages by peer,
 * each account with its own copy), blacklists and push tokens. Sends are done before the call
 * returns, and their callbacks are called on the caller's thread.
 *
 * Tests drive it through the SDK calls (ChatClient createAccount, login, logout; EMMessage
 * createTxtSendMessage; EMClient chatManager sendMessage) and may also use sendMessage(from, ...)
 * to deliver a message from another account while the app's account stays signed in, and reset()
 * to start from no accounts.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocalChatService {

    /** Error codes passed to the callbacks and exceptions (those of the IM service). */
    public static final int GENERAL_ERROR = 1;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;
    public static final int USER_PERMISSION_DENIED = 210;
    static final int ATTRIBUTE_NOT_FOUND = GENERAL_ERROR;

    private static final LocalChatService INSTANCE = new LocalChatService();

    private final Map<String, String> passwords = new HashMap<>();
    /** owner -> peer -> messages, oldest first. */
    private final Map<String, Map<String, List<EMMessage>>> mailboxes = new HashMap<>();
    /** owner -> blocked user -> blocked both ways. */
    private final Map<String, Map<String, Boolean>> blacklists = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private String currentUser;

    private LocalChatService() {
    }

    public static LocalChatService getInstance() {
        return INSTANCE;
    }

    /** Forgets every account, message, blacklist and token, and signs out. */
    public synchronized void reset() {
        passwords.clear();
        mailboxes.clear();
        blacklists.clear();
        pushTokens.clear();
        listeners.clear();
        currentUser = null;
    }

    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (passwords.containsKey(username)) {
            throw new HyphenateException(USER_ALREADY_EXIST, "user already exist");
        }
        passwords.put(username, password);
    }

    public synchronized void login(String username, String password) throws HyphenateException {
        if (currentUser != null) {
            throw new HyphenateException(USER_ALREADY_LOGIN, "user already login");
        }
        if (!passwords.containsKey(username)) {
            throw new HyphenateException(USER_NOT_FOUND, "user not found");
        }
        if (!passwords.get(username).equals(password)) {
            throw new HyphenateException(USER_AUTHENTICATION_FAILED, "invalid password");
        }
        currentUser = username;
    }

    /** Signs out; unbindToken also drops the account's push token. */
    public synchronized void logout(boolean unbindToken) {
        if (currentUser != null && unbindToken) {
            pushTokens.remove(currentUser);
        }
        currentUser = null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized void setPushToken(String token) {
        if (currentUser != null) {
            pushTokens.put(currentUser, token);
        }
    }

    public synchronized String getPushToken(String username) {
        return pushTokens.get(username);
    }

    /** Peers of the owner's conversations, the one with the latest message first. */
    synchronized List<String> conversationIds(String owner) {
        List<Map.Entry<String, List<EMMessage>>> entries = new ArrayList<>(mailbox(owner).entrySet());
        Collections.sort(entries, (a, b) -> Long.compare(last(b.getValue()).seq, last(a.getValue()).seq));
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, List<EMMessage>> entry : entries) {
            ids.add(entry.getKey());
        }
        return ids;
    }

    synchronized List<EMMessage> messages(String owner, String peer) {
        List<EMMessage> messages = mailbox(owner).get(peer);
        return messages == null ? new ArrayList<>() : new ArrayList<>(messages);
    }

    synchronized int unreadCount(String owner, String peer) {
        int count = 0;
        for (EMMessage message : messages(owner, peer)) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    synchronized void markAllAsRead(String owner, String peer) {
        for (EMMessage message : messages(owner, peer)) {
            message.unread = false;
        }
    }

    /** Sends a message from the signed-in account. */
    void send(EMMessage message) {
        deliver(message.from, message);
    }

    /**
     * Sends a message as the account from (signed in or not), e.g. a peer or a service agent
     * writing to the app's account.
     */
    public void sendMessage(String from, EMMessage message) {
        message.from = from;
        deliver(from, message);
    }

    /**
     * The sender keeps the message in its conversation with the receiver; the receiver gets an
     * unread copy unless either side's blacklist refuses it. Without a sender the send fails.
     */
    private void deliver(String from, EMMessage message) {
        EMMessage received = null;
        int error = 0;
        synchronized (this) {
            message.status = EMMessage.Status.INPROGRESS;
            if (from == null) {
                error = USER_NOT_LOGIN;
            } else {
                add(from, message.to, message);
                if (blocks(message.to, from, false) || blocks(from, message.to, true)) {
                    error = USER_PERMISSION_DENIED;
                } else {
                    received = message.receivedCopy();
                    add(message.to, from, received);
                }
            }
            message.status = error == 0 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL;
        }
        EMCallBack callback = message.statusCallback;
        if (callback != null) {
            if (error == 0) {
                callback.onSuccess();
            } else {
                callback.onError(error, error == USER_NOT_LOGIN ? "user not login" : "blocked");
            }
        }
        if (received != null && received.to.equals(getCurrentUser())) {
            List<EMMessage> messages = Collections.singletonList(received);
            // Listeners run on the sending thread before the send returns. The IM SDK calls
            // onMessageReceived on its own thread, so code that touches views still has to post to
            // the main thread.
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(messages);
            }
        }
    }

    synchronized void addToBlacklist(String username, boolean both) throws HyphenateException {
        blacklist(signedIn()).put(username, both);
    }

    synchronized void removeFromBlacklist(String username) throws HyphenateException {
        blacklist(signedIn()).remove(username);
    }

    synchronized List<String> blacklistUsernames() {
        return currentUser == null ? new ArrayList<>() : new ArrayList<>(blacklist(currentUser).keySet());
    }

    void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private String signedIn() throws HyphenateException {
        if (currentUser == null) {
            throw new HyphenateException(USER_NOT_LOGIN, "user not login");
        }
        return currentUser;
    }

    /** Whether owner's blacklist holds user (with bothWays, only a both-ways entry counts). */
    private boolean blocks(String owner, String user, boolean bothWays) {
        Boolean both = blacklist(owner).get(user);
        return both != null && (!bothWays || both);
    }

    private Map<String, Boolean> blacklist(String owner) {
        Map<String, Boolean> blacklist = blacklists.get(owner);
        if (blacklist == null) {
            blacklist = new LinkedHashMap<>();
            blacklists.put(owner, blacklist);
        }
        return blacklist;
    }

    private Map<String, List<EMMessage>> mailbox(String owner) {
        Map<String, List<EMMessage>> mailbox = mailboxes.get(owner);
        if (mailbox == null) {
            mailbox = new HashMap<>();
            mailboxes.put(owner, mailbox);
        }
        return mailbox;
    }

    private void add(String owner, String peer, EMMessage message) {
        List<EMMessage> messages = mailbox(owner).get(peer);
        if (messages == null) {
            messages = new ArrayList<>();
            mailbox(owner).put(peer, messages);
        }
        messages.add(message);
    }

    private static EMMessage last(List<EMMessage> messages) {
        return messages.get(messages.size() - 1);
    }
}
