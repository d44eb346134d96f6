package com.chat.dukou.data;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Map;
import java.util.TreeMap;

public class ContactMapInfo {
 /**
  * TreeMap keeps keys in ascending String order. That holds only while setContacts is not given
  * some other map.
  */
 public Map<String, EaseUser> contacts=new TreeMap<String, EaseUser>();

    public Map<String, EaseUser> getContacts() {
        return contacts;
    }

    public void setContacts(Map<String, EaseUser> contacts) {
        this.contacts = contacts;
    }
}
