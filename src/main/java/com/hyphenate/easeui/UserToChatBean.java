/*
 * Carries the nicknames, avatars and ids of both chat parties plus an integer role, and copies
 * them to and from the attributes of an EMMessage. setMessageParam writes seven keys and
 * getInstance reads the same seven back, so a bean written into a message can be rebuilt from it
 * later.
 */
package com.hyphenate.easeui;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.io.Serializable;

public class UserToChatBean implements Serializable {

    public String my_nickname;
    public String my_user_avatar;
    public String my_user_id;
    public String other_nickname;
    public String other_user_avatar;
    public String other_user_id;
    public int role;


    /**
     * Returns a new bean even when the message is null; in that case every string is null and role
     * is 0.
     */
    public static UserToChatBean getInstance(EMMessage emMessage) {
        UserToChatBean userToChatBean = new UserToChatBean();
        if (emMessage != null) {
            // The reads run in order inside one try, so when one read throws HyphenateException,
            // the later fields keep their defaults and the earlier ones stay set. For example, a
            // failure on my_user_avatar leaves my_nickname and my_user_id filled and role at 0.
            try {
                userToChatBean.setMy_nickname(emMessage.getStringAttribute("my_nickname"));
                userToChatBean.setMy_user_id(emMessage.getStringAttribute("my_user_id"));
                userToChatBean.setMy_user_avatar(emMessage.getStringAttribute("my_user_avatar"));
                userToChatBean.setOther_user_id(emMessage.getStringAttribute("other_user_id"));
                userToChatBean.setOther_nickname(emMessage.getStringAttribute("other_nickname"));
                userToChatBean.setOther_user_avatar(emMessage.getStringAttribute("other_user_avatar"));
                userToChatBean.setRole(emMessage.getIntAttribute("role"));
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
        return userToChatBean;
    }

    public static void setMessageParam(EMMessage emMessage, UserToChatBean bean) {
        if (emMessage != null && bean != null) {
            emMessage.setAttribute("my_nickname", bean.getMy_nickname());
            emMessage.setAttribute("my_user_avatar", bean.getMy_user_avatar());
            emMessage.setAttribute("my_user_id", bean.getMy_user_id());
            emMessage.setAttribute("other_nickname", bean.getOther_nickname());
            emMessage.setAttribute("other_user_avatar", bean.getOther_user_avatar());
            emMessage.setAttribute("other_user_id", bean.getOther_user_id());
            // Written as an int so that getIntAttribute in getInstance can read it back.
            emMessage.setAttribute("role", bean.getRole());

        }
    }

    public String getMy_nickname() {
        return my_nickname;
    }

    public String getMy_user_avatar() {
        return my_user_avatar;
    }

    public String getMy_user_id() {
        return my_user_id;
    }

    public String getOther_nickname() {
        return other_nickname;
    }

    public String getOther_user_avatar() {
        return other_user_avatar;
    }

    public String getOther_user_id() {
        return other_user_id;
    }

    public int getRole() {
        return role;
    }

    public void setMy_nickname(String my_nickname) {
        this.my_nickname = my_nickname;
    }

    public void setMy_user_avatar(String my_user_avatar) {
        this.my_user_avatar = my_user_avatar;
    }

    public void setMy_user_id(String my_user_id) {
        this.my_user_id = my_user_id;
    }

    public void setOther_nickname(String other_nickname) {
        this.other_nickname = other_nickname;
    }

    public void setOther_user_avatar(String other_user_avatar) {
        this.other_user_avatar = other_user_avatar;
    }

    public void setOther_user_id(String other_user_id) {
        this.other_user_id = other_user_id;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * Fills only the other party's fields; the my_ fields stay null until their setters run.
     */
    public UserToChatBean(String other_nickname, String other_user_avatar, String other_user_id, int role) {
        this.other_nickname = other_nickname;
        this.other_user_avatar = other_user_avatar;
        this.other_user_id = other_user_id;
        this.role = role;
    }

    /**
     * Needed alongside the four-argument constructor, since getInstance builds the bean empty and
     * then sets its fields one by one.
     */
    public UserToChatBean() {

    }
}
