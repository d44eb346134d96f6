/*
 * Describes one membership tier: a name, a level, price and cycle as strings, a vip code and a
 * list of privilege string arrays. It is Parcelable with a five-value order shared by
 * writeToParcel and the Parcel constructor. It also has a no-argument constructor for building
 * tiers directly.
 */
package com.chat.dukou.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VipInfo implements Parcelable {
    public String vipName;
    public int level;//级别
    public String money;
    public String cycle;
    public int  vip;
    /**
     * Not part of the parcel form, so a VipInfo rebuilt from a Parcel has this list null. Callers
     * must set it again or check for null.
     */
    public List<String[]> privilegeList;

    /**
     * money and cycle are strings read between the level and vip ints. Changing the order here or
     * in writeToParcel alone would misread every value after the change.
     */
    public VipInfo(Parcel in) {
        vipName = in.readString();
        level = in.readInt();
        money = in.readString();
        cycle = in.readString();
        vip = in.readInt();
    }

    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel in) {
            return new VipInfo(in);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };

    /**
     * Leaves the strings and the list null and the ints 0, for callers that set the fields one by
     * one.
     */
    public VipInfo() {

    }

    public String getCycle() {
        return cycle;
    }

    public int getLevel() {
        return level;
    }

    public String getMoney() {
        return money;
    }

    public List<String[]> getPrivilegeList() {
        return privilegeList;
    }

    public int getVip() {
        return vip;
    }

    public String getVipName() {
        return vipName;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPrivilegeList(List<String[]> privilegeList) {
        this.privilegeList = privilegeList;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the five scalar fields. privilegeList is left out, which is why the constructor
     * never reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vipName);
        dest.writeInt(level);
        dest.writeString(money);
        dest.writeString(cycle);
        dest.writeInt(vip);
    }
}
