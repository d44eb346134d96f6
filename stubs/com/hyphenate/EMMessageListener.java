package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Stand-in for the Hyphenate IM SDK's EMMessageListener: told of messages that reach the signed-in
 * account, on the thread that delivered them.
 */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}
