/*
 * Plain mutable container that groups ten configuration sections. Seven of them share the type
 * ConfigItemInfo, and the other three are invite, storage and VIP sections, each with its own
 * type. The VIP branch nests further: UserVipInfo holds UserVipItemInfo entries, and each of those
 * holds lists of GenderBean. Nothing sets defaults, so any section that was never assigned stays
 * null.
 */
package com.chat.dukou.data.config;

public class ConfigInfo {

    /**
     * All seven ConfigItemInfo fields have the same type, so a value assigned to the wrong one
     * still compiles; the field name alone tells them apart.
     */
    public ConfigItemInfo user_label;
    public ConfigItemInfo user_occupation;
    public ConfigItemInfo user_target;
    public ConfigItemInfo user_like;
    public ConfigItemInfo user_car;
    public ConfigItemInfo user_income;
    public ConfigItemInfo user_project;
    public UserInviteInfo user_invite;
    public UserStorageInfo user_storage;
    /**
     * Entry point to the nested tier data: UserVipInfo, then UserVipItemInfo, then GenderBean
     * lists.
     */
    public UserVipInfo user_vip;

    /**
     * Fields are public too, so these accessors and direct field access read and write the same
     * reference with no check or copy.
     */
    public ConfigItemInfo getUser_label() {
        return user_label;
    }

    public ConfigItemInfo getUser_occupation() {
        return user_occupation;
    }

    public ConfigItemInfo getUser_target() {
        return user_target;
    }

    public ConfigItemInfo getUser_like() {
        return user_like;
    }

    public ConfigItemInfo getUser_car() {
        return user_car;
    }

    public ConfigItemInfo getUser_income() {
        return user_income;
    }

    public ConfigItemInfo getUser_project() {
        return user_project;
    }

    public UserInviteInfo getUser_invite() {
        return user_invite;
    }

    public UserStorageInfo getUser_storage() {
        return user_storage;
    }

    public UserVipInfo getUser_vip() {
        return user_vip;
    }

    public void setUser_label(ConfigItemInfo user_label) {
        this.user_label = user_label;
    }

    public void setUser_occupation(ConfigItemInfo user_occupation) {
        this.user_occupation = user_occupation;
    }

    public void setUser_target(ConfigItemInfo user_target) {
        this.user_target = user_target;
    }

    public void setUser_like(ConfigItemInfo user_like) {
        this.user_like = user_like;
    }

    public void setUser_car(ConfigItemInfo user_car) {
        this.user_car = user_car;
    }

    public void setUser_income(ConfigItemInfo user_income) {
        this.user_income = user_income;
    }

    public void setUser_project(ConfigItemInfo user_project) {
        this.user_project = user_project;
    }

    public void setUser_invite(UserInviteInfo user_invite) {
        this.user_invite = user_invite;
    }

    public void setUser_storage(UserStorageInfo user_storage) {
        this.user_storage = user_storage;
    }

    public void setUser_vip(UserVipInfo user_vip) {
        this.user_vip = user_vip;
    }
}
