package com.chat.dukou.data;

/**
 * Unread counts by kind; each is 0 until set.
 */
public class MsgNumInfo {

    /**
     * system : 0
     * appointment : 0
     */

    public int system;
    public int appointment;

    public int getAppointment() {
        return appointment;
    }

    public int getSystem() {
        return system;
    }

    public void setAppointment(int appointment) {
        this.appointment = appointment;
    }

    public void setSystem(int system) {
        this.system = system;
    }
}
