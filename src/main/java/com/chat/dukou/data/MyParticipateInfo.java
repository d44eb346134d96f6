/*
 * Holds one participation record that links a user to an appointment, with a status code, a status
 * text, two timestamps and nested AppointmentInfo and UserInfo objects. It implements Parcelable:
 * writeToParcel flattens the fields, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.chat.dukou.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MyParticipateInfo implements Parcelable{
    public int appointment_id;
    public int user_id;
    public int add_user_id;
    public int status ;
    public long create_time;
    public long update_time;
    public AppointmentInfo appointment;
    public String staus_text;
    public UserInfo userInfo;

    /**
     * Reads four ints, two longs, the status text, then the two nested objects, in exactly the
     * order writeToParcel writes them. A Parcel stores no field names, so moving one line here
     * without its matching write line shifts every later value into the wrong field.
     */
    public MyParticipateInfo(Parcel in) {
        appointment_id = in.readInt();
        user_id = in.readInt();
        add_user_id = in.readInt();
        status = in.readInt();
        create_time = in.readLong();
        update_time = in.readLong();
        staus_text = in.readString();
        // readParcelable needs a class loader that can find the nested class. A null that
        // writeParcelable wrote comes back here as null.
        appointment = in.readParcelable(AppointmentInfo.class.getClassLoader());
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    /**
     * The framework looks up this static field by name to rebuild instances. newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<MyParticipateInfo> CREATOR = new Creator<MyParticipateInfo>() {
        @Override
        public MyParticipateInfo createFromParcel(Parcel in) {
            return new MyParticipateInfo(in);
        }

        @Override
        public MyParticipateInfo[] newArray(int size) {
            return new MyParticipateInfo[size];
        }
    };

    public int getAdd_user_id() {
        return add_user_id;
    }

    public AppointmentInfo getAppointment() {
        return appointment;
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

    public int getUser_id() {
        return user_id;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAdd_user_id(int add_user_id) {
        this.add_user_id = add_user_id;
    }

    public void setAppointment(AppointmentInfo appointment) {
        this.appointment = appointment;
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

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This method fixes the parcel layout. It does not follow the declaration order, since the
     * status text comes before the appointment, so the constructor must match this method rather
     * than the field list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appointment_id);
        dest.writeInt(user_id);
        dest.writeInt(add_user_id);
        dest.writeInt(status);
        dest.writeLong(create_time);
        dest.writeLong(update_time);
        dest.writeString(staus_text);
        dest.writeParcelable(appointment, flags);
        dest.writeParcelable(userInfo, flags);
    }
}
