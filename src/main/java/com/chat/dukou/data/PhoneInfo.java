/*
 * Plain holder for a single telephone number string, with no parcel support.
 */
package com.chat.dukou.data;

public class PhoneInfo {
    public String tel;
}
