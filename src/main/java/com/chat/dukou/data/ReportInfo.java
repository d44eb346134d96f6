/*
 * Carries one report record: the reporter's id, nickname and avatar, a type code, the report text,
 * a reply text, image addresses, a status, and creation and update times. It is Parcelable, so
 * writeToParcel and the Parcel constructor must handle the same twelve values in the same order,
 * and CREATOR is how the framework reaches that constructor.
 */
package com.chat.dukou.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportInfo implements Parcelable {
    public int id;
    public int user_id;
    public int report_user_id;
    public String report_user_nickname;//举报人昵称
    public String report_user_headimgurl;//举报人头像
    public int type;//类型
    public String desc ;//举报描述
    public String report_desc;//回复内容
    public String[] image ;//图片地址
    public int status ;
    public long create_time; //创建时间
    public long update_time; //操作时间

    /**
     * Mirrors the write order: three ints, the nickname and avatar strings, type, the two text
     * fields, the image array, status, then the two longs. Reading an int where a string was
     * written would misread everything after it.
     */
    public ReportInfo(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        report_user_id = in.readInt();
        report_user_nickname = in.readString();
        report_user_headimgurl = in.readString();
        type = in.readInt();
        desc = in.readString();
        report_desc = in.readString();
        // createStringArray pairs with writeStringArray. A null image array comes back as null and
        // an empty one as an empty array, so code that reads image should handle both.
        image = in.createStringArray();
        status = in.readInt();
        create_time = in.readLong();
        update_time = in.readLong();
    }

    public static final Creator<ReportInfo> CREATOR = new Creator<ReportInfo>() {
        @Override
        public ReportInfo createFromParcel(Parcel in) {
            return new ReportInfo(in);
        }

        @Override
        public ReportInfo[] newArray(int size) {
            return new ReportInfo[size];
        }
    };

    public long getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this record.
     */
    public String[] getImage() {
        return image;
    }

    public String getReport_desc() {
        return report_desc;
    }

    public String getReport_user_headimgurl() {
        return report_user_headimgurl;
    }

    public int getReport_user_id() {
        return report_user_id;
    }

    public String getReport_user_nickname() {
        return report_user_nickname;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Keeps the caller's array without copying it, so the caller's later changes show up here and
     * are also what gets parcelled.
     */
    public void setImage(String[] image) {
        this.image = image;
    }

    public void setReport_desc(String report_desc) {
        this.report_desc = report_desc;
    }

    public void setReport_user_headimgurl(String report_user_headimgurl) {
        this.report_user_headimgurl = report_user_headimgurl;
    }

    public void setReport_user_id(int report_user_id) {
        this.report_user_id = report_user_id;
    }

    public void setReport_user_nickname(String report_user_nickname) {
        this.report_user_nickname = report_user_nickname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The twelve writes here define the layout that the constructor reads back; add any new field
     * to both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeInt(report_user_id);
        dest.writeString(report_user_nickname);
        dest.writeString(report_user_headimgurl);
        dest.writeInt(type);
        dest.writeString(desc);
        dest.writeString(report_desc);
        dest.writeStringArray(image);
        dest.writeInt(status);
        dest.writeLong(create_time);
        dest.writeLong(update_time);
    }
}
