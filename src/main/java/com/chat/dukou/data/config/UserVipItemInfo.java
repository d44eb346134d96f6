/*
 * Two GenderBean lists, gender_1 and gender_2, stored and returned by reference with no copy; each
 * is null until assigned.
 */
package com.chat.dukou.data.config;

import java.util.List;

public class UserVipItemInfo {

    public List<GenderBean> gender_2;
    public List<GenderBean> gender_1;

    public List<GenderBean> getGender_2() {
        return gender_2;
    }

    public List<GenderBean> getGender_1() {
        return gender_1;
    }

    public void setGender_2(List<GenderBean> gender_2) {
        this.gender_2 = gender_2;
    }

    public void setGender_1(List<GenderBean> gender_1) {
        this.gender_1 = gender_1;
    }
}
