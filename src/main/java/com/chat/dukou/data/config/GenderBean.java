/*
 * Flat record of one entry in a VIP tier list. It holds a list of string arrays, three strings
 * (desc, money, name) and sixteen int fields, each reachable through a public field or a getter
 * and setter pair. None of the members validate, convert or copy anything.
 */
package com.chat.dukou.data.config;

import java.util.List;

public class GenderBean {

    /**
     * Each element is a String array whose length is not fixed by this class; the list is null
     * until assigned.
     */
    public List<String[]> auth;
    /**
     * Every int field here reads 0 when it was never set, so 0 cannot be told apart from an absent
     * value.
     */
    public int company;
    public String desc;
    public int gender;
    public int id;
    public int join_appointment_number;
    public int join_appointment_status;
    public int level;
    public int manager_status;
    public int message_appointment_status;
    public int message_number;
    public int message_status;
    /**
     * Held as a String rather than a number, so any arithmetic needs the caller to parse it first.
     */
    public String money;
    public String name;
    public int number;
    public int role;
    public int send_appointment_status;
    public int speed_status;
    public int verify;
    public int wechat_status;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<String[]> getAuth() {
        return auth;
    }

    public int getCompany() {
        return company;
    }

    public String getDesc() {
        return desc;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public int getJoin_appointment_number() {
        return join_appointment_number;
    }

    public int getJoin_appointment_status() {
        return join_appointment_status;
    }

    public int getLevel() {
        return level;
    }

    public int getManager_status() {
        return manager_status;
    }

    public int getMessage_appointment_status() {
        return message_appointment_status;
    }

    public int getMessage_number() {
        return message_number;
    }

    public int getMessage_status() {
        return message_status;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getRole() {
        return role;
    }

    public int getSend_appointment_status() {
        return send_appointment_status;
    }

    public int getSpeed_status() {
        return speed_status;
    }

    public int getVerify() {
        return verify;
    }

    public int getWechat_status() {
        return wechat_status;
    }

    /**
     * Keeps the given list reference as it is, so later changes to that list by the caller are
     * shared with this object.
     */
    public void setAuth(List<String[]> auth) {
        this.auth = auth;
    }

    public void setCompany(int company) {
        this.company = company;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoin_appointment_number(int join_appointment_number) {
        this.join_appointment_number = join_appointment_number;
    }

    public void setJoin_appointment_status(int join_appointment_status) {
        this.join_appointment_status = join_appointment_status;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setManager_status(int manager_status) {
        this.manager_status = manager_status;
    }

    public void setMessage_appointment_status(int message_appointment_status) {
        this.message_appointment_status = message_appointment_status;
    }

    public void setMessage_number(int message_number) {
        this.message_number = message_number;
    }

    public void setMessage_status(int message_status) {
        this.message_status = message_status;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSend_appointment_status(int send_appointment_status) {
        this.send_appointment_status = send_appointment_status;
    }

    public void setSpeed_status(int speed_status) {
        this.speed_status = speed_status;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public void setWechat_status(int wechat_status) {
        this.wechat_status = wechat_status;
    }
}
