/*
 * Gives the shape of the JSON held in a message's card extension: a top-level object whose
 * card_user_info key holds the user's details. ChatCardText fills it with Gson, which matches JSON
 * keys to these field names, so renaming a field stops that key from being read.
 */
package com.hyphenate.helpdesk.easeui;

public class AppointmentUser {

    public UserInfo card_user_info;

    public UserInfo getCard_user_info() {
        return card_user_info;
    }

    public void setCard_user_info(UserInfo card_user_info) {
        this.card_user_info = card_user_info;
    }

    public static class UserInfo {
        public String age;
        public String cla;
        /**
         * ChatCardText shows a male icon for 1 and a female icon for 2. Any other value, including
         * a missing key that leaves 0, gets no icon.
         */
        public int gender;
        public String headimgurl;
        public int id;
        public String nickname;
        public String tel;

        public String getAge() {
            return age;
        }

        public String getCla() {
            return cla;
        }

        public int getGender() {
            return gender;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTel() {
            return tel;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setCla(String cla) {
            this.cla = cla;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

    }
}
