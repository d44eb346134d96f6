package com.chat.dukou.data;

import java.util.List;
import java.util.Map;

/**
 * Paged result whose data is a single object holding join requests and an appointment map, not a
 * list.
 */
public class MyCheckResultInfo {


    /**
     * current_page : 1
     * last_page : 1
     * per_page : 15
     * total : 1
     */

    public int current_page;
    public MyCheckDataInfo data;
    public int last_page;
    public int per_page;
    public int total;

    public int getCurrent_page() {
        return current_page;
    }

    public MyCheckDataInfo getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(MyCheckDataInfo data) {
        this.data = data;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * join holds the requests. appointments maps Integer keys to appointment records, and either
     * may be null until set.
     */
    public static class MyCheckDataInfo {
        public List<MyCheckInfo> join;
        public Map<Integer, AppointmentInfo> appointments;

        public Map<Integer, AppointmentInfo> getAppointments() {
            return appointments;
        }

        public List<MyCheckInfo> getJoin() {
            return join;
        }

        public void setAppointments(Map<Integer, AppointmentInfo> appointments) {
            this.appointments = appointments;
        }

        public void setJoin(List<MyCheckInfo> join) {
            this.join = join;
        }
    }
}
