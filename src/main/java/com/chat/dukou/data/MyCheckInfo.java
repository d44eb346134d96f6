package com.chat.dukou.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Join request for an appointment. Creator reads fields in the same order writeToParcel writes
 * them.
 */
public class MyCheckInfo implements Parcelable {
    /**
     * appointment_id : 3
     * user_id : 1
     * add_user_id : 1
     * status : 0
     * create_time : 1579640418
     * update_time : 0
     * staus_text : 待审核
     */

    public int appointment_id;
    public int user_id;
    public int add_user_id;
    public int status;
    public long create_time;
    public long update_time;
    /**
     * The field name is kept as staus_text, so data keyed by that name still maps onto it.
     */
    public String staus_text;
    public UserInfo user;

    /**
     * Must read in exactly the write order below, or later fields are read from the wrong offset.
     */
    public MyCheckInfo(Parcel in) {
        appointment_id = in.readInt();
        user_id = in.readInt();
        add_user_id = in.readInt();
        status = in.readInt();
        create_time = in.readLong();
        update_time = in.readLong();
        staus_text = in.readString();
        // A null user round-trips as null; UserInfo's class loader is needed to rebuild it.
        user = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Creator<MyCheckInfo> CREATOR = new Creator<MyCheckInfo>() {
        @Override
        public MyCheckInfo createFromParcel(Parcel in) {
            return new MyCheckInfo(in);
        }

        @Override
        public MyCheckInfo[] newArray(int size) {
            return new MyCheckInfo[size];
        }
    };

    public int getAdd_user_id() {
        return add_user_id;
    }

    public int getAppointment_id() {
        return appointment_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }

    public String getStaus_text() {
        return staus_text;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAdd_user_id(int add_user_id) {
        this.add_user_id = add_user_id;
    }

    public void setAppointment_id(int appointment_id) {
        this.appointment_id = appointment_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStaus_text(String staus_text) {
        this.staus_text = staus_text;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appointment_id);
        dest.writeInt(user_id);
        dest.writeInt(add_user_id);
        dest.writeInt(status);
        dest.writeLong(create_time);
        dest.writeLong(update_time);
        dest.writeString(staus_text);
        // Must stay last, matching the read order in the parcel constructor.
        dest.writeParcelable(user, flags);
    }

}
