/*
 * Mutable holder of the thirteen values sent when publishing an appointment. Location is split
 * into province, city and area ints plus a free-text address. The two times are longs, and cost,
 * gender, number and vip are Strings. Fields are public and also have getters and setters, with no
 * validation anywhere.
 */
package com.chat.dukou.data.requestbody;

public class PublishAppointmentRe {

    public String address;
    /**
     * The int and long fields read 0 when never set, so an unset location or time is
     * indistinguishable from a real 0.
     */
    public int area;
    public int city;
    public String cost;
    /**
     * gender is a String here, unlike the int gender in GenderBean, so any conversion has to
     * happen before setGender is called.
     */
    public String gender;
    public String image;
    /**
     * join_time and start_time are raw longs; this class defines no unit or ordering between them.
     */
    public long join_time;
    public String number;
    public String project;
    public int province;
    public long start_time;
    public String title;
    public String vip;

    public String getAddress() {
        return address;
    }

    public int getArea() {
        return area;
    }

    public int getCity() {
        return city;
    }

    public String getCost() {
        return cost;
    }

    public String getGender() {
        return gender;
    }

    public String getImage() {
        return image;
    }

    public long getJoin_time() {
        return join_time;
    }

    public String getNumber() {
        return number;
    }

    public String getProject() {
        return project;
    }

    public int getProvince() {
        return province;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getTitle() {
        return title;
    }

    public String getVip() {
        return vip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJoin_time(long join_time) {
        this.join_time = join_time;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
