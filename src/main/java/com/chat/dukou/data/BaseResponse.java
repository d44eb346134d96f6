/*
 * Generic over the payload: T is whatever type each request reads into data, and the getters only
 * return the fields as read.
 */
package com.chat.dukou.data;

/**
 * Envelope of every answer: status 1 is success; otherwise code and msg tell the error.
 */
public class BaseResponse<T> {

    public int status;
    public String code;
    public String msg;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
