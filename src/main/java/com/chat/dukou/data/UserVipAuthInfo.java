/*
 * Plain holder for a user's membership allowances, tied to a date string: how many chats the user
 * may still start and a count of appointment joins, each with a plain getter and setter.
 */
package com.chat.dukou.data;

public class UserVipAuthInfo {
    public String date;
    public int message_number; //剩余发起聊天条数
    /**
     * An int count. Nothing here limits it, so it can hold zero or any other int value.
     */
    public int join_appointment_number;

    public String getDate() {
        return date;
    }

    public int getJoin_appointment_number() {
        return join_appointment_number;
    }

    public int getMessage_number() {
        return message_number;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJoin_appointment_number(int join_appointment_number) {
        this.join_appointment_number = join_appointment_number;
    }

    public void setMessage_number(int message_number) {
        this.message_number = message_number;
    }
}
