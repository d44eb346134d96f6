package com.chat.dukou.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Appointment record. Creator reads fields in exactly the order writeToParcel writes them; adding,
 * removing or reordering a field in one place must be mirrored in the other.
 */
public class AppointmentInfo implements Parcelable{

    /**
     * id : 1
     * title : 招实战培训老师
     * province : 1
     * city : 77
     * area : 805
     * lng : 1212121222
     * lat : 45445546
     * image : jjj,ssss
     * video :
     * project : 2124
     * gender : 2
     * number : 20
     * pass_number : 18
     * cost : 201
     * vip : 0
     * user_id : 1
     * join_time : 1579265714
     * start_time : 1579265714
     * status : 0
     * status_text :
     */

    public int id;
    public String title;
    public int province;
    public int city;
    public int area;
    public String address;
    /**
     * Coordinates are kept as strings, as received.
     */
    public String lng;
    public String lat;
    public String image;
    public String video;
    public int project;
    public int gender;
    public int number;
    public int pass_number;
    public int cost;
    public int vip;
    public int user_id;
    public long join_time;
    public long start_time;
    public int status;
    public String status_text;
    public UserInfo add_user;
    public List<UserInfo> join_user;

    /**
     * The read order must match writeToParcel field for field, or every later value is read from
     * the wrong offset.
     */
    public AppointmentInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        province = in.readInt();
        city = in.readInt();
        area = in.readInt();
        address = in.readString();
        lng = in.readString();
        lat = in.readString();
        image = in.readString();
        video = in.readString();
        project = in.readInt();
        gender = in.readInt();
        number = in.readInt();
        pass_number = in.readInt();
        cost = in.readInt();
        vip = in.readInt();
        user_id = in.readInt();
        join_time = in.readLong();
        start_time = in.readLong();
        status = in.readInt();
        status_text = in.readString();
        // Null add_user round-trips as null. UserInfo's class loader is needed to rebuild it.
        add_user = in.readParcelable(UserInfo.class.getClassLoader());
        // A null join_user list comes back null and an empty one comes back empty.
        join_user = in.createTypedArrayList(UserInfo.CREATOR);
    }

    public static final Creator<AppointmentInfo> CREATOR = new Creator<AppointmentInfo>() {
        @Override
        public AppointmentInfo createFromParcel(Parcel in) {
            return new AppointmentInfo(in);
        }

        @Override
        public AppointmentInfo[] newArray(int size) {
            return new AppointmentInfo[size];
        }
    };

    public UserInfo getAdd_user() {
        return add_user;
    }

    public String getAddress() {
        return address;
    }

    public int getArea() {
        return area;
    }

    public int getCity() {
        return city;
    }

    public int getCost() {
        return cost;
    }

    public int getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getJoin_time() {
        return join_time;
    }

    public List<UserInfo> getJoin_user() {
        return join_user;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getNumber() {
        return number;
    }

    public int getPass_number() {
        return pass_number;
    }

    public int getProject() {
        return project;
    }

    public int getProvince() {
        return province;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getVideo() {
        return video;
    }

    public int getVip() {
        return vip;
    }

    public void setAdd_user(UserInfo add_user) {
        this.add_user = add_user;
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

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setJoin_time(long join_time) {
        this.join_time = join_time;
    }

    public void setJoin_user(List<UserInfo> join_user) {
        this.join_user = join_user;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPass_number(int pass_number) {
        this.pass_number = pass_number;
    }

    public void setProject(int project) {
        this.project = project;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(province);
        dest.writeInt(city);
        dest.writeInt(area);
        dest.writeString(address);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(image);
        dest.writeString(video);
        dest.writeInt(project);
        dest.writeInt(gender);
        dest.writeInt(number);
        dest.writeInt(pass_number);
        dest.writeInt(cost);
        dest.writeInt(vip);
        dest.writeInt(user_id);
        dest.writeLong(join_time);
        dest.writeLong(start_time);
        dest.writeInt(status);
        dest.writeString(status_text);
        // flags are passed on so the nested user follows the same write rules.
        dest.writeParcelable(add_user, flags);
        dest.writeTypedList(join_user);
    }


}
