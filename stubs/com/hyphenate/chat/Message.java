/*
 * Stand-in for the Hyphenate helpdesk SDK's Message: the helpdesk view of an EMMessage of the
 * in-process LocalChatService (same body, attributes, direction and status).
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.helpdesk.callback.Callback;

import java.util.Map;

public class Message {

    /**
     * Only three kinds here, mirrored by name from EMMessage.Type; the helpdesk SDK's Message.Type
     * also has others, such as VIDEO, LOCATION and FILE.
     */
    public enum Type {
        TXT, IMAGE, VOICE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    final EMMessage message;

    Message(EMMessage message) {
        this.message = message;
    }

    /** A text message from the signed-in account to username, not yet sent. */
    public static Message createTxtSendMessage(String content, String username) {
        return new Message(EMMessage.createTxtSendMessage(content, username));
    }

    public void setAttribute(String attribute, String value) {
        message.setAttribute(attribute, value);
    }

    public EMMessageBody body() {
        return message.getBody();
    }

    /** The message's attributes by name. */
    public Map<String, Object> ext() {
        return message.ext();
    }

    public Type getType() {
        return Type.valueOf(message.getType().name());
    }

    public Direct direct() {
        return Direct.valueOf(message.direct().name());
    }

    public Status status() {
        return Status.valueOf(message.status().name());
    }

    public long messageTime() {
        return message.getMsgTime();
    }

    /** Told when the send of this message ends. */
    public void setMessageStatusCallback(Callback callback) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onProgress(int progress, String status) {
                callback.onProgress(progress, status);
            }
        });
    }
}
