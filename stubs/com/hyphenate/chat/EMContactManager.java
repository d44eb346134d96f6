/*
 * Stand-in for the Hyphenate IM SDK's EMContactManager: the signed-in account's blacklist in the
 * in-process LocalChatService. A blacklisted user's messages to the account are refused; added
 * with both, the account's messages to that user are refused too.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class EMContactManager {

    EMContactManager() {
    }

    /** Throws when signed out. */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        LocalChatService.getInstance().addToBlacklist(username, both);
    }

    /** Throws when signed out. */
    public void removeUserFromBlackList(String username) throws HyphenateException {
        LocalChatService.getInstance().removeFromBlacklist(username);
    }

    /** In the order they were added; empty when signed out. */
    public List<String> getBlackListUsernames() {
        return LocalChatService.getInstance().blacklistUsernames();
    }
}
