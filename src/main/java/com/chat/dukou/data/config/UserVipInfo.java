/*
 * Three UserVipItemInfo entries (tourist, verify and vip), each split into two GenderBean lists;
 * any of them is null unless set.
 */
package com.chat.dukou.data.config;

public class UserVipInfo {

    public UserVipItemInfo tourist;
    public UserVipItemInfo verify;
    public UserVipItemInfo vip;

    public UserVipItemInfo getTourist() {
        return tourist;
    }

    public UserVipItemInfo getVerify() {
        return verify;
    }

    public UserVipItemInfo getVip() {
        return vip;
    }

    public void setTourist(UserVipItemInfo tourist) {
        this.tourist = tourist;
    }

    public void setVerify(UserVipItemInfo verify) {
        this.verify = verify;
    }

    public void setVip(UserVipItemInfo vip) {
        this.vip = vip;
    }
}
