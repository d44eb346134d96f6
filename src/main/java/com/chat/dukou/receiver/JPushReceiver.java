/*
 * Empty subclass of JPush's JPushMessageReceiver that keeps every inherited callback unchanged.
 */
package com.chat.dukou.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
}
