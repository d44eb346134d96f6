/*
 * Stand-in for the Hyphenate IM SDK's EMMessageListener: told of messages that reach the signed-in
 * account, on the thread that delivered them.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * The real listener has more callbacks, such as one for command messages.
 */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);
}
