/*
 * Wraps one int status with a getter and setter; no constants name its values.
 */
package com.chat.dukou.data;

/**
 * Answer of checkTel: whether the phone number is registered.
 */
public class StatusInfo {

    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
