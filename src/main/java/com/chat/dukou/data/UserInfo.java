/*
 * Holds a user's profile: identity and contact strings, body and background text, three region
 * codes, a balance, membership fields, real-name data, three lists of integer codes, photo
 * addresses, invite data and a role. It implements Parcelable through writeToParcel, the Parcel
 * constructor and CREATOR. It also has a no-argument constructor for building an instance and
 * filling it field by field.
 */
package com.chat.dukou.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserInfo implements Parcelable {
    public int id;
    public String openid;//微信id
    public String tel;
    public String nickname;
    public String headimgurl;
    public int gender;
    public String sign;//签名
    public long birthday; //生日
    public String age;
    public String wechat;//微信账号
    public String height;//身高
    public String weight;//体重
    public String income;//月收入
    public String occupation;
    public String car;
    /**
     * Region is kept as three integer codes, not as text.
     */
    public int province;
    public int city;
    public int area;
    public double money;
    public long vip_time; //会员到期时间
    public int vip_status; //会员状态
    public int vip; //会员类型
    public String fullname;
    public String card;
    public int verify; //是否实名验证
    /**
     * label, target and like are never written to or read from the parcel. A UserInfo rebuilt from
     * a Parcel therefore has all three null, even if the sender had them set.
     */
    public List<Integer> label; //现在的身份
    public List<Integer> target;//求偶目标
    public List<Integer> like; //顾虑
    public String invite_code;//邀请码
    public String invite_url;//邀请链接
    public List<String> photo;//相册
    /**
     * card_name and card are parcelled near the end, after wechat_status, not at their declared
     * positions.
     */
    public String card_name; //账号姓名
    public int role ;
    public int wechat_status; //微信保密状态

    /**
     * Last value in the parcel. A new field is easiest to add after this one, at the end of both
     * writeToParcel and the Parcel constructor.
     */
    public String easemob;

    /**
     * Reads every parcelled field in writeToParcel's order. Because no names are stored, one
     * mismatch misaligns all later values. For example, fullname is followed directly by verify,
     * and card_name, card and easemob are read last.
     */
    public UserInfo(Parcel in) {
        id = in.readInt();
        openid = in.readString();
        tel = in.readString();
        nickname = in.readString();
        headimgurl = in.readString();
        gender = in.readInt();
        sign = in.readString();
        // birthday is a long here and in writeToParcel. Reading it with readInt would take only
        // part of the value and shift every field after it.
        birthday = in.readLong();
        age = in.readString();
        wechat = in.readString();
        height = in.readString();
        weight = in.readString();
        income = in.readString();
        occupation = in.readString();
        car = in.readString();
        province = in.readInt();
        city = in.readInt();
        area = in.readInt();
        money = in.readDouble();
        vip_time = in.readLong();
        vip_status = in.readInt();
        vip = in.readInt();
        fullname = in.readString();
        verify = in.readInt();
        invite_code = in.readString();
        invite_url = in.readString();
        // createStringArrayList pairs with writeStringList, so a null photo list comes back as
        // null rather than as an empty list.
        photo = in.createStringArrayList();
        role = in.readInt();
        wechat_status = in.readInt();
        card_name = in.readString();
        card = in.readString();
        easemob = in.readString();
    }

    /**
     * Leaves every int and double at 0 and every reference at null, for code that sets the fields
     * itself.
     */
    public UserInfo() {
    }

    /**
     * Lets the framework rebuild instances through the Parcel constructor. newArray only allocates
     * an empty array.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getAge() {
        return age;
    }

    public int getArea() {
        return area;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCar() {
        return car;
    }

    public String getCard() {
        return card;
    }

    public String getCard_name() {
        return card_name;
    }

    public int getCity() {
        return city;
    }

    public String getEasemob() {
        return easemob;
    }

    public String getFullname() {
        return fullname;
    }

    public int getGender() {
        return gender;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getIncome() {
        return income;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getInvite_url() {
        return invite_url;
    }

    /**
     * The list getters and setters hand over the same list objects, not copies, so changing a
     * returned list changes this user.
     */
    public List<Integer> getLabel() {
        return label;
    }

    public List<Integer> getLike() {
        return like;
    }

    public double getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOpenid() {
        return openid;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public int getProvince() {
        return province;
    }

    public int getRole() {
        return role;
    }

    public String getSign() {
        return sign;
    }

    public List<Integer> getTarget() {
        return target;
    }

    public String getTel() {
        return tel;
    }

    public int getVerify() {
        return verify;
    }

    public int getVip() {
        return vip;
    }

    public int getVip_status() {
        return vip_status;
    }

    public long getVip_time() {
        return vip_time;
    }

    public String getWechat() {
        return wechat;
    }

    public int getWechat_status() {
        return wechat_status;
    }

    public String getWeight() {
        return weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setEasemob(String easemob) {
        this.easemob = easemob;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public void setLabel(List<Integer> label) {
        this.label = label;
    }

    public void setLike(List<Integer> like) {
        this.like = like;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTarget(List<Integer> target) {
        this.target = target;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }

    public void setVip_time(long vip_time) {
        this.vip_time = vip_time;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechat_status(int wechat_status) {
        this.wechat_status = wechat_status;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the parcel layout that the constructor must follow line for line. money goes through
     * writeDouble and vip_time through writeLong, so their reads must use the same widths.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(openid);
        dest.writeString(tel);
        dest.writeString(nickname);
        dest.writeString(headimgurl);
        dest.writeInt(gender);
        dest.writeString(sign);
        dest.writeLong(birthday);
        dest.writeString(age);
        dest.writeString(wechat);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(income);
        dest.writeString(occupation);
        dest.writeString(car);
        dest.writeInt(province);
        dest.writeInt(city);
        dest.writeInt(area);
        dest.writeDouble(money);
        dest.writeLong(vip_time);
        dest.writeInt(vip_status);
        dest.writeInt(vip);
        dest.writeString(fullname);
        dest.writeInt(verify);
        dest.writeString(invite_code);
        dest.writeString(invite_url);
        // writeStringList accepts a null list and records it so the reader can return null.
        dest.writeStringList(photo);
        dest.writeInt(role);
        dest.writeInt(wechat_status);
        dest.writeString(card_name);
        dest.writeString(card);
        dest.writeString(easemob);
    }
}
