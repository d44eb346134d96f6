/*
 * Stand-in for the Hyphenate IM SDK's EMMessage: one message of a one-to-one conversation, held by
 * the in-process LocalChatService. The sender keeps a SEND copy, the receiver gets a RECEIVE copy
 * (unread) with the same body and attributes.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {

    /**
     * Only three message kinds here; the SDK's EMMessage.Type also has others, such as VIDEO,
     * LOCATION, FILE and CMD.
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

    private static final AtomicLong SEQUENCE = new AtomicLong();

    /** Order of creation, used to order conversations by their latest message. */
    final long seq = SEQUENCE.incrementAndGet();
    String from;
    String to;
    long msgTime;
    Type type;
    Direct direct;
    EMMessageBody body;
    Map<String, Object> attributes = new LinkedHashMap<>();
    volatile Status status = Status.CREATE;
    volatile boolean unread;
    EMCallBack statusCallback;

    EMMessage() {
    }

    /**
     * A text message from the signed-in account to username, not yet sent.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.from = LocalChatService.getInstance().getCurrentUser();
        message.to = username;
        message.msgTime = System.currentTimeMillis();
        message.type = Type.TXT;
        message.direct = Direct.SEND;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    /** The receiver's copy of a sent message. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage();
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.type = type;
        copy.direct = Direct.RECEIVE;
        copy.body = body;
        copy.attributes = new LinkedHashMap<>(attributes);
        copy.status = Status.SUCCESS;
        copy.unread = true;
        return copy;
    }

    /**
     * Only String, int and JSONObject setters exist here; the SDK's EMMessage also takes boolean,
     * long and JSONArray attribute values.
     */
    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, int value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, JSONObject value) {
        attributes.put(attribute, value);
    }

    /**
     * Throws when the message has no such attribute or it is not a string.
     */
    public String getStringAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value != null && !(value instanceof String)) {
            throw new HyphenateException(LocalChatService.ATTRIBUTE_NOT_FOUND, "attribute " + attribute + " is not a string");
        }
        return (String) value;
    }

    /**
     * Throws when the message has no such attribute or it is not an int.
     */
    public int getIntAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (!(value instanceof Integer)) {
            throw new HyphenateException(LocalChatService.ATTRIBUTE_NOT_FOUND, "attribute " + attribute + " is not an int");
        }
        return (Integer) value;
    }

    private Object attribute(String attribute) throws HyphenateException {
        if (!attributes.containsKey(attribute)) {
            throw new HyphenateException(LocalChatService.ATTRIBUTE_NOT_FOUND, "attribute " + attribute + " not found");
        }
        return attributes.get(attribute);
    }

    /** The message's attributes (String, Integer or JSONObject values), by name. */
    public Map<String, Object> ext() {
        return attributes;
    }

    public Direct direct() {
        return direct;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The other party: the receiver of a sent message, the sender of a received one. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public String getFrom() {
        return from;
    }

    public Status status() {
        return status;
    }

    /** Told when the send of this message ends, as SUCCESS or FAIL. */
    public void setMessageStatusCallback(EMCallBack callback) {
        this.statusCallback = callback;
    }
}
