/*
 * Stand-in for the Hyphenate IM SDK's EMTextMessageBody: the text of a TXT message. The helpdesk
 * Message carries the same body.
 */
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
