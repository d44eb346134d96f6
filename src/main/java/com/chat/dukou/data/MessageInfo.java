package com.chat.dukou.data;

import com.hyphenate.chat.EMMessage;

/**
 * One row of a conversation list.
 */
public class MessageInfo {

    public String name;

    public String avatar;

    public String time;
    /**
     * A CharSequence, so styled text can be stored as well as plain text.
     */
    public CharSequence content;

    public int role;
    public int unReadCount;
    public int itemType;
    /**
     * The chat SDK message this row was built from.
     */
    public EMMessage lastMessage;
    /**
     * Row kind codes 1, 2 and 3. Values already stored or compared elsewhere depend on these
     * numbers.
     */
    public static  final  int KE_FU_MSG=1;
    public static  final  int TUTOR_MSG=2;
    public static  final  int CHAT_MSG=3;

    public String getAvatar() {
        return avatar;
    }

    public CharSequence getContent() {
        return content;
    }

    public int getItemType() {
        return itemType;
    }

    public EMMessage getLastMessage() {
        return lastMessage;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    public String getTime() {
        return time;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLastMessage(EMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
